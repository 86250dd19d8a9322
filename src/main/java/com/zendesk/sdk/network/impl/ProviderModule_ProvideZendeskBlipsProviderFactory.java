/*
 * Builds a BlipsProvider on demand. Seven providers are stored at construction, and each get()
 * resolves a BaseProvider, BlipsService, Locale, IdentityStorage, Serializer, DeviceInfo and app
 * id string. These go to ProviderModule.provideZendeskBlipsProvider. The BaseProvider argument is
 * the type the base-provider factory returns, and it is resolved first, before the other six. A
 * null result from the module becomes a NullPointerException, while the static proxy skips both
 * the providers and that check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.storage.IdentityStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.Locale;

import javax.inject.Provider;

public final class ProviderModule_ProvideZendeskBlipsProviderFactory
    implements Factory<BlipsProvider> {
  public final ProviderModule module;
  public final Provider<BaseProvider> baseProvider;
  public final Provider<BlipsService> blipsServiceProvider;
  public final Provider<Locale> localeProvider;
  public final Provider<IdentityStorage> identityStorageProvider;
  public final Provider<Serializer> serializerProvider;
  public final Provider<DeviceInfo> deviceInfoProvider;
  /**
   * The compiler sees only a String here, so it cannot tell whether the String the injector
   * supplies is the intended app id.
   */
  public final Provider<String> appIdProvider;

  public ProviderModule_ProvideZendeskBlipsProviderFactory(ProviderModule module,
      Provider<BaseProvider> baseProvider, Provider<BlipsService> blipsServiceProvider,
      Provider<Locale> localeProvider, Provider<IdentityStorage> identityStorageProvider,
      Provider<Serializer> serializerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<String> appIdProvider) {
    this.module = module;
    this.baseProvider = baseProvider;
    this.blipsServiceProvider = blipsServiceProvider;
    this.localeProvider = localeProvider;
    this.identityStorageProvider = identityStorageProvider;
    this.serializerProvider = serializerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public BlipsProvider get() {
    // Arguments are taken left to right, with one get() per provider on every call, and this
    // factory caches nothing between calls.
    BlipsProvider provider =
        module.provideZendeskBlipsProvider(baseProvider.get(), blipsServiceProvider.get(), localeProvider.get(), identityStorageProvider.get(), serializerProvider.get(), deviceInfoProvider.get(), appIdProvider.get());
    // Ensures get() never returns null: a null from the module is turned into a
    // NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<BlipsProvider> create(ProviderModule module,
      Provider<BaseProvider> baseProvider, Provider<BlipsService> blipsServiceProvider,
      Provider<Locale> localeProvider, Provider<IdentityStorage> identityStorageProvider,
      Provider<Serializer> serializerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<String> appIdProvider) {
    return new ProviderModule_ProvideZendeskBlipsProviderFactory(module, baseProvider, blipsServiceProvider, localeProvider, identityStorageProvider, serializerProvider, deviceInfoProvider, appIdProvider);
  }

  /** Proxies {@link ProviderModule#provideZendeskBlipsProvider(BaseProvider, BlipsService, Locale, IdentityStorage, Serializer, DeviceInfo, String)}. */
  public static BlipsProvider proxyProvideZendeskBlipsProvider(ProviderModule instance,
      BaseProvider baseProvider, Object blipsService, Locale locale,
      IdentityStorage identityStorage, Object serializer,  DeviceInfo deviceInfo,String appId) {
    // The blips service and serializer arrive as Object and are cast here, so any other type fails
    // with ClassCastException at this call rather than at compile time. The result is returned
    // without a null check.
    return instance.provideZendeskBlipsProvider(baseProvider, (BlipsService) blipsService, locale, identityStorage, (Serializer) serializer, deviceInfo, appId);
  }
}
