/*
 * Hands out MicroAppRemoteDataSource objects built from the ApiServiceV2 that the held provider
 * returns. Each get() call constructs a fresh data source, and the service lookup is deferred
 * until then.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppRemoteDataSource_Factory implements Factory<MicroAppRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Provider;

  public MicroAppRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
    this.mApiServiceV2Provider = mApiServiceV2Provider;
  }

  @Override
  public MicroAppRemoteDataSource get() {
    return provideInstance(mApiServiceV2Provider);
  }

  public static MicroAppRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new MicroAppRemoteDataSource(mApiServiceV2Provider.get());
  }

  public static MicroAppRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new MicroAppRemoteDataSource_Factory(mApiServiceV2Provider);
  }

  /**
   * Builds the data source from an existing service, skipping the provider; useful where a test or
   * caller wires the service by hand.
   */
  public static MicroAppRemoteDataSource newMicroAppRemoteDataSource(ApiServiceV2 mApiServiceV2) {
    return new MicroAppRemoteDataSource(mApiServiceV2);
  }
}
