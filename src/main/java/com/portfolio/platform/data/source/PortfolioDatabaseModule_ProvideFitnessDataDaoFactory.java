/*
 * Produces a FitnessDataDao for Dagger by asking the PortfolioDatabaseModule to derive it from the
 * FitnessDatabase that dbProvider yields. The chain runs get(), then provideInstance, then
 * proxyProvideFitnessDataDao, which throws NullPointerException with the fixed message if the
 * module returns null.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideFitnessDataDaoFactory implements Factory<FitnessDataDao> {
    /**
     * Queried again on every get(); this class stores neither the database nor the DAO, so repeat
     * calls repeat the lookup.
     */
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideFitnessDataDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public FitnessDataDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideFitnessDataDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideFitnessDataDaoFactory(portfolioDatabaseModule, provider);
    }

    public static FitnessDataDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return proxyProvideFitnessDataDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Takes an already-resolved FitnessDatabase, so the provider step is skipped but the null
     * check on the module's result still runs.
     */
    public static FitnessDataDao proxyProvideFitnessDataDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        return (FitnessDataDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideFitnessDataDao(fitnessDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
