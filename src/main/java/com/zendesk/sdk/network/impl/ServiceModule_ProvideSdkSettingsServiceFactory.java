/*
 * Supplies a SdkSettingsService to Dagger. On each get() it fetches a Retrofit from the provider,
 * lets ServiceModule.provideSdkSettingsService create the proxy, and verifies the result is
 * non-null. create() builds the factory, and the static proxy exposes the bare module call.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.SdkSettingsService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSdkSettingsServiceFactory
        implements Factory<SdkSettingsService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideSdkSettingsServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SdkSettingsService get() {
        // The Retrofit is read at call time rather than stored, so swapping what the provider
        // returns changes which Retrofit builds the service.
        SdkSettingsService service = module.provideSdkSettingsService(retrofitProvider.get());
        // A null service aborts with NullPointerException here.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<SdkSettingsService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideSdkSettingsServiceFactory(module, retrofitProvider);
    }

    public static SdkSettingsService proxyProvideSdkSettingsService(ServiceModule module, Retrofit retrofit) {
        return module.provideSdkSettingsService(retrofit);
    }
}
