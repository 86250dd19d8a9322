/*
 * Builds a CustomizeRealDataDatabase from the app object whenever get() is called, with the module
 * doing the actual construction. provideInstance takes the app from the provider and passes it to
 * the proxy method, which checks the module's answer for null before returning it. No instance is
 * held between calls.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the CustomizeRealDataDatabase with module.provideCustomizeRealDataDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory implements Factory<CustomizeRealDataDatabase> {
    /**
     * Fixed at construction; if either is null, get() throws a NullPointerException at first use.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public CustomizeRealDataDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    /**
     * Same as calling the constructor, offered as a static entry so callers need not use new.
     */
    public static PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static CustomizeRealDataDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideCustomizeRealDataDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null, so callers
     * never receive a null database.
     */
    public static CustomizeRealDataDatabase proxyProvideCustomizeRealDataDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (CustomizeRealDataDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideCustomizeRealDataDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
