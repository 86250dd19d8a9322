/*
 * Supplies a MicroAppLastSettingDao by asking the module for it with the HybridCustomizeDatabase
 * that the stored provider returns. get() only forwards the instance fields to the static
 * provideInstance, which resolves the database. The proxy method then makes the call and rejects
 * null. This class caches no DAO.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the MicroAppLastSettingDao with module.provideMicroAppLastSettingDao from the HybridCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory implements Factory<MicroAppLastSettingDao> {
    /**
     * Public final fields fixed by the constructor, which does not check them for null.
     */
    public final Provider<HybridCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public MicroAppLastSettingDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Fetches the database before the module call, so if the provider throws, the module is never
     * reached.
     */
    public static MicroAppLastSettingDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return proxyProvideMicroAppLastSettingDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Can be called directly with a ready database; Preconditions.checkNotNull throws a
     * NullPointerException with the message below if the module returns null.
     */
    public static MicroAppLastSettingDao proxyProvideMicroAppLastSettingDao(PortfolioDatabaseModule portfolioDatabaseModule, HybridCustomizeDatabase hybridCustomizeDatabase) {
        return (MicroAppLastSettingDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideMicroAppLastSettingDao(hybridCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
