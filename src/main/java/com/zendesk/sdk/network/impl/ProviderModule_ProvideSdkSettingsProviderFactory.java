/*
 * Produces an SdkSettingsProvider from a settings service, a locale tag string, settings storage
 * and an app id string. get() fetches each from its Provider on every call, passes them to the
 * module's provideSdkSettingsProvider and throws if the result is null. The static proxy takes the
 * values from the caller, casts the service from Object and returns the module's result unchecked.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.SdkSettingsStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_ProvideSdkSettingsProviderFactory
    implements Factory<SdkSettingsProvider> {
  public final ProviderModule module;

  public final Provider<ZendeskSdkSettingsService> sdkSettingsServiceProvider;

  /**
   * The locale tag and the app id are both supplied as Provider<String>. Only their position tells
   * them apart.
   */
  public final Provider<String> localeTagProvider;

  public final Provider<SdkSettingsStorage> sdkSettingsStorageProvider;

  public final Provider<String> appIdProvider;

  /**
   * Because the second and fifth parameters share the type Provider<String>, swapping the locale
   * tag and app id providers still compiles. The module would then receive the app id as its
   * locale tag, and the reverse.
   */
  public ProviderModule_ProvideSdkSettingsProviderFactory(
      ProviderModule module,
      Provider<ZendeskSdkSettingsService> sdkSettingsServiceProvider,
      Provider<String> localeTagProvider,
      Provider<SdkSettingsStorage> sdkSettingsStorageProvider,
      Provider<String> appIdProvider) {
    this.module = module;
    this.sdkSettingsServiceProvider = sdkSettingsServiceProvider;
    this.localeTagProvider = localeTagProvider;
    this.sdkSettingsStorageProvider = sdkSettingsStorageProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public SdkSettingsProvider get() {
    // Fetch order follows argument order: service, locale tag, storage, app id. A throw from any
    // of them stops the rest.
    SdkSettingsProvider provider =
        module.provideSdkSettingsProvider(
            sdkSettingsServiceProvider.get(),
            localeTagProvider.get(),
            sdkSettingsStorageProvider.get(),
            appIdProvider.get());
    // Rejects a null SdkSettingsProvider with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<SdkSettingsProvider> create(
      ProviderModule module,
      Provider<ZendeskSdkSettingsService> sdkSettingsServiceProvider,
      Provider<String> localeTagProvider,
      Provider<SdkSettingsStorage> sdkSettingsStorageProvider,
      Provider<String> appIdProvider) {
    return new ProviderModule_ProvideSdkSettingsProviderFactory(
        module,
        sdkSettingsServiceProvider,
        localeTagProvider,
        sdkSettingsStorageProvider,
        appIdProvider);
  }

  /** Proxies {@link ProviderModule#provideSdkSettingsProvider(ZendeskSdkSettingsService, String, SdkSettingsStorage, String)}. */
  public static SdkSettingsProvider proxyProvideSdkSettingsProvider(
      ProviderModule instance,
      Object sdkSettingsService,
      String localeTag,
      SdkSettingsStorage sdkSettingsStorage,
      String appId) {
    // The cast throws ClassCastException for any other type. Both strings are forwarded as given,
    // null included.
    return instance.provideSdkSettingsProvider(
        (ZendeskSdkSettingsService) sdkSettingsService, localeTag, sdkSettingsStorage, appId);
  }
}
