/*
 * Provides an UploadService for Dagger. get() takes a Retrofit from its provider, hands it to
 * ServiceModule.provideUploadService and returns the result only if it is non-null. create() wraps
 * a module and provider in a new factory.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UploadService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUploadServiceFactory implements Factory<UploadService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUploadServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UploadService get() {
        // The provider is asked afresh on every get(), and no service is kept in a field.
        UploadService service = module.provideUploadService(retrofitProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<UploadService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUploadServiceFactory(module, retrofitProvider);
    }

    public static UploadService proxyProvideUploadService(ServiceModule module, Retrofit retrofit) {
        // Skips the provider and the null check and forwards the given Retrofit straight to the
        // module.
        return module.provideUploadService(retrofit);
    }
}
