/*
 * Builds a UserProvider from a BaseProvider and a user service, each taken from its own Provider
 * when get() runs, and passes both to the module's injectUserProvider. create() is only a static
 * shortcut for the constructor. The proxy takes the two values directly from the caller, casts the
 * service and skips the null check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.UserProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_InjectUserProviderFactory implements Factory<UserProvider> {
    public final ProviderModule module;

    public final Provider<BaseProvider> baseProvider;

    public final Provider<ZendeskUserService> userServiceProvider;

    public ProviderModule_InjectUserProviderFactory(
            ProviderModule module,
            Provider<BaseProvider> baseProvider,
            Provider<ZendeskUserService> userServiceProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public UserProvider get() {
        // Java evaluates arguments left to right, so the BaseProvider is fetched before the
        // service. Both are fetched again on every call.
        UserProvider provider = this.module.injectUserProvider(this.baseProvider.get(), this.userServiceProvider.get());
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    public static Factory<UserProvider> create(ProviderModule module, Provider<BaseProvider> baseProvider, Provider<ZendeskUserService> userServiceProvider) {
        return new ProviderModule_InjectUserProviderFactory(module, baseProvider, userServiceProvider);
    }

    /**
     * The service arrives typed as Object and is cast here, so any other type throws
     * ClassCastException. A null passes the cast and reaches the module unchanged.
     */
    public static UserProvider proxyInjectUserProvider(ProviderModule instance, BaseProvider baseProvider, Object userService) {
        return instance.injectUserProvider(baseProvider, (ZendeskUserService) userService);
    }
}
