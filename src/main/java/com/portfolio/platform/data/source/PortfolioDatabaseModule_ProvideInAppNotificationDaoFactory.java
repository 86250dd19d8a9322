/*
 * Produces an InAppNotificationDao for Dagger from an InAppNotificationDatabase: get() passes the
 * module and dbProvider to provideInstance, which resolves the database and asks the module's
 * provideInAppNotificationDao for the DAO. A null DAO ends in a NullPointerException carrying the
 * fixed message. Only the module and the provider are stored, so each get() fetches the database
 * and calls the module again.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.inapp.InAppNotificationDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideInAppNotificationDaoFactory implements Factory<InAppNotificationDao> {
    /**
     * Not queried at construction; the database is first requested on get() or provideInstance.
     */
    public final Provider<InAppNotificationDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideInAppNotificationDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<InAppNotificationDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public InAppNotificationDao get() {
        // Runs the same static path that direct callers use, so the null check applies here too.
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideInAppNotificationDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<InAppNotificationDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideInAppNotificationDaoFactory(portfolioDatabaseModule, provider);
    }

    public static InAppNotificationDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<InAppNotificationDatabase> provider) {
        // Whatever dbProvider returns goes to the module unchanged; only the module's return value
        // is null-checked.
        return proxyProvideInAppNotificationDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Callers that already hold the database can use this directly. It still applies
     * Preconditions.checkNotNull to the module's result.
     */
    public static InAppNotificationDao proxyProvideInAppNotificationDao(PortfolioDatabaseModule portfolioDatabaseModule, InAppNotificationDatabase inAppNotificationDatabase) {
        return (InAppNotificationDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideInAppNotificationDao(inAppNotificationDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
