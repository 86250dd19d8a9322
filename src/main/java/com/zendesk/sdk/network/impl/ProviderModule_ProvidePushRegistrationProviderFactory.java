/*
 * Builds a PushRegistrationProvider from four dependencies: a BaseProvider, a push registration
 * service, identity storage and storage for push registration responses. get() fetches each
 * dependency from its Provider on every call, passes them to the module's
 * providePushRegistrationProvider and throws if the result is null. The static proxy takes the
 * same four values from the caller, casts the service from Object and returns the module's result
 * unchecked.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.PushRegistrationProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.PushRegistrationResponseStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_ProvidePushRegistrationProviderFactory
    implements Factory<PushRegistrationProvider> {
  public final ProviderModule module;

  public final Provider<BaseProvider> baseProvider;

  public final Provider<ZendeskPushRegistrationService> pushRegistrationServiceProvider;

  public final Provider<IdentityStorage> identityStorageProvider;

  /**
   * Source of the storage for push registration responses, handed to the module as its last
   * argument.
   */
  public final Provider<PushRegistrationResponseStorage>
      pushRegistrationResponseStorageProvider;

  /**
   * Only stores the five references. None of the providers is called until get().
   */
  public ProviderModule_ProvidePushRegistrationProviderFactory(
      ProviderModule module,
      Provider<BaseProvider> baseProvider,
      Provider<ZendeskPushRegistrationService> pushRegistrationServiceProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<PushRegistrationResponseStorage> pushRegistrationResponseStorageProvider) {
    this.module = module;
    this.baseProvider = baseProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.identityStorageProvider = identityStorageProvider;
    this.pushRegistrationResponseStorageProvider = pushRegistrationResponseStorageProvider;
  }

  @Override
  public PushRegistrationProvider get() {
    // Dependencies are fetched in argument order: base provider, service, identity storage, then
    // response storage. If one throws, the later ones are skipped and the module is not called.
    PushRegistrationProvider provider =
        module.providePushRegistrationProvider(
            baseProvider.get(),
            pushRegistrationServiceProvider.get(),
            identityStorageProvider.get(),
            pushRegistrationResponseStorageProvider.get());
    // A null provider from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<PushRegistrationProvider> create(
      ProviderModule module,
      Provider<BaseProvider> baseProvider,
      Provider<ZendeskPushRegistrationService> pushRegistrationServiceProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<PushRegistrationResponseStorage> pushRegistrationResponseStorageProvider) {
    return new ProviderModule_ProvidePushRegistrationProviderFactory(
        module,
        baseProvider,
        pushRegistrationServiceProvider,
        identityStorageProvider,
        pushRegistrationResponseStorageProvider);
  }

  /**
   * Proxies {@link ProviderModule#providePushRegistrationProvider(BaseProvider,
   * ZendeskPushRegistrationService, IdentityStorage, PushRegistrationResponseStorage)}.
   */
  public static PushRegistrationProvider proxyProvidePushRegistrationProvider(
      ProviderModule instance,
      BaseProvider baseProvider,
      Object pushRegistrationService,
      IdentityStorage identityStorage,
      PushRegistrationResponseStorage pushRegistrationResponseStorage) {
    // Only the service is cast. A wrong type throws ClassCastException before the module runs,
    // while null is passed through.
    return instance.providePushRegistrationProvider(
        baseProvider,
        (ZendeskPushRegistrationService) pushRegistrationService,
        identityStorage,
        pushRegistrationResponseStorage);
  }
}
