/*
 * Gets the category dao from the database. get() passes the module and provider to
 * provideInstance, which takes a CategoryDatabase from the provider and gives it to
 * proxyProvideCategoryDao, which calls the module and refuses a null dao. No dao is kept here.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the CategoryDao with module.provideCategoryDao from the CategoryDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
    /**
     * Only read in provideInstance, so no database is requested when this factory is made.
     */
    public final Provider<CategoryDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideCategoryDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CategoryDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public CategoryDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideCategoryDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CategoryDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideCategoryDaoFactory(portfolioDatabaseModule, provider);
    }

    public static CategoryDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<CategoryDatabase> provider) {
        // provider.get() runs once per call, so each dao comes from whatever database the provider
        // returns at that moment.
        return proxyProvideCategoryDao(portfolioDatabaseModule, provider.get());
    }

    public static CategoryDao proxyProvideCategoryDao(PortfolioDatabaseModule portfolioDatabaseModule, CategoryDatabase categoryDatabase) {
        // A null from the module makes checkNotNull throw NullPointerException with the quoted
        // message.
        return (CategoryDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideCategoryDao(categoryDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
