/*
 * Dagger Factory that builds MicroAppGalleryRepository from three providers: the remote source,
 * the local source and the executors. Each get resolves all three and creates a new repository.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppGalleryRepository_Factory implements Factory<MicroAppGalleryRepository> {
    public final Provider<DataLayerExecutors> mAppExecutorsProvider;
    public final Provider<MicroAppGalleryDataSource> mMicroAppSettingLocalDataSourceProvider;
    public final Provider<MicroAppGalleryDataSource> mMicroAppSettingRemoteDataSourceProvider;

    /**
     * The provider order must match the repository constructor, remote first and local second;
     * both are typed MicroAppGalleryDataSource, so the types alone do not catch a swap.
     */
    public MicroAppGalleryRepository_Factory(Provider<MicroAppGalleryDataSource> provider, Provider<MicroAppGalleryDataSource> provider2, Provider<DataLayerExecutors> provider3) {
        this.mMicroAppSettingRemoteDataSourceProvider = provider;
        this.mMicroAppSettingLocalDataSourceProvider = provider2;
        this.mAppExecutorsProvider = provider3;
    }

    @Override
    public MicroAppGalleryRepository get() {
        return provideInstance(this.mMicroAppSettingRemoteDataSourceProvider, this.mMicroAppSettingLocalDataSourceProvider, this.mAppExecutorsProvider);
    }

    public static MicroAppGalleryRepository_Factory create(Provider<MicroAppGalleryDataSource> provider, Provider<MicroAppGalleryDataSource> provider2, Provider<DataLayerExecutors> provider3) {
        return new MicroAppGalleryRepository_Factory(provider, provider2, provider3);
    }

    public static MicroAppGalleryRepository provideInstance(Provider<MicroAppGalleryDataSource> provider, Provider<MicroAppGalleryDataSource> provider2, Provider<DataLayerExecutors> provider3) {
        // The providers are resolved left to right, so the remote source is obtained before the
        // local source and the executors.
        return new MicroAppGalleryRepository(provider.get(), provider2.get(), provider3.get());
    }

    /**
     * Builds a repository from instances already in hand, in the same remote, local, executors
     * order, without any null checks.
     */
    public static MicroAppGalleryRepository newMicroAppGalleryRepository(MicroAppGalleryDataSource microAppGalleryDataSource, MicroAppGalleryDataSource microAppGalleryDataSource2, DataLayerExecutors appExecutors) {
        return new MicroAppGalleryRepository(microAppGalleryDataSource, microAppGalleryDataSource2, appExecutors);
    }
}
