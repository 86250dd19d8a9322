/*
 * Delivers a WatchAppLastSettingDao from the module, using the DianaCustomizeDatabase the stored
 * provider returns at the time of the call. get() passes its fields to provideInstance, which
 * resolves the database and calls the proxy method. There the module method runs and a null result
 * is turned into an exception. Nothing is cached.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the WatchAppLastSettingDao with module.provideWatchAppSettingDao from the DianaCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory implements Factory<WatchAppLastSettingDao> {
    /**
     * Set once by the constructor and never reassigned; not checked for null until get() uses
     * them.
     */
    public final Provider<DianaCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public WatchAppLastSettingDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    /**
     * Static form of the constructor, with the same arguments.
     */
    public static PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory(portfolioDatabaseModule, provider);
    }

    public static WatchAppLastSettingDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return proxyProvideWatchAppSettingDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null; otherwise
     * returns the DAO as given.
     */
    public static WatchAppLastSettingDao proxyProvideWatchAppSettingDao(PortfolioDatabaseModule portfolioDatabaseModule, DianaCustomizeDatabase dianaCustomizeDatabase) {
        return (WatchAppLastSettingDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideWatchAppSettingDao(dianaCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
