/*
 * Produces a MicroAppDao for Dagger from a HybridCustomizeDatabase, the type that
 * PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory also produces. get() forwards the
 * module and dbProvider to provideInstance. proxyProvideMicroAppDao then calls the module's
 * provideMicroAppDao and throws NullPointerException with the fixed message when it returns null.
 * The factory holds only the module and the provider, so each get() repeats the lookup and the
 * module call.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideMicroAppDaoFactory implements Factory<MicroAppDao> {
    /**
     * Queried on each get(); the database is not stored in the factory.
     */
    public final Provider<HybridCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideMicroAppDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public MicroAppDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideMicroAppDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideMicroAppDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The database is resolved before the module runs. If dbProvider.get() throws,
     * provideMicroAppDao is never reached; otherwise the result goes through
     * Preconditions.checkNotNull.
     */
    public static MicroAppDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<HybridCustomizeDatabase> provider) {
        return proxyProvideMicroAppDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Entry for callers already holding the HybridCustomizeDatabase; it skips dbProvider but not
     * the null check.
     */
    public static MicroAppDao proxyProvideMicroAppDao(PortfolioDatabaseModule portfolioDatabaseModule, HybridCustomizeDatabase hybridCustomizeDatabase) {
        return (MicroAppDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideMicroAppDao(hybridCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
