/*
 * Supplies a DianaCustomizeDatabase to Dagger by asking the PortfolioDatabaseModule to build one
 * from the PortfolioApp that appProvider yields. get() goes through provideInstance, which
 * resolves the app and hands it to proxyProvideDianaCustomizeDatabase, where the module's result
 * is null-checked. No instance is cached here, so each get() calls the module again.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory implements Factory<DianaCustomizeDatabase> {
    /**
     * Resolved lazily: the app is fetched from this provider on every get(), not at construction.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public DianaCustomizeDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Static so that callers holding only a module and a provider can build the database without
     * creating a factory; the app is fetched before the module runs.
     */
    public static DianaCustomizeDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideDianaCustomizeDatabase(portfolioDatabaseModule, provider.get());
    }

    public static DianaCustomizeDatabase proxyProvideDianaCustomizeDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (DianaCustomizeDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideDianaCustomizeDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
