/*
 * Supplies MicroAppLastSettingRepository instances from a single MicroAppLastSettingDao provider.
 * get() calls provideInstance, which resolves the DAO and constructs the repository; create wraps
 * a provider in a new factory, and newMicroAppLastSettingRepository takes the DAO directly.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppLastSettingRepository_Factory implements Factory<MicroAppLastSettingRepository> {
    public final Provider<MicroAppLastSettingDao> mMicroAppLastSettingDaoProvider;

    public MicroAppLastSettingRepository_Factory(Provider<MicroAppLastSettingDao> provider) {
        this.mMicroAppLastSettingDaoProvider = provider;
    }

    @Override
    public MicroAppLastSettingRepository get() {
        return provideInstance(this.mMicroAppLastSettingDaoProvider);
    }

    public static MicroAppLastSettingRepository provideInstance(Provider<MicroAppLastSettingDao> provider) {
        // If the provider returns null, the repository constructor's null check throws rather than
        // building a repository with no DAO.
        return new MicroAppLastSettingRepository(provider.get());
    }

    public static MicroAppLastSettingRepository_Factory create(Provider<MicroAppLastSettingDao> provider) {
        return new MicroAppLastSettingRepository_Factory(provider);
    }

    public static MicroAppLastSettingRepository newMicroAppLastSettingRepository(MicroAppLastSettingDao microAppLastSettingDao) {
        return new MicroAppLastSettingRepository(microAppLastSettingDao);
    }
}
