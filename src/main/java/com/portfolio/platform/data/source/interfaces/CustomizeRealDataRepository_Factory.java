/*
 * Builds CustomizeRealDataRepository for Dagger from one CustomizeRealDataDao provider. get()
 * passes that provider to provideInstance, which resolves the DAO and constructs a new repository
 * every call. create wraps a provider in a factory, and newCustomizeRealDataRepository takes a
 * ready DAO.
 */
package com.portfolio.platform.data.source.interfaces;

import com.portfolio.platform.data.source.local.CustomizeRealDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeRealDataRepository_Factory implements Factory<CustomizeRealDataRepository> {

    public final Provider<CustomizeRealDataDao> mCustomizeRealDataProvider;

    public CustomizeRealDataRepository_Factory(
            Provider<CustomizeRealDataDao> mCustomizeRealDataProvider) {
        this.mCustomizeRealDataProvider = mCustomizeRealDataProvider;
    }

    @Override
    public CustomizeRealDataRepository get() {
        return provideInstance(mCustomizeRealDataProvider);
    }

    public static CustomizeRealDataRepository_Factory create(
            Provider<CustomizeRealDataDao> mCustomizeRealDataProvider) {
        return new CustomizeRealDataRepository_Factory(mCustomizeRealDataProvider);
    }

    public static CustomizeRealDataRepository newCustomizeRealDataRepository(
            CustomizeRealDataDao mCustomizeRealData) {
        return new CustomizeRealDataRepository(mCustomizeRealData);
    }

    public static CustomizeRealDataRepository provideInstance(
            Provider<CustomizeRealDataDao> mCustomizeRealDataProvider) {
        // A null DAO from the provider makes the repository constructor's Intrinsics check throw,
        // so no repository with a null DAO is returned.
        return new CustomizeRealDataRepository(mCustomizeRealDataProvider.get());
    }
}
