/*
 * Wraps the module's local-source method as a Dagger Factory: get() passes the held module through
 * provideInstance to the proxy method, which calls the module and rejects a null result.
 */
package com.portfolio.platform.data.legacy.threedotzero;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory implements Factory<MicroAppSettingDataSource> {
    /**
     * The module whose provider method each get() call invokes; it is not checked here, so a null
     * module fails only when get() runs.
     */
    public final MicroAppSettingRepositoryModule module;

    public MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory(MicroAppSettingRepositoryModule module) {
        this.module = module;
    }

    @Override
    public MicroAppSettingDataSource get() {
        return provideInstance(this.module);
    }

    public static MicroAppSettingDataSource provideInstance(MicroAppSettingRepositoryModule module) {
        return proxyProvideFavoriteMappingSetLocalDataSource(module);
    }

    public static MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory create(MicroAppSettingRepositoryModule module) {
        return new MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory(module);
    }

    public static MicroAppSettingDataSource proxyProvideFavoriteMappingSetLocalDataSource(MicroAppSettingRepositoryModule instance) {
        MicroAppSettingDataSource provideFavoriteMappingSetLocalDataSource = instance.provideFavoriteMappingSetLocalDataSource();
        // Throws NullPointerException with this message if the module returned null, so callers of
        // get() never receive null.
        Preconditions.checkNotNull(provideFavoriteMappingSetLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideFavoriteMappingSetLocalDataSource;
    }
}
