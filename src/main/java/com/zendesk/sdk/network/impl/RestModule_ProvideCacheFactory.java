/*
 * Supplies the HTTP response Cache: each get() passes the injected Context to
 * RestModule.provideCache and rejects a null result. That module method creates a new Cache on
 * every call, so this factory yields a fresh instance per get(). Sharing one instance must come
 * from whatever holds the result.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;

public final class RestModule_ProvideCacheFactory implements Factory<Cache> {
  public final RestModule module;
  public final Provider<Context> contextProvider;

  public RestModule_ProvideCacheFactory(RestModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is resolved only now, not in the constructor.
    Cache cache = module.provideCache(contextProvider.get());
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  public static Factory<Cache> create(RestModule module, Provider<Context> contextProvider) {
    return new RestModule_ProvideCacheFactory(module, contextProvider);
  }

  /** Proxies {@link RestModule#provideCache(Context)}. */
  public static Cache proxyProvideCache(RestModule instance, Context context) {
    // Unlike get(), this path has no null check.
    return instance.provideCache(context);
  }
}
