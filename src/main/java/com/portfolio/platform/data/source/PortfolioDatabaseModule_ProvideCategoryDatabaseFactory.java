/*
 * Builds the category database from the application object. get() goes to provideInstance, which
 * takes the PortfolioApp from appProvider and passes it to proxyProvideCategoryDatabase, where the
 * module builds the database and a null result is refused. The factory keeps no database, so any
 * sharing of one instance lies with the module or the caller.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.CategoryDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the CategoryDatabase with module.provideCategoryDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideCategoryDatabaseFactory implements Factory<CategoryDatabase> {
    /**
     * Read only when a database is asked for, never in the constructor.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideCategoryDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public CategoryDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideCategoryDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        // Static way to make the factory; it does what the constructor does and checks nothing.
        return new PortfolioDatabaseModule_ProvideCategoryDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static CategoryDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideCategoryDatabase(portfolioDatabaseModule, provider.get());
    }

    public static CategoryDatabase proxyProvideCategoryDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        // checkNotNull throws NullPointerException with this message rather than return null.
        return (CategoryDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideCategoryDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
