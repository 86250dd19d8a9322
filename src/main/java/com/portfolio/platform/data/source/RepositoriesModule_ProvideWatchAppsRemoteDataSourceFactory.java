/*
 * Supplies a WatchAppRemoteDataSource to Dagger by delegating to
 * RepositoriesModule.provideWatchAppsRemoteDataSource. get() passes the stored module and
 * ApiServiceV2 provider to provideInstance. That method pulls one ApiServiceV2 from the provider
 * and hands it to proxyProvideWatchAppsRemoteDataSource, which calls the module and checks the
 * result for null. Nothing is cached here, so every get() runs the module method again.
 */
package com.portfolio.platform.data.source;

import com.solrerio.Preconditions;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory implements Factory<WatchAppRemoteDataSource> {
    public final Provider<ApiServiceV2> apiServiceV2Provider;
    public final RepositoriesModule module;

    public RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory(RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
        this.module = module;
        this.apiServiceV2Provider = apiServiceV2Provider;
    }

    public static RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory create(RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
        return new RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory(module, apiServiceV2Provider);
    }

    public static WatchAppRemoteDataSource provideInstance(RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
        return proxyProvideWatchAppsRemoteDataSource(module, apiServiceV2Provider.get());
    }

    public static WatchAppRemoteDataSource proxyProvideWatchAppsRemoteDataSource(RepositoriesModule instance, ApiServiceV2 apiServiceV2) {
        WatchAppRemoteDataSource provideWatchAppRemoteDataSource = instance.provideWatchAppsRemoteDataSource(apiServiceV2);
        Preconditions.checkNotNull(provideWatchAppRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideWatchAppRemoteDataSource;
    }

    @Override
    public WatchAppRemoteDataSource get() {
        return provideInstance(this.module, this.apiServiceV2Provider);
    }
}
