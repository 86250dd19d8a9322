/*
 * Builds ActivitiesRepository instances for Dagger from seven providers: a remote API service,
 * three fitness DAOs, the fitness database, the user repository and a fitness helper. The
 * constructor only stores the providers. get() hands them to provideInstance, which calls each
 * provider's get() once and passes the seven results to the repository constructor.
 * newActivitiesRepository serves callers that already hold the dependencies and need no providers,
 * and create() is the static way to build the factory itself.
 */
package com.portfolio.platform.data.source;

import com.solrerio.FitnessHelper;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesRepository_Factory implements Factory<ActivitiesRepository> {
    public final Provider<ActivitySampleDao> mActivitySampleDaoProvider;
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<FitnessDatabase> mFitnessDatabaseProvider;
    public final Provider<FitnessHelper> mFitnessHelperProvider;
    public final Provider<SampleRawDao> mSampleRawDaoProvider;
    public final Provider<UserRepository> mUserRepositoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     * The argument order here matches create() and differs from the alphabetical field order.
     */
    public ActivitiesRepository_Factory(Provider<ApiServiceV2> provider, Provider<SampleRawDao> provider2, Provider<ActivitySampleDao> provider3, Provider<FitnessDatabase> provider4, Provider<FitnessDataDao> provider5, Provider<UserRepository> provider6, Provider<FitnessHelper> provider7) {
        this.mApiServiceProvider = provider;
        this.mSampleRawDaoProvider = provider2;
        this.mActivitySampleDaoProvider = provider3;
        this.mFitnessDatabaseProvider = provider4;
        this.mFitnessDataDaoProvider = provider5;
        this.mUserRepositoryProvider = provider6;
        this.mFitnessHelperProvider = provider7;
    }

    @Override
    public ActivitiesRepository get() {
        // Each call builds a new ActivitiesRepository. Whether its dependencies are shared between
        // calls depends on what the providers themselves return.
        return provideInstance(this.mApiServiceProvider, this.mSampleRawDaoProvider, this.mActivitySampleDaoProvider, this.mFitnessDatabaseProvider, this.mFitnessDataDaoProvider, this.mUserRepositoryProvider, this.mFitnessHelperProvider);
    }

    public static ActivitiesRepository provideInstance(Provider<ApiServiceV2> provider, Provider<SampleRawDao> provider2, Provider<ActivitySampleDao> provider3, Provider<FitnessDatabase> provider4, Provider<FitnessDataDao> provider5, Provider<UserRepository> provider6, Provider<FitnessHelper> provider7) {
        // Providers are resolved left to right, in the order the ActivitiesRepository constructor
        // takes its arguments. For example, provider4 yields the FitnessDatabase for the fourth
        // slot.
        return new ActivitiesRepository(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get());
    }

    public static ActivitiesRepository_Factory create(Provider<ApiServiceV2> provider, Provider<SampleRawDao> provider2, Provider<ActivitySampleDao> provider3, Provider<FitnessDatabase> provider4, Provider<FitnessDataDao> provider5, Provider<UserRepository> provider6, Provider<FitnessHelper> provider7) {
        return new ActivitiesRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds the repository directly from resolved instances, with no provider involved.
     */
    public static ActivitiesRepository newActivitiesRepository(ApiServiceV2 apiServiceV2, SampleRawDao sampleRawDao, ActivitySampleDao activitySampleDao, FitnessDatabase fitnessDatabase, FitnessDataDao fitnessDataDao, UserRepository userRepository, FitnessHelper fitnessHelper) {
        return new ActivitiesRepository(apiServiceV2, sampleRawDao, activitySampleDao, fitnessDatabase, fitnessDataDao, userRepository, fitnessHelper);
    }
}
