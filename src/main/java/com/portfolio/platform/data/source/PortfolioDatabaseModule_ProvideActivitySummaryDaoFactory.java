/*
 * Supplies ActivitySummaryDao for a Dagger object graph. Each get() asks the FitnessDatabase
 * provider for a database, passes it to the module's provideActivitySummaryDao, and rejects a null
 * result. The static create and proxy methods let the same lookup run without going through get().
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory implements Factory<ActivitySummaryDao> {
    /**
     * This provider is queried on every get(), so a new database from it changes which file the
     * DAO reads.
     */
    public final Provider<FitnessDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    public static PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory(portfolioDatabaseModule, provider);
    }

    public static ActivitySummaryDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<FitnessDatabase> provider) {
        return proxyProvideActivitySummaryDao(portfolioDatabaseModule, provider.get());
    }

    public static ActivitySummaryDao proxyProvideActivitySummaryDao(PortfolioDatabaseModule portfolioDatabaseModule, FitnessDatabase fitnessDatabase) {
        ActivitySummaryDao provideActivitySummaryDao = portfolioDatabaseModule.provideActivitySummaryDao(fitnessDatabase);
        // Throws NullPointerException with this message if the module returned null.
        Preconditions.checkNotNull(provideActivitySummaryDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivitySummaryDao;
    }

    @Override
    public ActivitySummaryDao get() {
        return provideInstance(this.module, this.dbProvider);
    }
}
