/*
 * Lets Dagger obtain a HelpCenterService. get() pulls a Retrofit from the provider, has
 * ServiceModule.provideHelpCenterService create the endpoint proxy, and throws
 * NullPointerException if the module returns null. create() is the entry point for building the
 * factory from a module and provider.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHelpCenterServiceFactory
        implements Factory<HelpCenterService> {
    public final ServiceModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideHelpCenterServiceFactory(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HelpCenterService get() {
        HelpCenterService service = module.provideHelpCenterService(retrofitProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static Factory<HelpCenterService> create(
            ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideHelpCenterServiceFactory(module, retrofitProvider);
    }

    /**
     * Calls the module directly with a ready Retrofit and bypasses both the provider and the
     * non-null check in get(), so a null from the module passes through unchanged.
     */
    public static HelpCenterService proxyProvideHelpCenterService(ServiceModule module, Retrofit retrofit) {
        return module.provideHelpCenterService(retrofit);
    }
}
