/*
 * Dagger factory that builds AlarmsLocalDataSource objects from a Provider of AlarmDao. get()
 * delegates to provideInstance, which asks the provider for a DAO and constructs a new data source
 * on every call, so this factory caches nothing. newAlarmsLocalDataSource takes a DAO directly,
 * for callers that already hold one.
 */
package com.portfolio.platform.data.source.local;

import dagger.internal.Factory;

public final class AlarmsLocalDataSource_Factory implements Factory<com.portfolio.platform.data.source.local.AlarmsLocalDataSource> {
    public final javax.inject.Provider<com.portfolio.platform.data.source.local.alarm.AlarmDao> alarmDaoProvider;

    public AlarmsLocalDataSource_Factory(javax.inject.Provider<com.portfolio.platform.data.source.local.alarm.AlarmDao> provider) {
        this.alarmDaoProvider = provider;
    }

    /**
     * Only wraps the provider; no DAO is requested until get() runs.
     */
    public static com.portfolio.platform.data.source.local.AlarmsLocalDataSource_Factory create(javax.inject.Provider<com.portfolio.platform.data.source.local.alarm.AlarmDao> provider) {
        return new com.portfolio.platform.data.source.local.AlarmsLocalDataSource_Factory(provider);
    }

    public static com.portfolio.platform.data.source.local.AlarmsLocalDataSource newAlarmsLocalDataSource(com.portfolio.platform.data.source.local.alarm.AlarmDao alarmDao) {
        return new com.portfolio.platform.data.source.local.AlarmsLocalDataSource(alarmDao);
    }

    public static com.portfolio.platform.data.source.local.AlarmsLocalDataSource provideInstance(javax.inject.Provider<com.portfolio.platform.data.source.local.alarm.AlarmDao> provider) {
        return new com.portfolio.platform.data.source.local.AlarmsLocalDataSource(provider.get());
    }

    @Override
    public com.portfolio.platform.data.source.local.AlarmsLocalDataSource get() {
        return provideInstance(this.alarmDaoProvider);
    }
}
