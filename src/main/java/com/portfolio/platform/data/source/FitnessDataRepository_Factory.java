/*
 * Creates FitnessDataRepository objects from a fitness data DAO provider and an ApiServiceV2
 * provider. get() routes through provideInstance, which resolves both providers and calls the
 * constructor; create and newFitnessDataRepository offer the same construction from providers or
 * from resolved objects.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitnessDataRepository_Factory implements Factory<FitnessDataRepository> {
    public final Provider<ApiServiceV2> mApiServiceV2Provider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;

    /**
     * The constructor takes the DAO before the API service, the reverse of the field declarations;
     * provideInstance keeps the constructor's order.
     */
    public FitnessDataRepository_Factory(Provider<FitnessDataDao> provider, Provider<ApiServiceV2> provider2) {
        this.mFitnessDataDaoProvider = provider;
        this.mApiServiceV2Provider = provider2;
    }

    @Override
    public FitnessDataRepository get() {
        return provideInstance(this.mFitnessDataDaoProvider, this.mApiServiceV2Provider);
    }

    public static FitnessDataRepository provideInstance(Provider<FitnessDataDao> provider, Provider<ApiServiceV2> provider2) {
        // Providers are resolved once per call, so each get() yields a separate repository.
        return new FitnessDataRepository(provider.get(), provider2.get());
    }

    public static FitnessDataRepository_Factory create(Provider<FitnessDataDao> provider, Provider<ApiServiceV2> provider2) {
        return new FitnessDataRepository_Factory(provider, provider2);
    }

    public static FitnessDataRepository newFitnessDataRepository(FitnessDataDao fitnessDataDao, ApiServiceV2 apiServiceV2) {
        return new FitnessDataRepository(fitnessDataDao, apiServiceV2);
    }
}
