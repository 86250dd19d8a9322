/*
 * Dagger Factory for the @Remote gallery data source. It holds the module plus providers for the
 * API service and the executors. On each get it resolves both providers and hands the instances to
 * the module's provider method, then rejects a null result.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MicroAppGalleryRepositoryModule_ProvideGalleryRemoteDataSource$app_fossilReleaseFactory implements Factory<MicroAppGalleryDataSource> {
    /**
     * Providers are kept rather than instances, so the dependencies are looked up again on every
     * get.
     */
    public final Provider<DataLayerExecutors> appExecutorsProvider;
    public final MicroAppGalleryRepositoryModule module;
    public final Provider<ShortcutApiService> shortcutApiServiceProvider;

    /**
     * Parameter order is module, ShortcutApiService provider, DataLayerExecutors provider, and create()
     * keeps the same order.
     */
    public MicroAppGalleryRepositoryModule_ProvideGalleryRemoteDataSource$app_fossilReleaseFactory(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule, Provider<ShortcutApiService> provider, Provider<DataLayerExecutors> provider2) {
        this.module = microAppGalleryRepositoryModule;
        this.shortcutApiServiceProvider = provider;
        this.appExecutorsProvider = provider2;
    }

    @Override
    public MicroAppGalleryDataSource get() {
        // Each call goes through the module again, so no remote data source is reused between
        // calls by this factory.
        return provideInstance(this.module, this.shortcutApiServiceProvider, this.appExecutorsProvider);
    }

    public static MicroAppGalleryRepositoryModule_ProvideGalleryRemoteDataSource$app_fossilReleaseFactory create(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule, Provider<ShortcutApiService> provider, Provider<DataLayerExecutors> provider2) {
        return new MicroAppGalleryRepositoryModule_ProvideGalleryRemoteDataSource$app_fossilReleaseFactory(microAppGalleryRepositoryModule, provider, provider2);
    }

    public static MicroAppGalleryDataSource provideInstance(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule, Provider<ShortcutApiService> provider, Provider<DataLayerExecutors> provider2) {
        // Both providers are resolved on every call, the service before the executors; their own
        // scope decides whether the same instances come back each time.
        return proxyProvideGalleryRemoteDataSource$app_fossilRelease(microAppGalleryRepositoryModule, provider.get(), provider2.get());
    }

    /**
     * Static entry for callers that already hold resolved dependencies rather than providers; it
     * ends at the same module method and null check as get.
     */
    public static MicroAppGalleryDataSource proxyProvideGalleryRemoteDataSource$app_fossilRelease(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule, ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        MicroAppGalleryDataSource provideGalleryRemoteDataSource$app_fossilRelease = microAppGalleryRepositoryModule.provideGalleryRemoteDataSource$app_fossilRelease(shortcutApiService, appExecutors);
        // Throws a NullPointerException with this message if the module returns null, so a null
        // remote source never reaches the repository.
        Preconditions.checkNotNull(provideGalleryRemoteDataSource$app_fossilRelease, "Cannot return null from a non-@Nullable @Provides method");
        return provideGalleryRemoteDataSource$app_fossilRelease;
    }
}
