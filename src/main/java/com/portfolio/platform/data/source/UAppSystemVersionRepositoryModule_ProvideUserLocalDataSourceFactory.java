/*
 * Adapts the @Local provider method of UAppSystemVersionRepositoryModule to Dagger's Factory
 * interface: get() goes through provideInstance to proxyProvideUserLocalDataSource, which calls
 * the module and rejects a null result.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UAppSystemVersionRepositoryModule_ProvideUserLocalDataSourceFactory implements Factory<UAppSystemVersionDataSource> {
    /**
     * The module whose provider method is invoked on every get(); the factory keeps no reference
     * to the data source it returns.
     */
    public final UAppSystemVersionRepositoryModule module;

    public UAppSystemVersionRepositoryModule_ProvideUserLocalDataSourceFactory(UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule) {
        this.module = uAppSystemVersionRepositoryModule;
    }

    public static UAppSystemVersionRepositoryModule_ProvideUserLocalDataSourceFactory create(UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule) {
        return new UAppSystemVersionRepositoryModule_ProvideUserLocalDataSourceFactory(uAppSystemVersionRepositoryModule);
    }

    @Override // javax.inject.Provider
    public UAppSystemVersionDataSource get() {
        return provideInstance(this.module);
    }

    public static UAppSystemVersionDataSource provideInstance(UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule) {
        return proxyProvideUserLocalDataSource(uAppSystemVersionRepositoryModule);
    }

    public static UAppSystemVersionDataSource proxyProvideUserLocalDataSource(UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule) {
        UAppSystemVersionDataSource provideUserLocalDataSource = uAppSystemVersionRepositoryModule.provideUserLocalDataSource();
        // Throws NullPointerException with this message if the module returns null, because the
        // provider method is not marked @Nullable.
        Preconditions.checkNotNull(provideUserLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideUserLocalDataSource;
    }
}
