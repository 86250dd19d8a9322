/*
 * Turns the stored module and app provider into a DNDSettingsDatabase on every get(), going from
 * get() to provideInstance to the proxy method. The proxy calls the module's method and turns a
 * null result into an exception. The class caches nothing itself.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the DNDSettingsDatabase with module.provideDNDSettingsDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory implements Factory<DNDSettingsDatabase> {
    /**
     * Neither field is validated when set, so a missing dependency is only noticed when get()
     * resolves it.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public DNDSettingsDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Resolves the app first, so an exception from the provider keeps the module method from
     * running.
     */
    public static DNDSettingsDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideDNDSettingsDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null database from the module raises a NullPointerException from
     * Preconditions.checkNotNull.
     */
    public static DNDSettingsDatabase proxyProvideDNDSettingsDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (DNDSettingsDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideDNDSettingsDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
