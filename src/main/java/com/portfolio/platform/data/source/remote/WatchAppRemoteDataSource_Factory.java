/*
 * Supplies WatchAppRemoteDataSource objects to the injection graph. get() routes through
 * provideInstance, which draws an ApiServiceV2 from the stored provider and constructs a new data
 * source with it on every call.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchAppRemoteDataSource_Factory implements Factory<WatchAppRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Provider;

  public WatchAppRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
    this.mApiServiceV2Provider = mApiServiceV2Provider;
  }

  @Override
  public WatchAppRemoteDataSource get() {
    return provideInstance(mApiServiceV2Provider);
  }

  public static WatchAppRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new WatchAppRemoteDataSource(mApiServiceV2Provider.get());
  }

  public static WatchAppRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new WatchAppRemoteDataSource_Factory(mApiServiceV2Provider);
  }

  /**
   * Wraps an already obtained service directly, with no provider lookup.
   */
  public static WatchAppRemoteDataSource newWatchAppRemoteDataSource(ApiServiceV2 mApiServiceV2) {
    return new WatchAppRemoteDataSource(mApiServiceV2);
  }
}
