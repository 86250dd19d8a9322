/*
 * Supplies AlarmsRepository to Dagger from two providers, one for the local alarms data source and
 * one for the remote one. get() forwards both to provideInstance, which resolves each provider
 * once and calls the repository constructor with the local source first and the remote source
 * second. create() builds the factory, and newAlarmsRepository takes sources that are already
 * resolved.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmsRepository_Factory implements Factory<AlarmsRepository> {
    public final Provider<AlarmsRemoteDataSource> mAlarmRemoteDataSourceProvider;
    public final Provider<AlarmsLocalDataSource> mAlarmsLocalDataSourceProvider;

    /**
     * The argument order, local then remote, is the order create() and provideInstance also use.
     * The fields hold the providers unresolved until get() is called.
     */
    public AlarmsRepository_Factory(Provider<AlarmsLocalDataSource> provider, Provider<AlarmsRemoteDataSource> provider2) {
        this.mAlarmsLocalDataSourceProvider = provider;
        this.mAlarmRemoteDataSourceProvider = provider2;
    }

    @Override
    public AlarmsRepository get() {
        return provideInstance(this.mAlarmsLocalDataSourceProvider, this.mAlarmRemoteDataSourceProvider);
    }

    public static AlarmsRepository provideInstance(Provider<AlarmsLocalDataSource> provider, Provider<AlarmsRemoteDataSource> provider2) {
        return new AlarmsRepository(provider.get(), provider2.get());
    }

    public static AlarmsRepository_Factory create(Provider<AlarmsLocalDataSource> provider, Provider<AlarmsRemoteDataSource> provider2) {
        return new AlarmsRepository_Factory(provider, provider2);
    }

    public static AlarmsRepository newAlarmsRepository(AlarmsLocalDataSource alarmsLocalDataSource, AlarmsRemoteDataSource alarmsRemoteDataSource) {
        return new AlarmsRepository(alarmsLocalDataSource, alarmsRemoteDataSource);
    }
}
