/*
 * Supplies a DianaPresetRemoteDataSource by passing an ApiServiceV2 from apiServiceV2Provider to
 * RepositoriesModule.provideDianaPresetRemoteDataSource. get() calls the static provideInstance,
 * which resolves the service and hands it to proxyProvideDianaPresetRemoteDataSource, where the
 * module is called and a null result is rejected. Because that module method constructs with new,
 * each get() yields a separate data source.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory
    implements Factory<DianaPresetRemoteDataSource> {
  public final RepositoriesModule module;

  /**
   * Stored as a Provider so the service is resolved lazily on each get(), not when the factory is
   * created.
   */
  public final Provider<ApiServiceV2> apiServiceV2Provider;

  public RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory(
      RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
    this.module = module;
    this.apiServiceV2Provider = apiServiceV2Provider;
  }

  @Override
  public DianaPresetRemoteDataSource get() {
    return provideInstance(module, apiServiceV2Provider);
  }

  public static DianaPresetRemoteDataSource provideInstance(
      RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
    // apiServiceV2Provider.get() runs on every call; nothing is cached in this factory.
    return proxyProvideDianaPresetRemoteDataSource(module, apiServiceV2Provider.get());
  }

  public static RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory create(
      RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider) {
    return new RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory(module, apiServiceV2Provider);
  }

  public static DianaPresetRemoteDataSource proxyProvideDianaPresetRemoteDataSource(
      RepositoriesModule instance, ApiServiceV2 serviceV2) {
    DianaPresetRemoteDataSource source = instance.provideDianaPresetRemoteDataSource(serviceV2);
    // A null result from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
