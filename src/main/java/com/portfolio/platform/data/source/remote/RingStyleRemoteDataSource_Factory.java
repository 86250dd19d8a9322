/*
 * Creates RingStyleRemoteDataSource objects for the injection graph by asking mServiceProvider for
 * an ApiServiceV2 at each get() and passing it to the constructor.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingStyleRemoteDataSource_Factory implements Factory<RingStyleRemoteDataSource> {
  public final Provider<ApiServiceV2> mServiceProvider;

  public RingStyleRemoteDataSource_Factory(Provider<ApiServiceV2> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public RingStyleRemoteDataSource get() {
    return provideInstance(mServiceProvider);
  }

  public static RingStyleRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mServiceProvider) {
    // Static so it can be called without a factory instance; it still queries the provider anew on
    // every call.
    return new RingStyleRemoteDataSource(mServiceProvider.get());
  }

  public static RingStyleRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mServiceProvider) {
    return new RingStyleRemoteDataSource_Factory(mServiceProvider);
  }

  public static RingStyleRemoteDataSource newRingStyleRemoteDataSource(ApiServiceV2 mService) {
    return new RingStyleRemoteDataSource(mService);
  }
}
