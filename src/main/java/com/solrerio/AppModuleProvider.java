/*
 * Dagger factory that supplies a UseCaseHandler: get calls provideInstance, which goes through
 * proxyProvide to the module's provideNetworkHelper, so each get yields a new handler.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvider implements Factory<UseCaseHandler> {
    public final AppModule module;

    public AppModuleProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModuleProvider create(AppModule appModule) {
        return new AppModuleProvider(appModule);
    }

    public static UseCaseHandler provideInstance(AppModule appModule) {
        return proxyProvide(appModule);
    }

    public static UseCaseHandler proxyProvide(AppModule appModule) {
        UseCaseHandler provideNetworkHelper = appModule.provideNetworkHelper();
        // Fails fast with a NullPointerException carrying this message if the module returns null,
        // since the binding is not marked nullable.
        Preconditions.checkNotNull(provideNetworkHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkHelper;
    }

    @Override // javax.inject.Provider
    public UseCaseHandler get() {
        return provideInstance(this.module);
    }
}
