/*
 * Hands out a WatchAppDao that the module builds from the DianaCustomizeDatabase the stored
 * provider yields. get() forwards to the static provideInstance, which resolves the database, and
 * the proxy method makes the module call and rejects null. The factory keeps no DAO, so each get()
 * repeats the whole chain.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the WatchAppDao with module.provideWatchAppDao from the DianaCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideWatchAppDaoFactory implements Factory<WatchAppDao> {
    /**
     * Final fields assigned in the constructor; neither is checked for null there.
     */
    public final Provider<DianaCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideWatchAppDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public WatchAppDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideWatchAppDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideWatchAppDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Asks the provider once per call, before the module is invoked.
     */
    public static WatchAppDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return proxyProvideWatchAppDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Usable with a database already in hand; a null from the module raises a NullPointerException
     * with the message below.
     */
    public static WatchAppDao proxyProvideWatchAppDao(PortfolioDatabaseModule portfolioDatabaseModule, DianaCustomizeDatabase dianaCustomizeDatabase) {
        return (WatchAppDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideWatchAppDao(dianaCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
