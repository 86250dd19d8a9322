/*
 * Provides a ZendeskAccessService by fetching an AccessService from its provider and letting
 * ServiceModule wrap it. The dependency is typed as a Provider, which Dagger's Factory interface
 * extends, so an AccessService factory can fill that slot. get() reads the provider on each call
 * and throws NullPointerException on a null wrapper. create() builds the factory.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideZendeskAccessServiceFactory
        implements Factory<ZendeskAccessService> {
    public final ServiceModule module;

    public final Provider<AccessService> accessServiceProvider;

    public ServiceModule_ProvideZendeskAccessServiceFactory(
            ServiceModule module, Provider<AccessService> accessServiceProvider) {
        this.module = module;
        this.accessServiceProvider = accessServiceProvider;
    }

    @Override
    public ZendeskAccessService get() {
        ZendeskAccessService service = module.provideZendeskAccessService(accessServiceProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<ZendeskAccessService> create(
            ServiceModule module, Provider<AccessService> accessServiceProvider) {
        return new ServiceModule_ProvideZendeskAccessServiceFactory(module, accessServiceProvider);
    }

    public static ZendeskAccessService proxyProvideZendeskAccessService(
            ServiceModule module, AccessService accessService) {
        // Wraps an AccessService the caller already holds, with no provider lookup and no null
        // check.
        return module.provideZendeskAccessService(accessService);
    }
}
