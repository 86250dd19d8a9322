/*
 * Delivers a DeviceDao by resolving the database from the stored provider, then calling the module
 * with it and refusing a null answer. PortfolioDatabaseModule_ProvideDeviceDatabaseFactory
 * implements Factory of DeviceDatabase, so it fits as that provider.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the DeviceDao with module.provideDeviceDao from the DeviceDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
    /**
     * Assigned once in the constructor, without null checks.
     */
    public final Provider<DeviceDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideDeviceDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public DeviceDao get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideDeviceDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideDeviceDaoFactory(portfolioDatabaseModule, provider);
    }

    /**
     * Calls provider.get() once per call, so whatever the provider returns at that moment is what
     * the module receives.
     */
    public static DeviceDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DeviceDatabase> provider) {
        return proxyProvideDeviceDao(portfolioDatabaseModule, provider.get());
    }

    /**
     * Throws a NullPointerException with the message below when the module returns null.
     */
    public static DeviceDao proxyProvideDeviceDao(PortfolioDatabaseModule portfolioDatabaseModule, DeviceDatabase deviceDatabase) {
        return (DeviceDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideDeviceDao(deviceDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
