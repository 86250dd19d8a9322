/*
 * Supplies the HelpCenterCachingInterceptor, which the OkHttpClient installs as its only network
 * interceptor. The module method takes no inputs, so get() just calls it, getting a new
 * interceptor each time. It throws NullPointerException on a null result.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideHelpCenterCachingInterceptorFactory
    implements Factory<HelpCenterCachingInterceptor> {
  public final RestModule module;

  public RestModule_ProvideHelpCenterCachingInterceptorFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterCachingInterceptor get() {
    HelpCenterCachingInterceptor interceptor = module.provideHelpCenterCachingInterceptor();
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static Factory<HelpCenterCachingInterceptor> create(RestModule module) {
    return new RestModule_ProvideHelpCenterCachingInterceptorFactory(module);
  }

  /** Proxies {@link RestModule#provideHelpCenterCachingInterceptor()}. */
  public static HelpCenterCachingInterceptor proxyProvideHelpCenterCachingInterceptor(
      RestModule instance) {
    // Returns the module's result without the null check that get() performs.
    return instance.provideHelpCenterCachingInterceptor();
  }
}
