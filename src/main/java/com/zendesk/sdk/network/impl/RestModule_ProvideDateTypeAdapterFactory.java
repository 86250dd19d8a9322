/*
 * Supplies the Date TypeAdapter used when building Gson by calling
 * RestModule.provideDateTypeAdapter on each get(). That method takes no inputs, so the factory
 * holds only the module. Each call yields a new ZendeskDateTypeAdapter, and a null result is
 * rejected with a NullPointerException.
 */
package com.zendesk.sdk.network.impl;

import com.google.gson.TypeAdapter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.Date;

public final class RestModule_ProvideDateTypeAdapterFactory
    implements Factory<TypeAdapter<Date>> {
  public final RestModule module;

  public RestModule_ProvideDateTypeAdapterFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapter<Date> get() {
    TypeAdapter<Date> typeAdapter = module.provideDateTypeAdapter();
    Preconditions.checkNotNull(typeAdapter, "Cannot return null from a non-@Nullable @Provides method");
    return typeAdapter;
  }

  public static Factory<TypeAdapter<Date>> create(RestModule module) {
    return new RestModule_ProvideDateTypeAdapterFactory(module);
  }

  /** Proxies {@link RestModule#provideDateTypeAdapter()}. */
  public static TypeAdapter<Date> proxyProvideDateTypeAdapter(RestModule instance) {
    // Calls the module directly, bypassing the null check that get() performs.
    return instance.provideDateTypeAdapter();
  }
}
