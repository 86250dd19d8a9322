/*
 * Produces HeartRateSampleRepository objects from providers for the heart-rate sample DAO, the
 * fitness data DAO and ApiServiceV2. get() hands the three stored providers to provideInstance,
 * which resolves them in that order and passes the results to the repository constructor. create
 * gives a factory over providers, while newHeartRateSampleRepository builds directly from resolved
 * dependencies.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartRateSampleRepository_Factory implements Factory<HeartRateSampleRepository> {
    /**
     * Holds the ApiServiceV2 provider; it is the third constructor argument and the third value
     * given to the repository.
     */
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<HeartRateSampleDao> mHeartRateSampleDaoProvider;

    /**
     * Arguments are stored as given with no null check, so a null provider fails only when get()
     * dereferences it.
     */
    public HeartRateSampleRepository_Factory(Provider<HeartRateSampleDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        this.mHeartRateSampleDaoProvider = provider;
        this.mFitnessDataDaoProvider = provider2;
        this.mApiServiceProvider = provider3;
    }

    @Override
    public HeartRateSampleRepository get() {
        return provideInstance(this.mHeartRateSampleDaoProvider, this.mFitnessDataDaoProvider, this.mApiServiceProvider);
    }

    public static HeartRateSampleRepository provideInstance(Provider<HeartRateSampleDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        // Each call creates a fresh repository from freshly resolved providers.
        return new HeartRateSampleRepository(provider.get(), provider2.get(), provider3.get());
    }

    public static HeartRateSampleRepository_Factory create(Provider<HeartRateSampleDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        return new HeartRateSampleRepository_Factory(provider, provider2, provider3);
    }

    public static HeartRateSampleRepository newHeartRateSampleRepository(HeartRateSampleDao heartRateSampleDao, FitnessDataDao fitnessDataDao, ApiServiceV2 apiServiceV2) {
        return new HeartRateSampleRepository(heartRateSampleDao, fitnessDataDao, apiServiceV2);
    }
}
