/*
 * Provides a HybridPresetDao: the stored provider gives a HybridCustomizeDatabase, the module
 * turns it into the DAO, and a null check guards the result. get(), provideInstance and the proxy
 * method are thin layers over one another, so each can serve as the entry point depending on what
 * the caller already holds.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the HybridPresetDao with module.providePresetDao from the HybridCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvidePresetDaoFactory implements Factory<HybridPresetDao> {
    /**
     * Kept from construction for the life of the factory, without null checks.
     */
    public final Provider<HybridCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvidePresetDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    /**
     * Uses this instance's module and provider; no result is remembered between calls.
     */
    @Override
    public HybridPresetDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvidePresetDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvidePresetDaoFactory(portfolioDatabaseModule, provider);
    }

    public static HybridPresetDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return proxyProvidePresetDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Throws a NullPointerException with the message below if providePresetDao returns null.
     */
    public static HybridPresetDao proxyProvidePresetDao(PortfolioDatabaseModule portfolioDatabaseModule, HybridCustomizeDatabase hybridCustomizeDatabase) {
        return (HybridPresetDao) Preconditions.checkNotNull(portfolioDatabaseModule.providePresetDao(hybridCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
