/*
 * Hands a ComplicationLastSettingDao to dependency injection. get() forwards the stored module and
 * provider to provideInstance, which resolves the database and passes it to the proxy method. That
 * method makes the module call and does the null check. Nothing is cached, so each get() reaches
 * the module again.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the ComplicationLastSettingDao with module.provideComplicationSettingDao from the DianaCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory implements Factory<ComplicationLastSettingDao> {
    /**
     * Set once by the constructor and not null-checked there; a null value shows up as a
     * NullPointerException only when get() runs.
     */
    public final Provider<DianaCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public ComplicationLastSettingDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The database is resolved first, so a provider that throws stops the call before the module
     * method runs.
     */
    public static ComplicationLastSettingDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return proxyProvideComplicationSettingDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Callers that already hold a database can skip the provider; a null from the module makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    public static ComplicationLastSettingDao proxyProvideComplicationSettingDao(PortfolioDatabaseModule portfolioDatabaseModule, DianaCustomizeDatabase dianaCustomizeDatabase) {
        return (ComplicationLastSettingDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideComplicationSettingDao(dianaCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
