/*
 * Gives Dagger a UserService built by ServiceModule.provideUserService from the provider's
 * Retrofit. get() fails with NullPointerException if the module returns null. The static proxy
 * calls the module directly and skips that check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UserService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUserServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserService get() {
        UserService service = module.provideUserService(retrofitProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    /**
     * Static entry point that wraps the module and provider in a new factory. No provider is read
     * until get() is called.
     */
    public static Factory<UserService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUserServiceFactory(module, retrofitProvider);
    }

    public static UserService proxyProvideUserService(ServiceModule module, Retrofit retrofit) {
        return module.provideUserService(retrofit);
    }
}
