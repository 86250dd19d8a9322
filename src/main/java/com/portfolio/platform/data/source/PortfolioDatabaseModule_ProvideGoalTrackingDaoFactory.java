/*
 * Produces a GoalTrackingDao for Dagger from a GoalTrackingDatabase: get() passes the module and
 * dbProvider to provideInstance, which fetches the database and asks the module's
 * provideGoalTrackingDao for the DAO. The DAO is null-checked before it is returned. This class
 * holds only the module and the provider, so every get() fetches the database and calls the module
 * anew.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory implements Factory<GoalTrackingDao> {
    /**
     * Not read at construction; the database is requested only when get() or provideInstance runs.
     */
    public final Provider<GoalTrackingDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<GoalTrackingDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public GoalTrackingDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<GoalTrackingDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory(portfolioDatabaseModule, provider);
    }

    public static GoalTrackingDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<GoalTrackingDatabase> provider) {
        // Only the module's return value is null-checked here; whatever dbProvider returns is
        // passed to the module as is.
        return proxyProvideGoalTrackingDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Usable directly when the database is already in hand. The null check through
     * Preconditions.checkNotNull still applies to the module's result.
     */
    public static GoalTrackingDao proxyProvideGoalTrackingDao(PortfolioDatabaseModule portfolioDatabaseModule, GoalTrackingDatabase goalTrackingDatabase) {
        return (GoalTrackingDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideGoalTrackingDao(goalTrackingDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
