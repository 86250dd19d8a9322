/*
 * Supplies ComplicationLastSettingRepository to Dagger from a single DAO provider. get() delegates
 * to provideInstance, which resolves the provider and passes the DAO to the repository
 * constructor. create() builds the factory, and newComplicationLastSettingRepository skips the
 * provider when the DAO is already at hand.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplicationLastSettingRepository_Factory implements Factory<ComplicationLastSettingRepository> {
    public final Provider<ComplicationLastSettingDao> mComplicationLastSettingDaoProvider;

    public ComplicationLastSettingRepository_Factory(Provider<ComplicationLastSettingDao> provider) {
        this.mComplicationLastSettingDaoProvider = provider;
    }

    @Override
    public ComplicationLastSettingRepository get() {
        return provideInstance(this.mComplicationLastSettingDaoProvider);
    }

    public static ComplicationLastSettingRepository provideInstance(Provider<ComplicationLastSettingDao> provider) {
        // The provider is resolved on every call. A null DAO from it fails in the repository's
        // non-null check.
        return new ComplicationLastSettingRepository(provider.get());
    }

    public static ComplicationLastSettingRepository_Factory create(Provider<ComplicationLastSettingDao> provider) {
        return new ComplicationLastSettingRepository_Factory(provider);
    }

    public static ComplicationLastSettingRepository newComplicationLastSettingRepository(ComplicationLastSettingDao complicationLastSettingDao) {
        return new ComplicationLastSettingRepository(complicationLastSettingDao);
    }
}
