/*
 * Builds MicroAppSettingRepository instances for injection from three providers: a remote
 * MicroAppSettingDataSource, a local MicroAppSettingDataSource and DataLayerExecutors. Each get()
 * call resolves all three providers again and constructs a fresh repository, and nothing is cached
 * in this class.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppSettingRepository_Factory implements Factory<MicroAppSettingRepository> {
    /**
     * Both data-source providers have the same type, so only their position tells them apart, and
     * every parameter list in this class puts remote before local.
     */
    public final Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider;
    public final Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider;

    public final Provider<DataLayerExecutors> appExecutorsProvider;

    /**
     * Argument order is remote, local, executors. Swapping the two data-source providers still
     * compiles, but the repository is then wired with the sources reversed.
     */
    public MicroAppSettingRepository_Factory(Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider, Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        this.microAppSettingRemoteDataSourceProvider = microAppSettingRemoteDataSourceProvider;
        this.microAppSettingLocalDataSourceProvider = microAppSettingLocalDataSourceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public MicroAppSettingRepository get() {
        return MicroAppSettingRepository_Factory.provideInstance(microAppSettingRemoteDataSourceProvider, microAppSettingLocalDataSourceProvider, appExecutorsProvider);
    }

    public static MicroAppSettingRepository_Factory create(Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider, Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        return new MicroAppSettingRepository_Factory(microAppSettingRemoteDataSourceProvider, microAppSettingLocalDataSourceProvider, appExecutorsProvider);
    }

    /**
     * Takes instances that are already resolved rather than providers, for callers that build the
     * repository by hand.
     */
    public static MicroAppSettingRepository newMicroAppSettingRepository(MicroAppSettingDataSource microAppSettingRemoteDataSource, MicroAppSettingDataSource microAppSettingLocalDataSource, DataLayerExecutors appExecutors) {
        return new MicroAppSettingRepository(microAppSettingRemoteDataSource, microAppSettingLocalDataSource, appExecutors);
    }

    /**
     * Calls get() once on each provider, in the order remote, local, executors, and passes the
     * results straight to the repository constructor.
     */
    public static MicroAppSettingRepository provideInstance(Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider, Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        return new MicroAppSettingRepository(microAppSettingRemoteDataSourceProvider.get(), microAppSettingLocalDataSourceProvider.get(), appExecutorsProvider.get());
    }
}
