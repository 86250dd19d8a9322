/*
 * Supplies a WatchAppSettingRemoteDataSource by passing an ApiServiceV2 from serviceV2Provider to
 * RepositoriesModule.provideWatchAppSettingRemoteDataSource. get() calls the static
 * provideInstance, which resolves the service and hands it to
 * proxyProvideWatchAppSettingRemoteDataSource, where the module is called and a null result is
 * rejected. Because that module method constructs with new, each get() produces a separate data
 * source.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.WatchAppSettingRemoteDataSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoriesModule_ProvideWatchAppSettingRemoteDataSourceFactory
    implements Factory<WatchAppSettingRemoteDataSource> {
  public final RepositoriesModule module;

  /**
   * Kept as a Provider so the service is resolved on each get() rather than when the factory is
   * built.
   */
  public final Provider<ApiServiceV2> serviceV2Provider;

  public RepositoriesModule_ProvideWatchAppSettingRemoteDataSourceFactory(
      RepositoriesModule module, Provider<ApiServiceV2> serviceV2Provider) {
    this.module = module;
    this.serviceV2Provider = serviceV2Provider;
  }

  @Override
  public WatchAppSettingRemoteDataSource get() {
    return provideInstance(module, serviceV2Provider);
  }

  public static WatchAppSettingRemoteDataSource provideInstance(RepositoriesModule module,
      Provider<ApiServiceV2> serviceV2Provider) {
    // The provider is asked on every call; this factory caches neither the service nor the source.
    return proxyProvideWatchAppSettingRemoteDataSource(module, serviceV2Provider.get());
  }

  public static RepositoriesModule_ProvideWatchAppSettingRemoteDataSourceFactory create(
      RepositoriesModule module, Provider<ApiServiceV2> serviceV2Provider) {
    return new RepositoriesModule_ProvideWatchAppSettingRemoteDataSourceFactory(module, serviceV2Provider);
  }

  public static WatchAppSettingRemoteDataSource proxyProvideWatchAppSettingRemoteDataSource(
      RepositoriesModule instance, ApiServiceV2 serviceV2) {
    WatchAppSettingRemoteDataSource source = instance.provideWatchAppSettingRemoteDataSource(serviceV2);
    // A null source throws NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
