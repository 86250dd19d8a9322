/*
 * Produces a HeartRateDailySummaryDao for Dagger from a FitnessDatabase, the same database type
 * that the FitnessDataDao and HeartRateSampleDao factories draw on. get() sends the module and
 * dbProvider to provideInstance, which resolves the database and lets the module's
 * provideHeartRateDailySummaryDao derive the DAO. A null DAO throws NullPointerException.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory implements Factory<HeartRateDailySummaryDao> {
    /**
     * Asked for the database on every get(); the factory keeps no reference to the result.
     */
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public HeartRateDailySummaryDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory(portfolioDatabaseModule, provider);
    }

    public static HeartRateDailySummaryDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return proxyProvideHeartRateDailySummaryDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Takes a resolved FitnessDatabase directly and skips dbProvider; the module's result still
     * passes through Preconditions.checkNotNull.
     */
    public static HeartRateDailySummaryDao proxyProvideHeartRateDailySummaryDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        return (HeartRateDailySummaryDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideHeartRateDailySummaryDao(fitnessDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
