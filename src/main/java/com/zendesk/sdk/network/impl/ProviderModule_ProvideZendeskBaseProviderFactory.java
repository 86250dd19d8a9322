/*
 * Builds a BaseProvider on demand for dependency injection. The constructor only stores the module
 * and four providers. Each get() pulls one AccessProvider, SdkSettingsStorage, IdentityStorage and
 * SdkSettingsProvider, passes them to ProviderModule.provideZendeskBaseProvider, and rejects a
 * null result. create() is the factory entry point, and the static proxy calls the module method
 * directly with arguments the caller already has.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.SdkSettingsStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_ProvideZendeskBaseProviderFactory
    implements Factory<BaseProvider> {
  public final ProviderModule module;
  public final Provider<AccessProvider> accessProvider;
  public final Provider<SdkSettingsStorage> sdkSettingsStorageProvider;
  public final Provider<IdentityStorage> identityStorageProvider;
  public final Provider<SdkSettingsProvider> sdkSettingsProvider;

  /**
   * Nothing is resolved here, because the providers are only called in get(), so building this
   * factory never triggers creation of its dependencies.
   */
  public ProviderModule_ProvideZendeskBaseProviderFactory(ProviderModule module,
      Provider<AccessProvider> accessProvider,
      Provider<SdkSettingsStorage> sdkSettingsStorageProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<SdkSettingsProvider> sdkSettingsProvider) {
    this.module = module;
    this.accessProvider = accessProvider;
    this.sdkSettingsStorageProvider = sdkSettingsStorageProvider;
    this.identityStorageProvider = identityStorageProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
  }

  @Override
  public BaseProvider get() {
    // The four providers are called left to right in parameter order, once per get(). This factory
    // keeps no result, so any reuse of one instance must come from the module or from the
    // providers themselves.
    BaseProvider provider =
        module.provideZendeskBaseProvider(accessProvider.get(), sdkSettingsStorageProvider.get(), identityStorageProvider.get(), sdkSettingsProvider.get());
    // A null from the module ends here with a NullPointerException carrying this message, so
    // callers of get() never receive null.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<BaseProvider> create(ProviderModule module,
      Provider<AccessProvider> accessProvider,
      Provider<SdkSettingsStorage> sdkSettingsStorageProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<SdkSettingsProvider> sdkSettingsProvider) {
    return new ProviderModule_ProvideZendeskBaseProviderFactory(module, accessProvider, sdkSettingsStorageProvider, identityStorageProvider, sdkSettingsProvider);
  }

  /** Proxies {@link ProviderModule#provideZendeskBaseProvider(AccessProvider, SdkSettingsStorage, IdentityStorage, SdkSettingsProvider)}. */
  public static BaseProvider proxyProvideZendeskBaseProvider(ProviderModule instance,
      AccessProvider accessProvider, SdkSettingsStorage sdkSettingsStorage, IdentityStorage identityStorage, SdkSettingsProvider sdkSettingsProvider) {
    // Unlike get(), this path does not check the module's result for null.
    return instance.provideZendeskBaseProvider(accessProvider, sdkSettingsStorage, identityStorage, sdkSettingsProvider);
  }
}
