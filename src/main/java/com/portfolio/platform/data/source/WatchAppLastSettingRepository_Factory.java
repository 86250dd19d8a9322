/*
 * Supplies WatchAppLastSettingRepository to Dagger from a single WatchAppLastSettingDao provider.
 * get() hands that provider to provideInstance, which pulls a DAO and constructs a fresh
 * repository on every call. create and newWatchAppLastSettingRepository are static entry points
 * that take a provider or a ready DAO.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchAppLastSettingRepository_Factory implements Factory<WatchAppLastSettingRepository> {

    public final Provider<WatchAppLastSettingDao> mWatchAppLastSettingDaoProvider;

    public WatchAppLastSettingRepository_Factory(
            Provider<WatchAppLastSettingDao> mWatchAppLastSettingDaoProvider) {
        this.mWatchAppLastSettingDaoProvider = mWatchAppLastSettingDaoProvider;
    }

    @Override
    public WatchAppLastSettingRepository get() {
        return provideInstance(mWatchAppLastSettingDaoProvider);
    }

    public static WatchAppLastSettingRepository_Factory create(
            Provider<WatchAppLastSettingDao> mWatchAppLastSettingDaoProvider) {
        return new WatchAppLastSettingRepository_Factory(mWatchAppLastSettingDaoProvider);
    }

    public static WatchAppLastSettingRepository newWatchAppLastSettingRepository(
            WatchAppLastSettingDao mWatchAppLastSettingDao) {
        return new WatchAppLastSettingRepository(mWatchAppLastSettingDao);
    }

    public static WatchAppLastSettingRepository provideInstance(
            Provider<WatchAppLastSettingDao> mWatchAppLastSettingDaoProvider) {
        // The DAO provider's get() runs on every call, so whether repositories share one DAO
        // depends on how that provider is scoped, not on this factory.
        return new WatchAppLastSettingRepository(mWatchAppLastSettingDaoProvider.get());
    }
}
