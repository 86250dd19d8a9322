/*
 * Produces a PushRegistrationService for Dagger. Each get() fetches a Retrofit from the provider,
 * asks ServiceModule.providePushRegistrationService for the proxy and checks it for null before
 * returning it. create() assembles the factory from its module and provider. The static proxy
 * method offers the same module call without a provider.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.PushRegistrationService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePushRegistrationServiceFactory
        implements Factory<PushRegistrationService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvidePushRegistrationServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PushRegistrationService get() {
        // The provider is queried on every call, and nothing here caches the resulting service.
        PushRegistrationService service = module.providePushRegistrationService(retrofitProvider.get());
        // A null result raises NullPointerException with this message.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<PushRegistrationService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvidePushRegistrationServiceFactory(module, retrofitProvider);
    }

    public static PushRegistrationService proxyProvidePushRegistrationService(
            ServiceModule module, Retrofit retrofit) {
        return module.providePushRegistrationService(retrofit);
    }
}
