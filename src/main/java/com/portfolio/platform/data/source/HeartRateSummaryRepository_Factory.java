/*
 * Builds HeartRateSummaryRepository objects from providers for the daily heart-rate summary DAO,
 * the fitness data DAO and ApiServiceV2. get() forwards the stored providers to provideInstance,
 * which calls get() on each in parameter order and constructs the repository. create returns a
 * factory wrapping providers, and newHeartRateSummaryRepository serves callers that already have
 * the three dependencies.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartRateSummaryRepository_Factory implements Factory<HeartRateSummaryRepository> {
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    /**
     * Holds a HeartRateDailySummaryDao provider despite the shorter field name; it is the first
     * argument to the repository constructor.
     */
    public final Provider<HeartRateDailySummaryDao> mHeartRateSummaryDaoProvider;

    /**
     * Stored without checks; a null provider surfaces only as an exception when get() resolves it.
     */
    public HeartRateSummaryRepository_Factory(Provider<HeartRateDailySummaryDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        this.mHeartRateSummaryDaoProvider = provider;
        this.mFitnessDataDaoProvider = provider2;
        this.mApiServiceProvider = provider3;
    }

    @Override
    public HeartRateSummaryRepository get() {
        return provideInstance(this.mHeartRateSummaryDaoProvider, this.mFitnessDataDaoProvider, this.mApiServiceProvider);
    }

    public static HeartRateSummaryRepository provideInstance(Provider<HeartRateDailySummaryDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        // Resolution runs left to right: summary DAO, fitness data DAO, then API service, matching
        // the constructor's parameter positions. A new repository results from each call.
        return new HeartRateSummaryRepository(provider.get(), provider2.get(), provider3.get());
    }

    public static HeartRateSummaryRepository_Factory create(Provider<HeartRateDailySummaryDao> provider, Provider<FitnessDataDao> provider2, Provider<ApiServiceV2> provider3) {
        return new HeartRateSummaryRepository_Factory(provider, provider2, provider3);
    }

    public static HeartRateSummaryRepository newHeartRateSummaryRepository(HeartRateDailySummaryDao heartRateDailySummaryDao, FitnessDataDao fitnessDataDao, ApiServiceV2 apiServiceV2) {
        return new HeartRateSummaryRepository(heartRateDailySummaryDao, fitnessDataDao, apiServiceV2);
    }
}
