/*
 * Builds the Retrofit instance from a base URL string, the Gson converter factory and the
 * OkHttpClient. Each get() resolves the three in that order and passes them to
 * RestModule.provideRestAdapter. It throws NullPointerException if the module returns null. Every
 * call yields a new Retrofit, and through okHttpClientProvider possibly a new client too.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RestModule_ProvideRestAdapterFactory
    implements Factory<Retrofit> {
  public final RestModule module;
  /**
   * The base URL. Retrofit rejects it with IllegalArgumentException unless it is a valid HTTP or
   * HTTPS URL whose path ends with a slash, so a bad value surfaces at get(), not at construction.
   */
  public final Provider<String> urlProvider;
  public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;

  public RestModule_ProvideRestAdapterFactory(RestModule module,
      Provider<String> urlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so callers needing one shared Retrofit must keep the returned
    // instance.
    Retrofit retrofit = module.provideRestAdapter(urlProvider.get(), gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static Factory<Retrofit> create(RestModule module, Provider<String> urlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRestAdapterFactory(module, urlProvider, gsonConverterFactoryProvider, okHttpClientProvider);
  }

  /** Proxies {@link RestModule#provideRestAdapter(String, GsonConverterFactory, OkHttpClient)}. */
  public static Retrofit proxyProvideRestAdapter(RestModule instance,
      String zendeskUrl, GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {
    // Same construction as get(), but without resolving providers or checking the result for null.
    return instance.provideRestAdapter(zendeskUrl, gsonConverterFactory, okHttpClient);
  }
}
