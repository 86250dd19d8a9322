/*
 * Builds DeviceRepository instances from three injected providers: a device DAO, a SKU DAO and a
 * remote device data source. get() passes the stored providers to provideInstance, which resolves
 * each one and calls the repository constructor. create wraps providers in a new factory, and
 * newDeviceRepository skips providers when the dependencies are already in hand.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
    public final Provider<DeviceDao> mDeviceDaoProvider;
    public final Provider<DeviceRemoteDataSource> mDeviceRemoteDataSourceProvider;
    public final Provider<SkuDao> mSkuDaoProvider;

    /**
     * Arguments arrive as device DAO, SKU DAO, remote source, which is also the order
     * provideInstance hands them to the DeviceRepository constructor; the field declaration order
     * differs and has no effect.
     */
    public DeviceRepository_Factory(Provider<DeviceDao> provider, Provider<SkuDao> provider2, Provider<DeviceRemoteDataSource> provider3) {
        this.mDeviceDaoProvider = provider;
        this.mSkuDaoProvider = provider2;
        this.mDeviceRemoteDataSourceProvider = provider3;
    }

    @Override
    public DeviceRepository get() {
        // Each call resolves the providers again and builds a new DeviceRepository; the factory
        // keeps no instance.
        return provideInstance(this.mDeviceDaoProvider, this.mSkuDaoProvider, this.mDeviceRemoteDataSourceProvider);
    }

    public static DeviceRepository provideInstance(Provider<DeviceDao> provider, Provider<SkuDao> provider2, Provider<DeviceRemoteDataSource> provider3) {
        return new DeviceRepository(provider.get(), provider2.get(), provider3.get());
    }

    public static DeviceRepository_Factory create(Provider<DeviceDao> provider, Provider<SkuDao> provider2, Provider<DeviceRemoteDataSource> provider3) {
        return new DeviceRepository_Factory(provider, provider2, provider3);
    }

    public static DeviceRepository newDeviceRepository(DeviceDao deviceDao, SkuDao skuDao, DeviceRemoteDataSource deviceRemoteDataSource) {
        return new DeviceRepository(deviceDao, skuDao, deviceRemoteDataSource);
    }
}
