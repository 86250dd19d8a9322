/*
 * Supplies a FitnessHelper to Dagger from two dependencies, a SharedPreferencesManager and an
 * ActivitySummaryDao, each held behind its own Provider. get() forwards both providers to
 * provideInstance, which resolves them and passes the values to the module's provideFitnessHelper.
 * proxyProvideFitnessHelper then rejects a null result with a NullPointerException.
 */
package com.portfolio.platform.data.source;

import com.solrerio.FitnessHelper;
import com.solrerio.SharedPreferencesManager;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideFitnessHelperFactory implements Factory<FitnessHelper> {
    public final Provider<ActivitySummaryDao> activitySummaryDaoProvider;
    public final PortfolioDatabaseModule module;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Order matters: provider is the SharedPreferencesManager source and provider2 the
     * ActivitySummaryDao source, matching the fields they are stored in.
     */
    public PortfolioDatabaseModule_ProvideFitnessHelperFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SharedPreferencesManager> provider, Provider<ActivitySummaryDao> provider2) {
        this.module = portfolioDatabaseModule;
        this.sharedPreferencesManagerProvider = provider;
        this.activitySummaryDaoProvider = provider2;
    }

    @Override
    public FitnessHelper get() {
        return provideInstance(this.module, this.sharedPreferencesManagerProvider, this.activitySummaryDaoProvider);
    }

    public static PortfolioDatabaseModule_ProvideFitnessHelperFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SharedPreferencesManager> provider, Provider<ActivitySummaryDao> provider2) {
        return new PortfolioDatabaseModule_ProvideFitnessHelperFactory(portfolioDatabaseModule, provider, provider2);
    }

    public static FitnessHelper provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SharedPreferencesManager> provider, Provider<ActivitySummaryDao> provider2) {
        // Java evaluates the arguments left to right, so the preferences manager is resolved
        // before the DAO; if the first provider throws, the second is never called.
        return proxyProvideFitnessHelper(portfolioDatabaseModule, provider.get(), provider2.get());
    }

    /**
     * Direct entry for callers that already hold both dependencies; it skips the providers but
     * keeps the null check.
     */
    public static FitnessHelper proxyProvideFitnessHelper(PortfolioDatabaseModule portfolioDatabaseModule, SharedPreferencesManager sharedPreferencesManager, ActivitySummaryDao activitySummaryDao) {
        return (FitnessHelper) Preconditions.checkNotNull(portfolioDatabaseModule.provideFitnessHelper(sharedPreferencesManager, activitySummaryDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
