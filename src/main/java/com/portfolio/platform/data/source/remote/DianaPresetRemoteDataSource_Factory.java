/*
 * Creates DianaPresetRemoteDataSource objects for the injection graph. get() delegates to
 * provideInstance, which asks the stored provider for an ApiServiceV2 each time and passes it to
 * the constructor. create() and the constructor only store the provider and fetch nothing until
 * get() runs.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DianaPresetRemoteDataSource_Factory implements Factory<DianaPresetRemoteDataSource> {
  public final Provider<ApiServiceV2> mApiServiceV2Dot1Provider;

  public DianaPresetRemoteDataSource_Factory(Provider<ApiServiceV2> mApiServiceV2Dot1Provider) {
    this.mApiServiceV2Dot1Provider = mApiServiceV2Dot1Provider;
  }

  @Override
  public DianaPresetRemoteDataSource get() {
    return provideInstance(mApiServiceV2Dot1Provider);
  }

  public static DianaPresetRemoteDataSource provideInstance(
      Provider<ApiServiceV2> mApiServiceV2Dot1Provider) {
    // The provider is typed ApiServiceV2 despite the Dot1 in its name, so whatever ApiServiceV2
    // binding the graph holds is what gets used here.
    return new DianaPresetRemoteDataSource(mApiServiceV2Dot1Provider.get());
  }

  public static DianaPresetRemoteDataSource_Factory create(
      Provider<ApiServiceV2> mApiServiceV2Dot1Provider) {
    return new DianaPresetRemoteDataSource_Factory(mApiServiceV2Dot1Provider);
  }

  public static DianaPresetRemoteDataSource newDianaPresetRemoteDataSource(
      ApiServiceV2 mApiServiceV2Dot1) {
    return new DianaPresetRemoteDataSource(mApiServiceV2Dot1);
  }
}
