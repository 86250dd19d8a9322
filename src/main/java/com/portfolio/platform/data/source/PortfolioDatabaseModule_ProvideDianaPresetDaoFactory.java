/*
 * Produces a DianaPresetDao for Dagger from a DianaCustomizeDatabase: get() passes the stored
 * module and dbProvider to provideInstance, which resolves the database and lets the module derive
 * the DAO. The database is fetched through dbProvider on each get(), and this class keeps no copy
 * of either the database or the DAO.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.DianaPresetDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideDianaPresetDaoFactory implements Factory<DianaPresetDao> {
    public final Provider<DianaCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideDianaPresetDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public DianaPresetDao get() {
        // Delegates to the static path so that get() and direct callers share one null check.
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideDianaPresetDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideDianaPresetDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Calls dbProvider.get() first; an exception from it ends the call before the module is asked
     * for the DAO.
     */
    public static DianaPresetDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return proxyProvideDianaPresetDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Entry point for callers that already hold the database. It skips dbProvider but keeps the
     * same Preconditions.checkNotNull step on the module's result.
     */
    public static DianaPresetDao proxyProvideDianaPresetDao(PortfolioDatabaseModule portfolioDatabaseModule, DianaCustomizeDatabase dianaCustomizeDatabase) {
        return (DianaPresetDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideDianaPresetDao(dianaCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
