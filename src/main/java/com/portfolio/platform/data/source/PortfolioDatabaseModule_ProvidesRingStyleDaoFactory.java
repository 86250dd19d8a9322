/*
 * Supplies a RingStyleDao by passing a DianaCustomizeDatabase from dbProvider to
 * PortfolioDatabaseModule.providesRingStyleDao. get() calls the static provideInstance, which
 * resolves the database and hands it to proxyProvidesRingStyleDao, where the module is called and
 * a null result is rejected. The constructor and create() only store their arguments, so nothing
 * is resolved until get() runs.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvidesRingStyleDaoFactory
    implements Factory<RingStyleDao> {
  public final PortfolioDatabaseModule module;

  public final Provider<DianaCustomizeDatabase> dbProvider;

  public PortfolioDatabaseModule_ProvidesRingStyleDaoFactory(PortfolioDatabaseModule module,
      Provider<DianaCustomizeDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RingStyleDao get() {
    return provideInstance(module, dbProvider);
  }

  public static RingStyleDao provideInstance(PortfolioDatabaseModule module,
      Provider<DianaCustomizeDatabase> dbProvider) {
    // The database is fetched from the provider on every call; this factory caches neither it nor
    // the DAO.
    return proxyProvidesRingStyleDao(module, dbProvider.get());
  }

  public static PortfolioDatabaseModule_ProvidesRingStyleDaoFactory create(
      PortfolioDatabaseModule module, Provider<DianaCustomizeDatabase> dbProvider) {
    return new PortfolioDatabaseModule_ProvidesRingStyleDaoFactory(module, dbProvider);
  }

  public static RingStyleDao proxyProvidesRingStyleDao(PortfolioDatabaseModule instance,
      DianaCustomizeDatabase db) {
    RingStyleDao dao = instance.providesRingStyleDao(db);
    // If providesRingStyleDao returns null, this throws NullPointerException with the message
    // instead of returning it.
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
