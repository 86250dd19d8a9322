/*
 * Supplies a SleepDao by giving the module the SleepDatabase from the stored provider and refusing
 * a null result. PortfolioDatabaseModule_ProvideSleepDatabaseFactory implements Factory of
 * SleepDatabase, so it can act as that provider. Each get() here resolves it again.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the SleepDao with module.provideSleepDao from the SleepDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideSleepDaoFactory implements Factory<SleepDao> {
    /**
     * Assigned only in the constructor, which does not check them.
     */
    public final Provider<SleepDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideSleepDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SleepDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public SleepDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideSleepDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SleepDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideSleepDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The provider is asked before the module, so a provider failure keeps provideSleepDao from
     * running.
     */
    public static SleepDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<SleepDatabase> provider) {
        return proxyProvideSleepDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null.
     */
    public static SleepDao proxyProvideSleepDao(PortfolioDatabaseModule portfolioDatabaseModule, SleepDatabase sleepDatabase) {
        return (SleepDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideSleepDao(sleepDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
