/*
 * Supplies a HybridCustomizeDatabase to Dagger; it is also the database type that the MicroAppDao
 * factory takes through its dbProvider. get() passes the module and appProvider to
 * provideInstance, which resolves the PortfolioApp and hands it to the module's
 * provideHybridCustomizeDatabase. A null result is rejected by Preconditions.checkNotNull.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory implements Factory<HybridCustomizeDatabase> {
    /**
     * Fetched lazily on each get(); this class caches neither the app nor the database.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public HybridCustomizeDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    /**
     * Equivalent to the constructor: it takes the module first, then the app provider.
     */
    public static PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static HybridCustomizeDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideHybridCustomizeDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * Direct path for callers already holding the PortfolioApp; it skips appProvider but keeps the
     * null check.
     */
    public static HybridCustomizeDatabase proxyProvideHybridCustomizeDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (HybridCustomizeDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideHybridCustomizeDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
