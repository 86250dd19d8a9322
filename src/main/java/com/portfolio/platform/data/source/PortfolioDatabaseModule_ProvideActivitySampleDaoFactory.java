/*
 * Supplies ActivitySampleDao for a Dagger object graph. Each get() asks the FitnessDatabase
 * provider for a database, passes it to the module's provideActivitySampleDao, and rejects a null
 * result. The static methods let the same lookup run without a factory instance.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideActivitySampleDaoFactory implements Factory<ActivitySampleDao> {
    /**
     * This provider is queried on every get(), so whether callers share one database depends on
     * the provider.
     */
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideActivitySampleDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    public static PortfolioDatabaseModule_ProvideActivitySampleDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideActivitySampleDaoFactory(portfolioDatabaseModule, provider);
    }

    public static ActivitySampleDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return proxyProvideActivitySampleDao(portfolioDatabaseModule, provider.get());
    }

    public static ActivitySampleDao proxyProvideActivitySampleDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        ActivitySampleDao provideActivitySampleDao = portfolioDatabaseModule.provideActivitySampleDao(fitnessDatabase);
        // Throws NullPointerException with this message if the module returned null.
        Preconditions.checkNotNull(provideActivitySampleDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivitySampleDao;
    }

    @Override
    public ActivitySampleDao get() {
        return provideInstance(this.module, this.dbProvider);
    }
}
