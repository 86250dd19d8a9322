/*
 * Supplies a SettingsHelper by fetching a BaseProvider from the held provider and handing it to
 * the module's settings-helper method. get() refuses a null helper. The static proxy takes the
 * BaseProvider straight from the caller and does no null check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.SettingsHelper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderModule_InjectZendeskSettingsHelperFactory
    implements Factory<SettingsHelper> {
  public final ProviderModule module;

  public final Provider<BaseProvider> baseProvider;

  public ProviderModule_InjectZendeskSettingsHelperFactory(
      ProviderModule module, Provider<BaseProvider> baseProvider) {
    this.module = module;
    this.baseProvider = baseProvider;
  }

  @Override
  public SettingsHelper get() {
    // The BaseProvider is looked up on each get(), so whether the same instance comes back depends
    // on how that binding is set up.
    SettingsHelper helper = module.injectZendeskSettingsHelper(baseProvider.get());
    // A null helper stops here with a NullPointerException instead of reaching callers.
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static Factory<SettingsHelper> create(
      ProviderModule module, Provider<BaseProvider> baseProvider) {
    return new ProviderModule_InjectZendeskSettingsHelperFactory(module, baseProvider);
  }

  /** Proxies {@link ProviderModule#injectZendeskSettingsHelper(BaseProvider)}. */
  public static SettingsHelper proxyInjectZendeskSettingsHelper(
      ProviderModule instance, BaseProvider baseProvider) {
    return instance.injectZendeskSettingsHelper(baseProvider);
  }
}
