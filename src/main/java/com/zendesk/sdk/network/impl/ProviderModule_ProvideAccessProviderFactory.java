/*
 * Produces an AccessProvider by fetching identity storage and an access service from their
 * providers and passing them to the module's provideAccessProvider. get() fetches both
 * dependencies on each call and rejects a null result. The static proxy takes the two dependencies
 * from the caller, casts the service from Object and returns the module's result without checking
 * it.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.storage.IdentityStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_ProvideAccessProviderFactory
    implements Factory<AccessProvider> {
  public final ProviderModule module;

  public final Provider<IdentityStorage> identityStorageProvider;

  public final Provider<ZendeskAccessService> zendeskAccessServiceProvider;

  public ProviderModule_ProvideAccessProviderFactory(
      ProviderModule module,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<ZendeskAccessService> zendeskAccessServiceProvider) {
    this.module = module;
    this.identityStorageProvider = identityStorageProvider;
    this.zendeskAccessServiceProvider = zendeskAccessServiceProvider;
  }

  @Override
  public AccessProvider get() {
    // Identity storage is resolved before the access service, following argument order. If either
    // provider throws, the module method is never reached.
    AccessProvider provider =
        module.provideAccessProvider(
            identityStorageProvider.get(), zendeskAccessServiceProvider.get());
    // A null AccessProvider from the module becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<AccessProvider> create(
      ProviderModule module,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<ZendeskAccessService> zendeskAccessServiceProvider) {
    return new ProviderModule_ProvideAccessProviderFactory(
        module, identityStorageProvider, zendeskAccessServiceProvider);
  }

  /** Proxies {@link ProviderModule#provideAccessProvider(IdentityStorage, ZendeskAccessService)}. */
  public static AccessProvider proxyProvideAccessProvider(
      ProviderModule instance,
      IdentityStorage identityStorage,
      Object zendeskAccessService) {
    // The cast throws ClassCastException if the object is not the access service type. A null
    // passes through to the module.
    return instance.provideAccessProvider(identityStorage, (ZendeskAccessService) zendeskAccessService);
  }
}
