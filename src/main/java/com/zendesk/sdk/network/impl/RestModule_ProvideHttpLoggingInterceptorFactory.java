/*
 * Supplies the HttpLoggingInterceptor for the OkHttpClient by calling
 * RestModule.provideHttpLoggingInterceptor on each get(). The log level is chosen from
 * Logger.isLoggable at that moment, so separate get() calls can yield different levels. A null
 * result is rejected with NullPointerException.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RestModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  public final RestModule module;

  public RestModule_ProvideHttpLoggingInterceptorFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    HttpLoggingInterceptor interceptor = module.provideHttpLoggingInterceptor();
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static Factory<HttpLoggingInterceptor> create(RestModule module) {
    return new RestModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link RestModule#provideHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(RestModule instance) {
    // Skips the null check that get() performs.
    return instance.provideHttpLoggingInterceptor();
  }
}
