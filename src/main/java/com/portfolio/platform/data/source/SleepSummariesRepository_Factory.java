/*
 * Builds SleepSummariesRepository for Dagger from providers of SleepDao, ApiServiceV2 and
 * FitnessDataDao. get() forwards the stored providers to provideInstance, which resolves each one
 * and constructs a fresh repository on every call. newSleepSummariesRepository does the same from
 * values already resolved.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepSummariesRepository_Factory implements Factory<SleepSummariesRepository> {
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<SleepDao> mSleepDaoProvider;

    /**
     * The argument order SleepDao, ApiServiceV2, FitnessDataDao must match the repository
     * constructor; no SleepDatabase is taken here.
     */
    public SleepSummariesRepository_Factory(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<FitnessDataDao> provider3) {
        this.mSleepDaoProvider = provider;
        this.mApiServiceProvider = provider2;
        this.mFitnessDataDaoProvider = provider3;
    }

    public static SleepSummariesRepository_Factory create(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<FitnessDataDao> provider3) {
        return new SleepSummariesRepository_Factory(provider, provider2, provider3);
    }

    public static SleepSummariesRepository newSleepSummariesRepository(SleepDao sleepDao, ApiServiceV2 apiServiceV2, FitnessDataDao fitnessDataDao) {
        return new SleepSummariesRepository(sleepDao, apiServiceV2, fitnessDataDao);
    }

    public static SleepSummariesRepository provideInstance(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<FitnessDataDao> provider3) {
        // Each provider's get() runs once per call, so whether the DAOs or the service are reused
        // depends entirely on those providers.
        return new SleepSummariesRepository(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public SleepSummariesRepository get() {
        return provideInstance(this.mSleepDaoProvider, this.mApiServiceProvider, this.mFitnessDataDaoProvider);
    }
}
