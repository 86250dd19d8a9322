/*
 * Supplies the @Remote UserDataSource by resolving ApiServiceV2, AuthApiGuestService and
 * AuthApiUserService from three providers and passing them to
 * RepositoriesModule.provideUserRemoteDataSource. get() calls the static provideInstance, which
 * resolves all three services and hands them to proxyProvideUserRemoteDataSource, where the module
 * is called and a null result is rejected. The constructor and create() only store the module and
 * providers, so no service is resolved before get().
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoriesModule_ProvideUserRemoteDataSourceFactory
    implements Factory<UserDataSource> {
  public final RepositoriesModule module;

  public final Provider<ApiServiceV2> apiServiceV2Provider;

  public final Provider<AuthApiGuestService> authApiGuestServiceProvider;

  public final Provider<AuthApiUserService> authApiUserServiceProvider;

  /**
   * The parameter order here must match create() and provideInstance, since all three providers
   * are passed on positionally.
   */
  public RepositoriesModule_ProvideUserRemoteDataSourceFactory(RepositoriesModule module,
      Provider<ApiServiceV2> apiServiceV2Provider,
      Provider<AuthApiGuestService> authApiGuestServiceProvider,
      Provider<AuthApiUserService> authApiUserServiceProvider) {
    this.module = module;
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.authApiGuestServiceProvider = authApiGuestServiceProvider;
    this.authApiUserServiceProvider = authApiUserServiceProvider;
  }

  @Override
  public UserDataSource get() {
    return provideInstance(module, apiServiceV2Provider, authApiGuestServiceProvider, authApiUserServiceProvider);
  }

  public static UserDataSource provideInstance(RepositoriesModule module,
      Provider<ApiServiceV2> apiServiceV2Provider,
      Provider<AuthApiGuestService> authApiGuestServiceProvider,
      Provider<AuthApiUserService> authApiUserServiceProvider) {
    // Java evaluates the arguments left to right, so the API service is resolved first, then the
    // guest auth service, then the user auth service. If any provider throws, the later ones are
    // not called and no data source is built.
    return proxyProvideUserRemoteDataSource(module, apiServiceV2Provider.get(), authApiGuestServiceProvider.get(), authApiUserServiceProvider.get());
  }

  public static RepositoriesModule_ProvideUserRemoteDataSourceFactory create(
      RepositoriesModule module, Provider<ApiServiceV2> apiServiceV2Provider,
      Provider<AuthApiGuestService> authApiGuestServiceProvider,
      Provider<AuthApiUserService> authApiUserServiceProvider) {
    return new RepositoriesModule_ProvideUserRemoteDataSourceFactory(module, apiServiceV2Provider, authApiGuestServiceProvider, authApiUserServiceProvider);
  }

  public static UserDataSource proxyProvideUserRemoteDataSource(RepositoriesModule instance,
      ApiServiceV2 apiService, AuthApiGuestService mAuthApiGuestService,
      AuthApiUserService mAuthApiUserService) {
    UserDataSource source = instance.provideUserRemoteDataSource(apiService, mAuthApiGuestService, mAuthApiUserService);
    // A null source throws NullPointerException with this message, after all three services have
    // already been resolved.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
