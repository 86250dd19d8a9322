/*
 * Supplies a WatchFaceDao by passing a DianaCustomizeDatabase from dbProvider to
 * PortfolioDatabaseModule.providesWatchFaceDao. get() calls the static provideInstance, which
 * resolves the database and hands it to proxyProvidesWatchFaceDao, where the module is called and
 * a null result is rejected. The constructor and create() only store the module and provider, so
 * no database is requested before get().
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory
    implements Factory<WatchFaceDao> {
  public final PortfolioDatabaseModule module;

  public final Provider<DianaCustomizeDatabase> dbProvider;

  public PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory(PortfolioDatabaseModule module,
      Provider<DianaCustomizeDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WatchFaceDao get() {
    return provideInstance(module, dbProvider);
  }

  public static WatchFaceDao provideInstance(PortfolioDatabaseModule module,
      Provider<DianaCustomizeDatabase> dbProvider) {
    // dbProvider.get() runs on each call, so every get() asks the module for a fresh lookup.
    return proxyProvidesWatchFaceDao(module, dbProvider.get());
  }

  public static PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory create(
      PortfolioDatabaseModule module, Provider<DianaCustomizeDatabase> dbProvider) {
    return new PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory(module, dbProvider);
  }

  public static WatchFaceDao proxyProvidesWatchFaceDao(PortfolioDatabaseModule instance,
      DianaCustomizeDatabase db) {
    WatchFaceDao dao = instance.providesWatchFaceDao(db);
    // A null DAO from providesWatchFaceDao throws NullPointerException with this message rather
    // than reaching the caller.
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
