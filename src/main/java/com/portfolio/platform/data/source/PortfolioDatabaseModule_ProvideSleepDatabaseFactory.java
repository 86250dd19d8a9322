/*
 * Builds a SleepDatabase from the app object on each get(), with the module constructing it and a
 * null check on the way out. get() hands its fields to provideInstance, which resolves the app and
 * calls the proxy method. The class itself holds no database.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the SleepDatabase with module.provideSleepDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideSleepDatabaseFactory implements Factory<SleepDatabase> {
    /**
     * Fixed by the constructor; a null is only noticed when get() runs.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideSleepDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public SleepDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    /**
     * Static counterpart of the constructor.
     */
    public static PortfolioDatabaseModule_ProvideSleepDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideSleepDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static SleepDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideSleepDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null database from the module raises a NullPointerException with the message below instead
     * of being returned.
     */
    public static SleepDatabase proxyProvideSleepDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (SleepDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideSleepDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
