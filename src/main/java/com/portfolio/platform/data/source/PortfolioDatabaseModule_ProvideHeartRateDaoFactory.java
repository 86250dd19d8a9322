/*
 * Produces a HeartRateSampleDao for Dagger from a FitnessDatabase: get() forwards the module and
 * dbProvider to provideInstance, which fetches the database and calls the module's
 * provideHeartRateDao. The returned DAO is null-checked before it leaves the factory. Because only
 * the module and the provider are kept, each get() repeats both the database lookup and the module
 * call.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideHeartRateDaoFactory implements Factory<HeartRateSampleDao> {
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideHeartRateDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public HeartRateSampleDao get() {
        // Shares the static path, so get() and direct callers see the same failure on a null DAO.
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideHeartRateDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideHeartRateDaoFactory(portfolioDatabaseModule, provider);
    }

    public static HeartRateSampleDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        // The database is fetched first and the module is called second; an exception from
        // dbProvider.get() prevents the module call.
        return proxyProvideHeartRateDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Skips dbProvider for callers that already own a FitnessDatabase. The module's result still
     * goes through Preconditions.checkNotNull.
     */
    public static HeartRateSampleDao proxyProvideHeartRateDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        return (HeartRateSampleDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideHeartRateDao(fitnessDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
