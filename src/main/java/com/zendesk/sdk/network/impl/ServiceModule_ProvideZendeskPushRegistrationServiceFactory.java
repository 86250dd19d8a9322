/*
 * Supplies a ZendeskPushRegistrationService by reading a PushRegistrationService from its provider
 * and handing it to ServiceModule.provideZendeskPushRegistrationService, which wraps it. Since the
 * dependency is a Provider, and Dagger's Factory extends Provider, a PushRegistrationService
 * factory can sit behind it. get() reads that provider on every call and rejects a null result.
 * create() assembles the factory.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.PushRegistrationService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideZendeskPushRegistrationServiceFactory
        implements Factory<ZendeskPushRegistrationService> {
    public final ServiceModule module;

    public final Provider<PushRegistrationService> serviceProvider;

    public ServiceModule_ProvideZendeskPushRegistrationServiceFactory(
            ServiceModule module, Provider<PushRegistrationService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ZendeskPushRegistrationService get() {
        // The inner service is fetched first, so any failure in its provider surfaces before the
        // wrapper is built.
        ZendeskPushRegistrationService service =
                module.provideZendeskPushRegistrationService(serviceProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<ZendeskPushRegistrationService> create(
            ServiceModule module, Provider<PushRegistrationService> serviceProvider) {
        return new ServiceModule_ProvideZendeskPushRegistrationServiceFactory(
                module, serviceProvider);
    }

    public static ZendeskPushRegistrationService proxyProvideZendeskPushRegistrationService(
            ServiceModule module, PushRegistrationService service) {
        // Wraps the given service directly and bypasses the null check done in get().
        return module.provideZendeskPushRegistrationService(service);
    }
}
