/*
 * Gives Dagger a RequestService. get() obtains a Retrofit from its provider, passes it to
 * ServiceModule.provideRequestService, and refuses a null result by throwing NullPointerException.
 * create() builds the factory from the module and provider.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.RequestService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRequestServiceFactory implements Factory<RequestService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideRequestServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RequestService get() {
        RequestService service = module.provideRequestService(retrofitProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<RequestService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideRequestServiceFactory(module, retrofitProvider);
    }

    /**
     * Direct module call for callers that already hold a Retrofit. It uses no provider and
     * performs no null check, so whatever the module returns is returned as is.
     */
    public static RequestService proxyProvideRequestService(ServiceModule module, Retrofit retrofit) {
        return module.provideRequestService(retrofit);
    }
}
