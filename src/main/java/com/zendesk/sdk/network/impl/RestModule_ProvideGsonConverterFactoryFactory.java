/*
 * Wraps the configured Gson in a Retrofit GsonConverterFactory, which
 * RestModule_ProvideRestAdapterFactory then installs on the Retrofit builder. Each get() resolves
 * Gson from gsonProvider, passes it to RestModule.provideGsonConverterFactory, and rejects a null
 * result with a NullPointerException.
 */
package com.zendesk.sdk.network.impl;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RestModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  public final RestModule module;
  /**
   * The Gson this yields decides JSON field naming and Date handling for that Retrofit's request
   * and response bodies, since the converter uses it in both directions.
   */
  public final Provider<Gson> gsonProvider;

  public RestModule_ProvideGsonConverterFactoryFactory(RestModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    GsonConverterFactory factory = module.provideGsonConverterFactory(gsonProvider.get());
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  public static Factory<GsonConverterFactory> create(RestModule module,
      Provider<Gson> gsonProvider) {
    return new RestModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link RestModule#provideGsonConverterFactory(Gson)}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(RestModule instance,
      Gson gson) {
    // No null check on this path, unlike get().
    return instance.provideGsonConverterFactory(gson);
  }
}
