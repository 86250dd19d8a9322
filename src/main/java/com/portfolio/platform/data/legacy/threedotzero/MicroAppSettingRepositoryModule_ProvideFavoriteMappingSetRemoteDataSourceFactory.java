/*
 * Wraps the module's remote-source method as a Dagger Factory that holds the module plus providers
 * for the API service and executors. Each get() asks both providers for their current values and
 * passes them through provideInstance to the proxy method, which calls the module and rejects a
 * null result.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory implements Factory<MicroAppSettingDataSource> {
    /**
     * Providers are kept rather than resolved values, so the dependencies are looked up on each
     * get(), not when the factory is built.
     */
    public final Provider<DataLayerExecutors> appExecutorsProvider;
    public final MicroAppSettingRepositoryModule module;
    public final Provider<ShortcutApiService> shortcutApiServiceProvider;

    public MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory(MicroAppSettingRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        this.module = module;
        this.shortcutApiServiceProvider = shortcutApiServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public MicroAppSettingDataSource get() {
        return provideInstance(this.module, this.shortcutApiServiceProvider, this.appExecutorsProvider);
    }

    public static MicroAppSettingDataSource provideInstance(MicroAppSettingRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        // The API service provider is queried before the executors provider, following Java's
        // left-to-right argument order; a failure in either stops before the module is called.
        return proxyProvideFavoriteMappingSetRemoteDataSource(module, shortcutApiServiceProvider.get(), appExecutorsProvider.get());
    }

    public static MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory create(MicroAppSettingRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        return new MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory(module, shortcutApiServiceProvider, appExecutorsProvider);
    }

    public static MicroAppSettingDataSource proxyProvideFavoriteMappingSetRemoteDataSource(MicroAppSettingRepositoryModule instance, ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        MicroAppSettingDataSource provideFavoriteMappingSetRemoteDataSource = instance.provideFavoriteMappingSetRemoteDataSource(shortcutApiService, appExecutors);
        // A null from the module becomes a NullPointerException carrying this message rather than
        // a null return.
        Preconditions.checkNotNull(provideFavoriteMappingSetRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideFavoriteMappingSetRemoteDataSource;
    }
}
