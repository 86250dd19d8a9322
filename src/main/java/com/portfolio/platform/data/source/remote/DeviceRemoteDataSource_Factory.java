/*
 * Supplies DeviceRemoteDataSource objects to the injection graph, each built around the
 * ApiServiceV2 taken from the held provider.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRemoteDataSource_Factory implements Factory<DeviceRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceProvider;

  public DeviceRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public DeviceRemoteDataSource get() {
    return provideInstance(mApiServiceProvider);
  }

  public static DeviceRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceProvider) {
    // Calls mApiServiceProvider.get() once per invocation, so the provider decides whether
    // successive data sources share one service instance.
    return new DeviceRemoteDataSource(mApiServiceProvider.get());
  }

  public static DeviceRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceProvider) {
    return new DeviceRemoteDataSource_Factory(mApiServiceProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold the service.
   */
  public static DeviceRemoteDataSource newDeviceRemoteDataSource(ApiServiceV2 mApiService) {
    return new DeviceRemoteDataSource(mApiService);
  }
}
