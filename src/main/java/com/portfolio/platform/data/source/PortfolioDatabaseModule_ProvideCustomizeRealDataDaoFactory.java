/*
 * Produces a CustomizeRealDataDao on demand by chaining get(), provideInstance and the proxy
 * method, each static step taking the module and its input explicitly.
 * PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory is a Factory of
 * CustomizeRealDataDatabase, so it can serve as the database provider here.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the CustomizeRealDataDao with module.provideCustomizeRealDataDao from the CustomizeRealDataDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory implements Factory<CustomizeRealDataDao> {
    /**
     * Public and final, assigned only in the constructor; neither is checked for null there.
     */
    public final Provider<CustomizeRealDataDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CustomizeRealDataDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    /**
     * Delegates to the static path with this instance's fields, so the same result can be had
     * without an instance through provideInstance.
     */
    @Override
    public CustomizeRealDataDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CustomizeRealDataDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory(portfolioDatabaseModule, provider);
    }

    public static CustomizeRealDataDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CustomizeRealDataDatabase> provider) {
        return proxyProvideCustomizeRealDataDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null return from the module fails fast with a NullPointerException from
     * Preconditions.checkNotNull rather than being handed on.
     */
    public static CustomizeRealDataDao proxyProvideCustomizeRealDataDao(PortfolioDatabaseModule portfolioDatabaseModule, CustomizeRealDataDatabase customizeRealDataDatabase) {
        return (CustomizeRealDataDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideCustomizeRealDataDao(customizeRealDataDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
