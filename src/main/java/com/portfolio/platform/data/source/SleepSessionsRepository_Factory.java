/*
 * Builds SleepSessionsRepository for Dagger from four providers: SleepDao, ApiServiceV2,
 * SleepDatabase and FitnessDataDao. get() hands the stored providers to provideInstance, which
 * resolves each one and calls the repository constructor. newSleepSessionsRepository takes
 * already-resolved values for callers that hold them. Nothing is cached here, so each get()
 * constructs a new repository.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepSessionsRepository_Factory implements Factory<SleepSessionsRepository> {
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<SleepDao> mSleepDaoProvider;
    public final Provider<SleepDatabase> mSleepDatabaseProvider;

    /**
     * The parameter order is SleepDao, ApiServiceV2, SleepDatabase, FitnessDataDao. create,
     * provideInstance and the repository constructor all rely on that same order.
     */
    public SleepSessionsRepository_Factory(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<SleepDatabase> provider3, Provider<FitnessDataDao> provider4) {
        this.mSleepDaoProvider = provider;
        this.mApiServiceProvider = provider2;
        this.mSleepDatabaseProvider = provider3;
        this.mFitnessDataDaoProvider = provider4;
    }

    public static SleepSessionsRepository_Factory create(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<SleepDatabase> provider3, Provider<FitnessDataDao> provider4) {
        return new SleepSessionsRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static SleepSessionsRepository newSleepSessionsRepository(SleepDao sleepDao, ApiServiceV2 apiServiceV2, SleepDatabase sleepDatabase, FitnessDataDao fitnessDataDao) {
        return new SleepSessionsRepository(sleepDao, apiServiceV2, sleepDatabase, fitnessDataDao);
    }

    public static SleepSessionsRepository provideInstance(Provider<SleepDao> provider, Provider<ApiServiceV2> provider2, Provider<SleepDatabase> provider3, Provider<FitnessDataDao> provider4) {
        // Java evaluates the four get() calls left to right, so SleepDao is requested first and
        // FitnessDataDao last. A provider that throws stops construction before the later
        // providers are asked.
        return new SleepSessionsRepository(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override
    public SleepSessionsRepository get() {
        return provideInstance(this.mSleepDaoProvider, this.mApiServiceProvider, this.mSleepDatabaseProvider, this.mFitnessDataDaoProvider);
    }
}
