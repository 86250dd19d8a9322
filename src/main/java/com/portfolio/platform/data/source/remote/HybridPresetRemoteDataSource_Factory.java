/*
 * Produces HybridPresetRemoteDataSource objects for the injection graph from a Provider of
 * ApiServiceV2. The instance path is get(), then provideInstance, then the provider's get(), then
 * the constructor. A new data source is built on every get(), while create() only captures the
 * provider for later use.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridPresetRemoteDataSource_Factory implements Factory<HybridPresetRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Provider;

  public HybridPresetRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
    this.mApiServiceV2Provider = mApiServiceV2Provider;
  }

  @Override
  public HybridPresetRemoteDataSource get() {
    return provideInstance(mApiServiceV2Provider);
  }

  public static HybridPresetRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new HybridPresetRemoteDataSource(mApiServiceV2Provider.get());
  }

  public static HybridPresetRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new HybridPresetRemoteDataSource_Factory(mApiServiceV2Provider);
  }

  public static HybridPresetRemoteDataSource newHybridPresetRemoteDataSource(
      ApiServiceV2 mApiServiceV2) {
    // Direct construction for callers holding a service, with no provider involved.
    return new HybridPresetRemoteDataSource(mApiServiceV2);
  }
}
