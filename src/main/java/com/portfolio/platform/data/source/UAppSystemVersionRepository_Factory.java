/*
 * Builds UAppSystemVersionRepository instances for Dagger by asking a UAppSystemVersionDataSource
 * provider for a source and passing it to the repository constructor;
 * newUAppSystemVersionRepository does the same with a source already in hand.
 */
package com.portfolio.platform.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UAppSystemVersionRepository_Factory implements Factory<UAppSystemVersionRepository> {
    public final Provider<UAppSystemVersionDataSource> uAppSystemVersionDataSourceProvider;

    public UAppSystemVersionRepository_Factory(Provider<UAppSystemVersionDataSource> provider) {
        this.uAppSystemVersionDataSourceProvider = provider;
    }

    public static UAppSystemVersionRepository_Factory create(Provider<UAppSystemVersionDataSource> provider) {
        return new UAppSystemVersionRepository_Factory(provider);
    }

    public static UAppSystemVersionRepository newUAppSystemVersionRepository(UAppSystemVersionDataSource uAppSystemVersionDataSource) {
        return new UAppSystemVersionRepository(uAppSystemVersionDataSource);
    }

    @Override // javax.inject.Provider
    public UAppSystemVersionRepository get() {
        // Creates a new repository on each call; whether repositories share one data source
        // depends on the scope of the supplied provider.
        return provideInstance(this.uAppSystemVersionDataSourceProvider);
    }

    public static UAppSystemVersionRepository provideInstance(Provider<UAppSystemVersionDataSource> provider) {
        return new UAppSystemVersionRepository(provider.get());
    }
}
