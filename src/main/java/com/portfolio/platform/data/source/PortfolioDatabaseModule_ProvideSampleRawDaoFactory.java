/*
 * Gets a SampleRawDao from the module, fed with the FitnessDatabase that the stored provider
 * returns at call time. get() passes the fields to provideInstance, which resolves the database
 * and hands over to the proxy method. The proxy calls the module and rejects null.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the SampleRawDao with module.provideSampleRawDao from the FitnessDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideSampleRawDaoFactory implements Factory<SampleRawDao> {
    /**
     * Fixed at construction and not validated there.
     */
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideSampleRawDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public SampleRawDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideSampleRawDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideSampleRawDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The database is taken from the provider before the module call; nothing is cached between
     * calls.
     */
    public static SampleRawDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return proxyProvideSampleRawDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the message below when the
     * module returns null.
     */
    public static SampleRawDao proxyProvideSampleRawDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        return (SampleRawDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideSampleRawDao(fitnessDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
