/*
 * Supplies the @Remote ServerSettingDataSource by passing an ApiServiceV2 from apiServiceProvider
 * to RepositoriesModule.provideServerSettingRemoteDataSource. get() calls the static
 * provideInstance, which resolves the service and hands it to
 * proxyProvideServerSettingRemoteDataSource, where the module is called and a null result is
 * rejected. Its declared type is the interface, the same as the local variant's factory, so the
 * qualifier on the module method is what separates them.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory
    implements Factory<ServerSettingDataSource> {
  public final RepositoriesModule module;

  /**
   * A Provider defers resolving the service until get() runs.
   */
  public final Provider<ApiServiceV2> apiServiceProvider;

  public RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory(RepositoriesModule module,
      Provider<ApiServiceV2> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerSettingDataSource get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ServerSettingDataSource provideInstance(RepositoriesModule module,
      Provider<ApiServiceV2> apiServiceProvider) {
    // The service is fetched on every call, and the module builds a new remote source each time.
    return proxyProvideServerSettingRemoteDataSource(module, apiServiceProvider.get());
  }

  public static RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory create(
      RepositoriesModule module, Provider<ApiServiceV2> apiServiceProvider) {
    return new RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static ServerSettingDataSource proxyProvideServerSettingRemoteDataSource(
      RepositoriesModule instance, ApiServiceV2 apiService) {
    ServerSettingDataSource source = instance.provideServerSettingRemoteDataSource(apiService);
    // A null source throws NullPointerException with this message.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
