/*
 * Supplies CategoryRemoteDataSource instances to Dagger, each built from an ApiServiceV2 obtained
 * from the stored provider.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRemoteDataSource_Factory implements Factory<CategoryRemoteDataSource> {

    public final Provider<ApiServiceV2> mApiServiceV2Provider;

    public CategoryRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
        this.mApiServiceV2Provider = mApiServiceV2Provider;
    }

    public static CategoryRemoteDataSource_Factory create(Provider<ApiServiceV2> provider) {
        return new CategoryRemoteDataSource_Factory(provider);
    }

    /**
     * Builds from a service that has already been resolved, without going through a provider.
     */
    public static CategoryRemoteDataSource newCategoryRemoteDataSource(ApiServiceV2 apiServiceV2) {
        return new CategoryRemoteDataSource(apiServiceV2);
    }

    public static CategoryRemoteDataSource provideInstance(Provider<ApiServiceV2> provider) {
        // provider.get() runs on every call, and each call returns a new CategoryRemoteDataSource
        // with no caching here.
        return new CategoryRemoteDataSource(provider.get());
    }

    @Override // javax.inject.Provider
    public CategoryRemoteDataSource get() {
        return provideInstance(this.mApiServiceV2Provider);
    }
}
