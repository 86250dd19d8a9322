/*
 * Supplies a FitnessDatabase to Dagger: get() hands the stored module and appProvider to
 * provideInstance, which resolves the PortfolioApp and passes it to the module's
 * provideFitnessDatabase. A null result fails in Preconditions.checkNotNull with a
 * NullPointerException. Nothing is cached here, so repeat calls to get() reach the module each
 * time.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideFitnessDatabaseFactory implements Factory<FitnessDatabase> {
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideFitnessDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public FitnessDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    /**
     * Static factory with the same argument order as the constructor: module first, then the app
     * provider.
     */
    public static PortfolioDatabaseModule_ProvideFitnessDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideFitnessDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static FitnessDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        // The app is resolved before the module runs, so a failing provider stops the call before
        // any database is built.
        return proxyProvideFitnessDatabase(portfolioDatabaseModule, provider.get());
    }

    public static FitnessDatabase proxyProvideFitnessDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (FitnessDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideFitnessDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
