/*
 * Supplies an InAppNotificationDatabase to Dagger, the type that the InAppNotificationDao factory
 * reads through its dbProvider. get() hands the module and appProvider to provideInstance, which
 * resolves the PortfolioApp and passes it to the module's provideInAppNotificationDatabase.
 * proxyProvideInAppNotificationDatabase throws NullPointerException if that returns null. Nothing
 * is cached, so each get() reaches the module again.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideInAppNotificationDatabaseFactory implements Factory<InAppNotificationDatabase> {
    /**
     * Resolved only when a database is requested, never at construction.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideInAppNotificationDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public InAppNotificationDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideInAppNotificationDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideInAppNotificationDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static InAppNotificationDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        // The app is fetched first; a throwing provider stops the call before the module builds
        // anything.
        return proxyProvideInAppNotificationDatabase(portfolioDatabaseModule, provider.get());
    }

    public static InAppNotificationDatabase proxyProvideInAppNotificationDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (InAppNotificationDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideInAppNotificationDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
