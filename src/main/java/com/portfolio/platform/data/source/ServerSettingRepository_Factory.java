/*
 * Builds ServerSettingRepository for Dagger from two providers of the same ServerSettingDataSource
 * type, one held as the local source and one as the remote. Because both share a type, only
 * argument position tells them apart. The first argument goes to the local field and the second to
 * the remote field, and create, provideInstance and the repository constructor all keep that
 * order.
 */
package com.portfolio.platform.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerSettingRepository_Factory implements Factory<ServerSettingRepository> {
    public final Provider<ServerSettingDataSource> mServerSettingLocalDataSourceProvider;
    public final Provider<ServerSettingDataSource> mServerSettingRemoteDataSourceProvider;

    public ServerSettingRepository_Factory(Provider<ServerSettingDataSource> provider, Provider<ServerSettingDataSource> provider2) {
        this.mServerSettingLocalDataSourceProvider = provider;
        this.mServerSettingRemoteDataSourceProvider = provider2;
    }

    public static ServerSettingRepository_Factory create(Provider<ServerSettingDataSource> provider, Provider<ServerSettingDataSource> provider2) {
        return new ServerSettingRepository_Factory(provider, provider2);
    }

    public static ServerSettingRepository newServerSettingRepository(ServerSettingDataSource serverSettingDataSource, ServerSettingDataSource serverSettingDataSource2) {
        return new ServerSettingRepository(serverSettingDataSource, serverSettingDataSource2);
    }

    /**
     * get() is called on each provider at every call, so whether the data sources are shared
     * depends on the providers.
     */
    public static ServerSettingRepository provideInstance(Provider<ServerSettingDataSource> provider, Provider<ServerSettingDataSource> provider2) {
        return new ServerSettingRepository(provider.get(), provider2.get());
    }

    @Override
    public ServerSettingRepository get() {
        return provideInstance(this.mServerSettingLocalDataSourceProvider, this.mServerSettingRemoteDataSourceProvider);
    }
}
