/*
 * Supplies an AlarmDao by passing an AlarmDatabase from dbProvider to
 * PortfolioDatabaseModule.providesAlarmDao. get() calls the static provideInstance, which resolves
 * the database and hands it to proxyProvidesAlarmDao for the module call and the null check. The
 * constructor and create() only store the module and provider, so no database is requested until
 * get().
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvidesAlarmDaoFactory
    implements Factory<AlarmDao> {
  public final PortfolioDatabaseModule module;

  public final Provider<AlarmDatabase> dbProvider;

  public PortfolioDatabaseModule_ProvidesAlarmDaoFactory(PortfolioDatabaseModule module,
      Provider<AlarmDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AlarmDao get() {
    return provideInstance(module, dbProvider);
  }

  public static AlarmDao provideInstance(PortfolioDatabaseModule module,
      Provider<AlarmDatabase> dbProvider) {
    // The provider is asked again on each call; no AlarmDao is cached by this factory.
    return proxyProvidesAlarmDao(module, dbProvider.get());
  }

  public static PortfolioDatabaseModule_ProvidesAlarmDaoFactory create(
      PortfolioDatabaseModule module, Provider<AlarmDatabase> dbProvider) {
    return new PortfolioDatabaseModule_ProvidesAlarmDaoFactory(module, dbProvider);
  }

  public static AlarmDao proxyProvidesAlarmDao(PortfolioDatabaseModule instance,
      AlarmDatabase db) {
    AlarmDao dao = instance.providesAlarmDao(db);
    // A null return from providesAlarmDao throws NullPointerException here with this message.
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
