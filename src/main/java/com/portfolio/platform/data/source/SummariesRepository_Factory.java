/*
 * Builds SummariesRepository for Dagger from providers of ApiServiceV2, ActivitySummaryDao,
 * FitnessDataDao and FitnessHelper. get() passes the four stored providers to provideInstance,
 * which resolves each one and constructs a new repository on every call. newSummariesRepository
 * builds one from values already in hand. The factory holds no state other than the providers.
 */
package com.portfolio.platform.data.source;

import com.solrerio.FitnessHelper;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummariesRepository_Factory implements Factory<SummariesRepository> {
    public final Provider<ActivitySummaryDao> mActivitySummaryDaoProvider;
    public final Provider<ApiServiceV2> mApiServiceV2Provider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<FitnessHelper> mFitnessHelperProvider;

    /**
     * ApiServiceV2 comes first, followed by ActivitySummaryDao, FitnessDataDao and FitnessHelper.
     * create, both static builders and get() all keep this order, which must match the
     * SummariesRepository constructor.
     */
    public SummariesRepository_Factory(Provider<ApiServiceV2> provider, Provider<ActivitySummaryDao> provider2, Provider<FitnessDataDao> provider3, Provider<FitnessHelper> provider4) {
        this.mApiServiceV2Provider = provider;
        this.mActivitySummaryDaoProvider = provider2;
        this.mFitnessDataDaoProvider = provider3;
        this.mFitnessHelperProvider = provider4;
    }

    public static SummariesRepository_Factory create(Provider<ApiServiceV2> provider, Provider<ActivitySummaryDao> provider2, Provider<FitnessDataDao> provider3, Provider<FitnessHelper> provider4) {
        return new SummariesRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static SummariesRepository newSummariesRepository(ApiServiceV2 apiServiceV2, ActivitySummaryDao activitySummaryDao, FitnessDataDao fitnessDataDao, FitnessHelper fitnessHelper) {
        return new SummariesRepository(apiServiceV2, activitySummaryDao, fitnessDataDao, fitnessHelper);
    }

    public static SummariesRepository provideInstance(Provider<ApiServiceV2> provider, Provider<ActivitySummaryDao> provider2, Provider<FitnessDataDao> provider3, Provider<FitnessHelper> provider4) {
        // Arguments are evaluated left to right, so the API service is requested before the DAOs
        // and the helper. A provider that throws stops construction before any later provider is
        // asked.
        return new SummariesRepository(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override
    public SummariesRepository get() {
        return provideInstance(this.mApiServiceV2Provider, this.mActivitySummaryDaoProvider, this.mFitnessDataDaoProvider, this.mFitnessHelperProvider);
    }
}
