/*
 * Creates a DeviceDatabase from the app object each time get() is called, with the module making
 * it and a null check guarding the result. The three methods form one chain: get() supplies the
 * instance fields, provideInstance resolves the app, and the proxy method calls the module.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the DeviceDatabase with module.provideDeviceDatabase from the PortfolioApp that appProvider supplies;
 * appProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideDeviceDatabaseFactory implements Factory<DeviceDatabase> {
    /**
     * Both are set once; a null in either fails only at get(), not at construction.
     */
    public final Provider<PortfolioApp> appProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideDeviceDatabaseFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        this.module = portfolioDatabaseModule;
        this.appProvider = provider;
    }

    @Override
    public DeviceDatabase get() {
        return provideInstance(this.module, this.appProvider);
    }

    public static PortfolioDatabaseModule_ProvideDeviceDatabaseFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return new PortfolioDatabaseModule_ProvideDeviceDatabaseFactory(portfolioDatabaseModule, provider);
    }

    /**
     * The app is resolved before the module call, so provider errors propagate unchanged.
     */
    public static DeviceDatabase provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<PortfolioApp> provider) {
        return proxyProvideDeviceDatabase(portfolioDatabaseModule, provider.get());
    }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static DeviceDatabase proxyProvideDeviceDatabase(PortfolioDatabaseModule portfolioDatabaseModule, PortfolioApp portfolioApp) {
        return (DeviceDatabase) Preconditions.checkNotNull(portfolioDatabaseModule.provideDeviceDatabase(portfolioApp), "Cannot return null from a non-@Nullable @Provides method");
    }
}
