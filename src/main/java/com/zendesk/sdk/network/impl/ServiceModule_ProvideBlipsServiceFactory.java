/*
 * Gives Dagger a BlipsService made by ServiceModule.provideBlipsService from the Retrofit its
 * provider yields. create() builds the factory, and the static proxy reaches the module directly
 * with an existing Retrofit.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideBlipsServiceFactory implements Factory<BlipsService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideBlipsServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BlipsService get() {
        // The Retrofit is fetched from the provider on each get(), so the module sees the
        // provider's current instance every time.
        BlipsService service = module.provideBlipsService(retrofitProvider.get());
        // A null from the module stops here with a NullPointerException rather than being
        // injected.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<BlipsService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideBlipsServiceFactory(module, retrofitProvider);
    }

    public static BlipsService proxyProvideBlipsService(ServiceModule module, Retrofit retrofit) {
        return module.provideBlipsService(retrofit);
    }
}
