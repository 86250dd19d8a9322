/*
 * Supplies a GoalTrackingDatabase to Dagger by resolving the PortfolioApp from appProvider and
 * asking the PortfolioDatabaseModule's provideGoalTrackingDatabase to build it. The call path is
 * get(), then provideInstance, then proxyProvideGoalTrackingDatabase, where a null result throws
 * NullPointerException with the fixed message. No result is stored, so each get() reaches the
 * module.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory implements Factory<GoalTrackingDatabase> {
    /**
     * Held unresolved; the PortfolioApp is only fetched when a database is requested.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public GoalTrackingDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static GoalTrackingDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideGoalTrackingDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * Lets callers with a PortfolioApp already in hand skip appProvider while keeping the null
     * check.
     */
    public static GoalTrackingDatabase proxyProvideGoalTrackingDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (GoalTrackingDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideGoalTrackingDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
