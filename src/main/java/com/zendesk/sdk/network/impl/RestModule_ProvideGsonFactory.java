/*
 * Supplies the Gson instance. Each get() resolves the Date TypeAdapter and hands it to
 * RestModule.provideGson, which builds Gson with snake_case field names and that adapter
 * registered. It throws NullPointerException if the result is null.
 */
package com.zendesk.sdk.network.impl;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.Date;

import javax.inject.Provider;

public final class RestModule_ProvideGsonFactory implements Factory<Gson> {
  public final RestModule module;
  /**
   * Resolved on each get(). If this provider calls RestModule directly, every Gson built gets its
   * own new adapter object.
   */
  public final Provider<TypeAdapter<Date>> dateTypeAdapterProvider;

  public RestModule_ProvideGsonFactory(RestModule module,
      Provider<TypeAdapter<Date>> dateTypeAdapterProvider) {
    this.module = module;
    this.dateTypeAdapterProvider = dateTypeAdapterProvider;
  }

  @Override
  public Gson get() {
    Gson gson = module.provideGson(dateTypeAdapterProvider.get());
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  public static Factory<Gson> create(RestModule module,
      Provider<TypeAdapter<Date>> dateTypeAdapterProvider) {
    return new RestModule_ProvideGsonFactory(module, dateTypeAdapterProvider);
  }

  /** Proxies {@link RestModule#provideGson(TypeAdapter)}. */
  public static Gson proxyProvideGson(RestModule instance, TypeAdapter<Date> dateTypeAdapter) {
    // Calls the module directly, with no null check.
    return instance.provideGson(dateTypeAdapter);
  }
}
