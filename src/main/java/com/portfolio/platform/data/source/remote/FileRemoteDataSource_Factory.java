/*
 * Supplies FileRemoteDataSource objects, each built on the ApiServiceV2 that the stored provider
 * returns at the moment get() or provideInstance is called.
 */
package com.portfolio.platform.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRemoteDataSource_Factory implements Factory<FileRemoteDataSource> {
  public final Provider<ApiServiceV2> mServiceProvider;

  public FileRemoteDataSource_Factory(Provider<ApiServiceV2> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public FileRemoteDataSource get() {
    return provideInstance(mServiceProvider);
  }

  public static FileRemoteDataSource provideInstance(Provider<ApiServiceV2> mServiceProvider) {
    return new FileRemoteDataSource(mServiceProvider.get());
  }

  public static FileRemoteDataSource_Factory create(Provider<ApiServiceV2> mServiceProvider) {
    return new FileRemoteDataSource_Factory(mServiceProvider);
  }

  /**
   * Takes a ready service instead of a provider, so no lookup happens and the caller controls
   * which service is used.
   */
  public static FileRemoteDataSource newFileRemoteDataSource(ApiServiceV2 mService) {
    return new FileRemoteDataSource(mService);
  }
}
