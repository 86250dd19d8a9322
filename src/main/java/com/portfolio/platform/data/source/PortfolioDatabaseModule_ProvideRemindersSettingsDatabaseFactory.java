/*
 * Yields a RemindersSettingsDatabase by giving the app object from the stored provider to the
 * module and checking that the answer is not null. The call runs get(), then provideInstance to
 * resolve the app, then the proxy method for the module call. This class keeps no result between
 * calls.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the RemindersSettingsDatabase with module.provideRemindersSettingsDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory implements Factory<RemindersSettingsDatabase> {
    /**
     * Set once by the constructor; nothing checks them for null before get() uses them.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public RemindersSettingsDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Resolves the app once per call and before the module, so a failing provider stops the chain
     * early.
     */
    public static RemindersSettingsDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideRemindersSettingsDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null from the module turns into a NullPointerException carrying the message below.
     */
    public static RemindersSettingsDatabase proxyProvideRemindersSettingsDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (RemindersSettingsDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideRemindersSettingsDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
