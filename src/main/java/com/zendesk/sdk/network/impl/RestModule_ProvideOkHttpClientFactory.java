/*
 * Assembles the OkHttpClient that Retrofit uses. Each get() resolves the unauthorized interceptor,
 * request interceptor, logging interceptor, caching interceptor, connection specs and cache, in
 * that order. These go to RestModule.provideOkHttpClient, which registers the first three as
 * application interceptors in that order, adds the caching one as a network interceptor, and sets
 * 30-second timeouts. Every get() builds a new client with its own connection pool, so holding on
 * to one result is what lets connections be reused. A null result throws NullPointerException.
 */
package com.zendesk.sdk.network.impl;

import dagger.internal.Preconditions;
import okhttp3.ConnectionSpec;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final RestModule module;
  /**
   * The interceptor from this provider becomes the outermost application interceptor of the
   * client.
   */
  public final Provider<DefaultZendeskUnauthorizedInterceptor>
          defaultZendeskUnauthorizedInterceptorProvider;
  public final Provider<ZendeskRequestInterceptor> zendeskRequestInterceptorProvider;
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  /**
   * The interceptor from this provider runs as a network interceptor, so it is skipped for
   * responses served from the cache.
   */
  public final Provider<HelpCenterCachingInterceptor> helpCenterCachingInterceptorProvider;
  /**
   * Decides which TLS and cleartext connection configurations the client may use.
   */
  public final Provider<List<ConnectionSpec>> connectionSpecsProvider;
  /**
   * The Cache the client stores responses in, resolved separately from any Cache the unauthorized
   * interceptor's own provider supplies.
   */
  public final Provider<Cache> cacheProvider;

  public RestModule_ProvideOkHttpClientFactory(RestModule module,
      Provider<DefaultZendeskUnauthorizedInterceptor> defaultZendeskUnauthorizedInterceptorProvider,
      Provider<ZendeskRequestInterceptor> zendeskRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HelpCenterCachingInterceptor> helpCenterCachingInterceptorProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.defaultZendeskUnauthorizedInterceptorProvider = defaultZendeskUnauthorizedInterceptorProvider;
    this.zendeskRequestInterceptorProvider = zendeskRequestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.helpCenterCachingInterceptorProvider = helpCenterCachingInterceptorProvider;
    this.connectionSpecsProvider = connectionSpecsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Dependencies are resolved left to right: unauthorized, request, logging, caching, specs,
    // then cache. Resolving the unauthorized interceptor may itself request a Cache through its
    // own provider, apart from the cacheProvider.get() done here.
    OkHttpClient client = module.provideOkHttpClient(defaultZendeskUnauthorizedInterceptorProvider.get(),
        zendeskRequestInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(),
        helpCenterCachingInterceptorProvider.get(),
        connectionSpecsProvider.get(),
        cacheProvider.get());
    // Throws NullPointerException with this message if the module returned null, so get() never
    // returns null.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public static Factory<OkHttpClient> create(RestModule module,
      Provider<DefaultZendeskUnauthorizedInterceptor> defaultZendeskUnauthorizedInterceptorProvider,
      Provider<ZendeskRequestInterceptor> zendeskRequestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HelpCenterCachingInterceptor> helpCenterCachingInterceptorProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<Cache> cacheProvider) {
    return new RestModule_ProvideOkHttpClientFactory(module,
        defaultZendeskUnauthorizedInterceptorProvider,
        zendeskRequestInterceptorProvider, httpLoggingInterceptorProvider, helpCenterCachingInterceptorProvider,
        connectionSpecsProvider, cacheProvider);
  }

  /** Proxies {@link RestModule#provideOkHttpClient(DefaultZendeskUnauthorizedInterceptor, ZendeskRequestInterceptor, HttpLoggingInterceptor, HelpCenterCachingInterceptor, List, Cache)}. */
  public static OkHttpClient proxyProvideOkHttpClient(RestModule instance,
      DefaultZendeskUnauthorizedInterceptor defaultZendeskUnauthorizedInterceptor,
      ZendeskRequestInterceptor zendeskRequestInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      Object helpCenterCachingInterceptor, List<ConnectionSpec> specs, Cache cache) {
    // The caching interceptor comes in as Object and is cast here, so any other type fails with
    // ClassCastException. This path also skips the null check.
    return instance.provideOkHttpClient(defaultZendeskUnauthorizedInterceptor, zendeskRequestInterceptor, httpLoggingInterceptor, (HelpCenterCachingInterceptor) helpCenterCachingInterceptor, specs, cache);
  }
}
