/*
 * Injection factory for the module's @Remote data source. Each get() resolves the
 * ShortcutApiService and DataLayerExecutors providers, passes both to the module method and
 * returns its non-null result. No instance is cached, so every call builds a new
 * MicroAppVariantRemoteDataSource from whatever the providers return at that moment.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MicroAppVariantRepositoryModule_ProvideMicroAppVariantRemoteDataSource$app_fossilReleaseFactory
        implements Factory<MicroAppVariantDataSource> {
    public final MicroAppVariantRepositoryModule module;

    /**
     * Resolved on each get() rather than at construction, so creating this factory does not
     * require the service to exist yet.
     */
    public final Provider<ShortcutApiService> shortcutApiServiceProvider;
    public final Provider<DataLayerExecutors> appExecutorsProvider;

    public MicroAppVariantRepositoryModule_ProvideMicroAppVariantRemoteDataSource$app_fossilReleaseFactory(MicroAppVariantRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        this.module = module;
        this.shortcutApiServiceProvider = shortcutApiServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public MicroAppVariantDataSource get() {
        return MicroAppVariantRepositoryModule_ProvideMicroAppVariantRemoteDataSource$app_fossilReleaseFactory.provideInstance(module, shortcutApiServiceProvider, appExecutorsProvider);
    }

    /**
     * Static entry point that takes its parameters in the constructor's order: module, service
     * provider, executors provider.
     */
    public static MicroAppVariantRepositoryModule_ProvideMicroAppVariantRemoteDataSource$app_fossilReleaseFactory create(MicroAppVariantRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        return new MicroAppVariantRepositoryModule_ProvideMicroAppVariantRemoteDataSource$app_fossilReleaseFactory(module, shortcutApiServiceProvider, appExecutorsProvider);
    }

    public static MicroAppVariantDataSource provideInstance(MicroAppVariantRepositoryModule module, Provider<ShortcutApiService> shortcutApiServiceProvider, Provider<DataLayerExecutors> appExecutorsProvider) {
        // Resolves the service first and the executors second, the same order the module method
        // expects.
        return proxyProvideMicroAppVariantRemoteDataSource$app_fossilRelease(module, shortcutApiServiceProvider.get(), appExecutorsProvider.get());
    }

    public static MicroAppVariantDataSource proxyProvideMicroAppVariantRemoteDataSource$app_fossilRelease(MicroAppVariantRepositoryModule instance, ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        MicroAppVariantDataSource source = instance.provideMicroAppVariantRemoteDataSource$app_fossilRelease(shortcutApiService, appExecutors);
        // A null from the module fails here with a message naming the non-@Nullable rule, so it
        // never reaches consumers.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
