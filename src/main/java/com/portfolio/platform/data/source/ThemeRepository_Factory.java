/*
 * Builds ThemeRepository instances for Dagger: the factory holds providers for a ThemeDao and a
 * PortfolioApp, and get() pulls one of each and passes them to the ThemeRepository constructor.
 * The static newThemeRepository takes objects that are already resolved instead.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.ThemeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
    public final Provider<PortfolioApp> mAppProvider;
    public final Provider<ThemeDao> mThemeDaoProvider;

    public ThemeRepository_Factory(Provider<ThemeDao> provider, Provider<PortfolioApp> provider2) {
        this.mThemeDaoProvider = provider;
        this.mAppProvider = provider2;
    }

    public static ThemeRepository_Factory create(Provider<ThemeDao> provider, Provider<PortfolioApp> provider2) {
        return new ThemeRepository_Factory(provider, provider2);
    }

    public static ThemeRepository newThemeRepository(ThemeDao themeDao, PortfolioApp portfolioApp) {
        return new ThemeRepository(themeDao, portfolioApp);
    }

    @Override // javax.inject.Provider
    public ThemeRepository get() {
        // Nothing is cached here: each call builds a new ThemeRepository and asks both providers
        // again, so whether dependencies are shared depends on how those providers are scoped.
        return provideInstance(this.mThemeDaoProvider, this.mAppProvider);
    }

    public static ThemeRepository provideInstance(Provider<ThemeDao> provider, Provider<PortfolioApp> provider2) {
        return new ThemeRepository(provider.get(), provider2.get());
    }
}
