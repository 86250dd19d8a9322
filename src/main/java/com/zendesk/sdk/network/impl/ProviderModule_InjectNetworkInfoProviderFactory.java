/*
 * Builds a network-info provider on demand by taking a Context from the held Context provider and
 * passing it to the module's injectNetworkInfoProvider method. The instance method get() rejects a
 * null result. The static proxy calls the same module method with a Context supplied by the caller
 * and returns whatever comes back, without any null check.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.network.NetworkInfoProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_InjectNetworkInfoProviderFactory
    implements Factory<NetworkInfoProvider> {
  public final ProviderModule module;

  public final Provider<Context> contextProvider;

  public ProviderModule_InjectNetworkInfoProviderFactory(
      ProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInfoProvider get() {
    // A Context is fetched again on every get() call, and nothing here caches either the Context
    // or the provider built from it.
    NetworkInfoProvider provider = module.injectNetworkInfoProvider(contextProvider.get());
    // Throws NullPointerException with this message if the module returned null.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<NetworkInfoProvider> create(
      ProviderModule module, Provider<Context> contextProvider) {
    return new ProviderModule_InjectNetworkInfoProviderFactory(module, contextProvider);
  }

  /** Proxies {@link ProviderModule#injectNetworkInfoProvider(Context)}. */
  public static NetworkInfoProvider proxyInjectNetworkInfoProvider(
      ProviderModule instance, Context context) {
    return instance.injectNetworkInfoProvider(context);
  }
}
