/*
 * Assembles a ProviderStore from eight providers: user, help center, push registration, request,
 * upload, SDK settings, network info and settings helper. Each one is taken from its own Provider
 * during get() and passed in that order to the module's provideProviderStore. get() fails on a
 * null store. create() wraps the constructor, and the proxy passes eight ready-made values
 * straight through with no casts and no null check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.NetworkInfoProvider;
import com.zendesk.sdk.network.PushRegistrationProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.network.SettingsHelper;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.sdk.network.UserProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_ProvideProviderStoreFactory
    implements Factory<ProviderStore> {
  public final ProviderModule module;

  /**
   * Each of the eight provider fields is resolved only when get() runs, not at construction.
   * Building this factory therefore does not build any provider.
   */
  public final Provider<UserProvider> userProvider;

  public final Provider<HelpCenterProvider> helpCenterProvider;

  public final Provider<PushRegistrationProvider> pushRegistrationProvider;

  public final Provider<RequestProvider> requestProvider;

  public final Provider<UploadProvider> uploadProvider;

  public final Provider<SdkSettingsProvider> sdkSettingsProvider;

  public final Provider<NetworkInfoProvider> networkInfoProvider;

  public final Provider<SettingsHelper> settingsHelperProvider;

  /**
   * Parameters must arrive in this exact order. Every type is distinct, so a mix-up fails to
   * compile rather than silently wiring the wrong dependency.
   */
  public ProviderModule_ProvideProviderStoreFactory(
      ProviderModule module,
      Provider<UserProvider> userProvider,
      Provider<HelpCenterProvider> helpCenterProvider,
      Provider<PushRegistrationProvider> pushRegistrationProvider,
      Provider<RequestProvider> requestProvider,
      Provider<UploadProvider> uploadProvider,
      Provider<SdkSettingsProvider> sdkSettingsProvider,
      Provider<NetworkInfoProvider> networkInfoProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.helpCenterProvider = helpCenterProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
    this.requestProvider = requestProvider;
    this.uploadProvider = uploadProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public ProviderStore get() {
    // The eight get() calls run top to bottom, starting with the user provider and ending with the
    // settings helper. If, for example, the fourth one (the request provider) throws, the later
    // four are never fetched and no store is built.
    ProviderStore store =
        module.provideProviderStore(
            userProvider.get(),
            helpCenterProvider.get(),
            pushRegistrationProvider.get(),
            requestProvider.get(),
            uploadProvider.get(),
            sdkSettingsProvider.get(),
            networkInfoProvider.get(),
            settingsHelperProvider.get());
    // Throws NullPointerException with this message when the module returns null. The proxy below
    // has no such check.
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  /**
   * This static method only forwards to the constructor, so the same argument order applies.
   */
  public static Factory<ProviderStore> create(
      ProviderModule module,
      Provider<UserProvider> userProvider,
      Provider<HelpCenterProvider> helpCenterProvider,
      Provider<PushRegistrationProvider> pushRegistrationProvider,
      Provider<RequestProvider> requestProvider,
      Provider<UploadProvider> uploadProvider,
      Provider<SdkSettingsProvider> sdkSettingsProvider,
      Provider<NetworkInfoProvider> networkInfoProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    return new ProviderModule_ProvideProviderStoreFactory(
        module,
        userProvider,
        helpCenterProvider,
        pushRegistrationProvider,
        requestProvider,
        uploadProvider,
        sdkSettingsProvider,
        networkInfoProvider,
        settingsHelperProvider);
  }

  /**
   * Proxies {@link ProviderModule#provideProviderStore(UserProvider, HelpCenterProvider,
   * PushRegistrationProvider, RequestProvider, UploadProvider, SdkSettingsProvider,
   * NetworkInfoProvider, SettingsHelper)}.
   */
  public static ProviderStore proxyProvideProviderStore(
      ProviderModule instance,
      UserProvider userProvider,
      HelpCenterProvider helpCenterProvider,
      PushRegistrationProvider pushRegistrationProvider,
      RequestProvider requestProvider,
      UploadProvider uploadProvider,
      SdkSettingsProvider sdkSettingsProvider,
      NetworkInfoProvider networkInfoProvider,
      SettingsHelper settingsHelper) {
    // All arguments are already typed, so unlike the other proxies nothing is cast here.
    return instance.provideProviderStore(
        userProvider,
        helpCenterProvider,
        pushRegistrationProvider,
        requestProvider,
        uploadProvider,
        sdkSettingsProvider,
        networkInfoProvider,
        settingsHelper);
  }
}
