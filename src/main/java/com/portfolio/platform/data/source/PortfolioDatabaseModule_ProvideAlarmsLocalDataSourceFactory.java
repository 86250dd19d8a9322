/*
 * Ties the dao to the data source through the module. get() calls provideInstance, which takes one
 * AlarmDao from the provider and passes it to proxyProvideAlarmsLocalDataSource, which calls the
 * module and rejects a null result. Nothing is cached in this class, so whether callers share one
 * data source rests on the module and the provider.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the AlarmsLocalDataSource with module.provideAlarmsLocalDataSource from the AlarmDao that daoProvider supplies;
 * daoProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory implements Factory<AlarmsLocalDataSource> {
    /**
     * Kept unread until get(), so making the factory builds no dao.
     */
    public final Provider<AlarmDao> daoProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<AlarmDao> provider) {
        this.module = portfolioDatabaseModule;
        this.daoProvider = provider;
    }

    @Override
    public AlarmsLocalDataSource get() {
        // Delegates to the static path, so the same steps serve callers that hold only a module
        // and a provider.
        return provideInstance(this.module, this.daoProvider);
    }

    public static PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<AlarmDao> provider) {
        return new PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory(portfolioDatabaseModule, provider);
    }

    public static AlarmsLocalDataSource provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<AlarmDao> provider) {
        return proxyProvideAlarmsLocalDataSource(portfolioDatabaseModule, provider.get());
    }

    public static AlarmsLocalDataSource proxyProvideAlarmsLocalDataSource(PortfolioDatabaseModule portfolioDatabaseModule, AlarmDao alarmDao) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return (AlarmsLocalDataSource) Preconditions.checkNotNull(portfolioDatabaseModule.provideAlarmsLocalDataSource(alarmDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
