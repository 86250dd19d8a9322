/*
 * Supplies WatchFaceRemoteDataSource objects, each built on the ApiServiceV2 that apiProvider
 * returns when get() is called.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchFaceRemoteDataSource_Factory implements Factory<WatchFaceRemoteDataSource> {
  public final Provider<ApiServiceV2> apiProvider;

  public WatchFaceRemoteDataSource_Factory(Provider<ApiServiceV2> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WatchFaceRemoteDataSource get() {
    return provideInstance(apiProvider);
  }

  /**
   * One provider lookup and one construction per call; nothing is cached here.
   */
  public static WatchFaceRemoteDataSource provideInstance(Provider<ApiServiceV2> apiProvider) {
    return new WatchFaceRemoteDataSource(apiProvider.get());
  }

  public static WatchFaceRemoteDataSource_Factory create(
      Provider<ApiServiceV2> apiProvider) {
    return new WatchFaceRemoteDataSource_Factory(apiProvider);
  }

  public static WatchFaceRemoteDataSource newWatchFaceRemoteDataSource(ApiServiceV2 api) {
    return new WatchFaceRemoteDataSource(api);
  }
}
