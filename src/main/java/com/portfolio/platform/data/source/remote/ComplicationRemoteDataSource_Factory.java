/*
 * Builds ComplicationRemoteDataSource objects for the injection graph from a Provider of
 * ApiServiceV2. get() hands off to the static provideInstance, which pulls a service from the
 * provider on every call, so each get() yields a new data source. create() wraps a provider, and
 * newComplicationRemoteDataSource builds one from a service the caller already holds.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplicationRemoteDataSource_Factory implements Factory<ComplicationRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Provider;

  public ComplicationRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Provider) {
    this.mApiServiceV2Provider = mApiServiceV2Provider;
  }

  @Override
  public ComplicationRemoteDataSource get() {
    return provideInstance(mApiServiceV2Provider);
  }

  public static ComplicationRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new ComplicationRemoteDataSource(mApiServiceV2Provider.get());
  }

  public static ComplicationRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Provider) {
    return new ComplicationRemoteDataSource_Factory(mApiServiceV2Provider);
  }

  public static ComplicationRemoteDataSource newComplicationRemoteDataSource(
      ApiServiceV2 mApiServiceV2) {
    return new ComplicationRemoteDataSource(mApiServiceV2);
  }
}
