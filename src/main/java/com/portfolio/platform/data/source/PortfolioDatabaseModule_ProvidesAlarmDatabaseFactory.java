/*
 * Supplies an AlarmDatabase by passing the PortfolioApp from appProvider to
 * PortfolioDatabaseModule.providesAlarmDatabase. get() calls the static provideInstance, which
 * resolves the app and hands it to proxyProvidesAlarmDatabase, where the module is called and a
 * null result is rejected. The constructor and create() only store the module and provider, so the
 * app is not requested until get().
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory
    implements Factory<AlarmDatabase> {
  public final PortfolioDatabaseModule module;

  public final Provider<PortfolioApp> appProvider;

  public PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory(PortfolioDatabaseModule module,
      Provider<PortfolioApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AlarmDatabase get() {
    return provideInstance(module, appProvider);
  }

  public static AlarmDatabase provideInstance(PortfolioDatabaseModule module,
      Provider<PortfolioApp> appProvider) {
    // appProvider.get() runs on each call, so every get() asks the module for a database again.
    return proxyProvidesAlarmDatabase(module, appProvider.get());
  }

  public static PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory create(
      PortfolioDatabaseModule module, Provider<PortfolioApp> appProvider) {
    return new PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory(module, appProvider);
  }

  public static AlarmDatabase proxyProvidesAlarmDatabase(PortfolioDatabaseModule instance,
      PortfolioApp app) {
    AlarmDatabase database = instance.providesAlarmDatabase(app);
    // A null database from the module throws NullPointerException with this message rather than
    // being returned.
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
