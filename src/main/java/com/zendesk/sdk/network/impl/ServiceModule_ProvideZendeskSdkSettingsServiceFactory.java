/*
 * Gives Dagger a ZendeskSdkSettingsService. get() pulls a SdkSettingsService from its provider,
 * passes it to ServiceModule.provideZendeskSdkSettingsService to be wrapped, and throws
 * NullPointerException if the wrapper is null. create() builds the factory from the module and
 * provider.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.SdkSettingsService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideZendeskSdkSettingsServiceFactory
        implements Factory<ZendeskSdkSettingsService> {
    public final ServiceModule module;

    public final Provider<SdkSettingsService> serviceProvider;

    public ServiceModule_ProvideZendeskSdkSettingsServiceFactory(
            ServiceModule module, Provider<SdkSettingsService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ZendeskSdkSettingsService get() {
        // The inner service comes from the provider on each call, so whether the wrapper shares it
        // with other consumers depends on that provider.
        ZendeskSdkSettingsService service = module.provideZendeskSdkSettingsService(serviceProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<ZendeskSdkSettingsService> create(
            ServiceModule module, Provider<SdkSettingsService> serviceProvider) {
        return new ServiceModule_ProvideZendeskSdkSettingsServiceFactory(module, serviceProvider);
    }

    public static ZendeskSdkSettingsService proxyProvideZendeskSdkSettingsService(
            ServiceModule module, SdkSettingsService service) {
        // Direct wrap of an existing SdkSettingsService, with no provider and no null check.
        return module.provideZendeskSdkSettingsService(service);
    }
}
