/*
 * Obtains a NotificationSettingsDatabase for injection by running the module's method on the app
 * object the provider returns. Control passes from get() to the static provideInstance, which
 * resolves the app, and then to the proxy method, which calls the module and throws on null. Since
 * nothing is stored, repeated get() calls repeat the module call.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the NotificationSettingsDatabase with module.provideNotificationSettingsDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory implements Factory<NotificationSettingsDatabase> {
    /**
     * Set only in the constructor and never reassigned; a null value is not caught here and fails
     * later at get().
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public NotificationSettingsDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    /**
     * Static alternative to the constructor, with the same arguments and effect.
     */
    public static PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory(portfolioDatabaseModule, provider);
    }

    public static NotificationSettingsDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideNotificationSettingsDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * Returns the module's database unchanged unless it is null, in which case a
     * NullPointerException with the message below is thrown.
     */
    public static NotificationSettingsDatabase proxyProvideNotificationSettingsDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (NotificationSettingsDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideNotificationSettingsDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
