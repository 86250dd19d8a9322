/*
 * Produces a ZendeskUserService by taking a UserService from its provider and letting
 * ServiceModule.provideZendeskUserService wrap it. get() checks the wrapper for null and throws
 * NullPointerException if it is. create() builds the factory. The static proxy wraps a UserService
 * the caller already has.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UserService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideZendeskUserServiceFactory
        implements Factory<ZendeskUserService> {
    public final ServiceModule module;

    public final Provider<UserService> userServiceProvider;

    public ServiceModule_ProvideZendeskUserServiceFactory(
            ServiceModule module, Provider<UserService> userServiceProvider) {
        this.module = module;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public ZendeskUserService get() {
        // The provider is read on every get(), so each call builds a new wrapper through the
        // module.
        ZendeskUserService service = module.provideZendeskUserService(userServiceProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<ZendeskUserService> create(
            ServiceModule module, Provider<UserService> userServiceProvider) {
        return new ServiceModule_ProvideZendeskUserServiceFactory(module, userServiceProvider);
    }

    public static ZendeskUserService proxyProvideZendeskUserService(
            ServiceModule module, UserService userService) {
        return module.provideZendeskUserService(userService);
    }
}
