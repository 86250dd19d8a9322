/*
 * Builds WatchAppSettingRemoteDataSource objects for the injection graph from a Provider of
 * ApiServiceV2. The provider is consulted each time get() or provideInstance runs. The provider is
 * fetched before the constructor call, and the data source's constructor throws if the provider
 * yields null.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchAppSettingRemoteDataSource_Factory implements Factory<WatchAppSettingRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Provider;

  public WatchAppSettingRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
    this.mApiServiceV2Provider = mApiServiceV2Provider;
  }

  @Override
  public WatchAppSettingRemoteDataSource get() {
    return provideInstance(mApiServiceV2Provider);
  }

  public static WatchAppSettingRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new WatchAppSettingRemoteDataSource(mApiServiceV2Provider.get());
  }

  public static WatchAppSettingRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new WatchAppSettingRemoteDataSource_Factory(mApiServiceV2Provider);
  }

  public static WatchAppSettingRemoteDataSource newWatchAppSettingRemoteDataSource(
      ApiServiceV2 mApiServiceV2) {
    // Passes the given service straight to the constructor, which rejects null.
    return new WatchAppSettingRemoteDataSource(mApiServiceV2);
  }
}
