/*
 * Returns a ThirdPartyDatabase that the module makes from the app object the stored provider
 * gives. Each get() walks the same chain: provideInstance resolves the app, and the proxy method
 * calls the module and checks for null. This class reuses nothing between calls.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the ThirdPartyDatabase with module.provideThirdPartyDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory implements Factory<ThirdPartyDatabase> {
    /**
     * Set once in the constructor without null checks; a null fails at get() with a
     * NullPointerException.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public ThirdPartyDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The app is resolved first; if that throws, provideThirdPartyDatabase is never called.
     */
    public static ThirdPartyDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideThirdPartyDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the message below when the
     * module gives null.
     */
    public static ThirdPartyDatabase proxyProvideThirdPartyDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (ThirdPartyDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideThirdPartyDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
