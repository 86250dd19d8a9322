/*
 * Produces a SkuDao from the DeviceDatabase the stored provider returns, with the module doing the
 * work and a null check on the result. PortfolioDatabaseModule_ProvideDeviceDatabaseFactory is a
 * Factory of DeviceDatabase, so it fits as that provider.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the SkuDao with module.provideSkuDao from the DeviceDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideSkuDaoFactory implements Factory<SkuDao> {
    /**
     * Set once, without null checks; a null shows up only at get().
     */
    public final Provider<DeviceDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideSkuDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public SkuDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    /**
     * Equivalent to the constructor.
     */
    public static PortfolioDatabaseModule_ProvideSkuDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideSkuDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Resolves the database before calling the module.
     */
    public static SkuDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        return proxyProvideSkuDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null from provideSkuDao becomes a NullPointerException with the message below.
     */
    public static SkuDao proxyProvideSkuDao(PortfolioDatabaseModule portfolioDatabaseModule, DeviceDatabase deviceDatabase) {
        return (SkuDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideSkuDao(deviceDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
