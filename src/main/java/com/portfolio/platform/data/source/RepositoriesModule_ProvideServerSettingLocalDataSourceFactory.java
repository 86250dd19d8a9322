/*
 * Supplies the @Local ServerSettingDataSource by calling
 * RepositoriesModule.provideServerSettingLocalDataSource, which takes no arguments. get() passes
 * through provideInstance to proxyProvideServerSettingLocalDataSource, which calls the module and
 * rejects a null result. The factory holds only the module and no providers.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoriesModule_ProvideServerSettingLocalDataSourceFactory
    implements Factory<ServerSettingDataSource> {
  public final RepositoriesModule module;

  public RepositoriesModule_ProvideServerSettingLocalDataSourceFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public ServerSettingDataSource get() {
    return provideInstance(module);
  }

  public static ServerSettingDataSource provideInstance(RepositoriesModule module) {
    // No dependencies need resolving, so this goes straight to the proxy with the module.
    return proxyProvideServerSettingLocalDataSource(module);
  }

  public static RepositoriesModule_ProvideServerSettingLocalDataSourceFactory create(
      RepositoriesModule module) {
    return new RepositoriesModule_ProvideServerSettingLocalDataSourceFactory(module);
  }

  public static ServerSettingDataSource proxyProvideServerSettingLocalDataSource(
      RepositoriesModule instance) {
    ServerSettingDataSource source = instance.provideServerSettingLocalDataSource();
    // A null source throws NullPointerException with this message.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
