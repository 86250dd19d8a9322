/*
 * Supplies the DefaultZendeskUnauthorizedInterceptor, which the OkHttpClient registers first among
 * its application interceptors. Each get() resolves the SdkStorage and then the Cache, in that
 * order, and passes both to RestModule.provideDefaultZendeskUnauthorizedInterceptor. It throws
 * NullPointerException if the module returns null.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.storage.SdkStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;

public final class RestModule_ProvideDefaultZendeskUnauthorizedInterceptorFactory
    implements Factory<DefaultZendeskUnauthorizedInterceptor> {
  public final RestModule module;
  public final Provider<SdkStorage> sdkStorageProvider;
  /**
   * Whether this yields the same Cache object given to the OkHttpClient factory depends on the
   * binding behind this provider. RestModule.provideCache alone makes a new Cache each time.
   */
  public final Provider<Cache> cacheProvider;

  public RestModule_ProvideDefaultZendeskUnauthorizedInterceptorFactory(RestModule module,
      Provider<SdkStorage> sdkStorageProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.sdkStorageProvider = sdkStorageProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DefaultZendeskUnauthorizedInterceptor get() {
    DefaultZendeskUnauthorizedInterceptor interceptor =
        module.provideDefaultZendeskUnauthorizedInterceptor(sdkStorageProvider.get(), cacheProvider.get());
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static Factory<DefaultZendeskUnauthorizedInterceptor> create(RestModule module,
      Provider<SdkStorage> sdkStorageProvider, Provider<Cache> cacheProvider) {
    return new RestModule_ProvideDefaultZendeskUnauthorizedInterceptorFactory(module, sdkStorageProvider, cacheProvider);
  }

  /** Proxies {@link RestModule#provideDefaultZendeskUnauthorizedInterceptor(SdkStorage, Cache)}. */
  public static DefaultZendeskUnauthorizedInterceptor proxyProvideDefaultZendeskUnauthorizedInterceptor(
      RestModule instance, SdkStorage sdkStorage, Cache cache) {
    // Calls the module directly, with no null check on the result.
    return instance.provideDefaultZendeskUnauthorizedInterceptor(sdkStorage, cache);
  }
}
