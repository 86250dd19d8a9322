/*
 * Gives Dagger an AccessService by taking a Retrofit from its provider and passing it to
 * ServiceModule.provideAccessService. get() asks the provider on every call and rejects a null
 * result with a NullPointerException. create() builds the factory from the module and provider.
 * The static proxy calls the module directly with a Retrofit already in hand and skips that null
 * check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAccessServiceFactory implements Factory<AccessService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideAccessServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccessService get() {
        AccessService service = module.provideAccessService(retrofitProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<AccessService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideAccessServiceFactory(module, retrofitProvider);
    }

    public static AccessService proxyProvideAccessService(ServiceModule module, Retrofit retrofit) {
        return module.provideAccessService(retrofit);
    }
}
