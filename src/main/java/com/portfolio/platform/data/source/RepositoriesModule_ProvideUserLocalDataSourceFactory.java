/*
 * Supplies the @Local UserDataSource by calling RepositoriesModule.provideUserLocalDataSource,
 * which takes no arguments. get() passes through provideInstance to
 * proxyProvideUserLocalDataSource, which calls the module and rejects a null result. Only the
 * module is stored.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoriesModule_ProvideUserLocalDataSourceFactory
    implements Factory<UserDataSource> {
  public final RepositoriesModule module;

  public RepositoriesModule_ProvideUserLocalDataSourceFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public UserDataSource get() {
    return provideInstance(module);
  }

  public static UserDataSource provideInstance(RepositoriesModule module) {
    // There are no dependencies to resolve, so the module is passed on directly.
    return proxyProvideUserLocalDataSource(module);
  }

  public static RepositoriesModule_ProvideUserLocalDataSourceFactory create(
      RepositoriesModule module) {
    return new RepositoriesModule_ProvideUserLocalDataSourceFactory(module);
  }

  public static UserDataSource proxyProvideUserLocalDataSource(RepositoriesModule instance) {
    UserDataSource source = instance.provideUserLocalDataSource();
    // A null source throws NullPointerException with this message.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
