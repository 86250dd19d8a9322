/*
 * Creates HybridPresetRepository objects from a hybrid preset DAO provider and a remote hybrid
 * preset data source provider. get() delegates to provideInstance, which resolves the DAO, then
 * the remote source, and calls the constructor. create builds the factory itself from providers,
 * and newHybridPresetRepository constructs the repository from already resolved objects.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridPresetRepository_Factory implements Factory<HybridPresetRepository> {
    public final Provider<HybridPresetDao> mHybridPresetDaoProvider;
    public final Provider<HybridPresetRemoteDataSource> mHybridPresetRemoteDataSourceProvider;

    public HybridPresetRepository_Factory(Provider<HybridPresetDao> provider, Provider<HybridPresetRemoteDataSource> provider2) {
        this.mHybridPresetDaoProvider = provider;
        this.mHybridPresetRemoteDataSourceProvider = provider2;
    }

    @Override
    public HybridPresetRepository get() {
        // No instance is cached here, so two get() calls return two distinct repositories.
        return provideInstance(this.mHybridPresetDaoProvider, this.mHybridPresetRemoteDataSourceProvider);
    }

    public static HybridPresetRepository provideInstance(Provider<HybridPresetDao> provider, Provider<HybridPresetRemoteDataSource> provider2) {
        return new HybridPresetRepository(provider.get(), provider2.get());
    }

    public static HybridPresetRepository_Factory create(Provider<HybridPresetDao> provider, Provider<HybridPresetRemoteDataSource> provider2) {
        return new HybridPresetRepository_Factory(provider, provider2);
    }

    public static HybridPresetRepository newHybridPresetRepository(HybridPresetDao hybridPresetDao, HybridPresetRemoteDataSource hybridPresetRemoteDataSource) {
        // Same construction as provideInstance minus the provider lookup, for callers that hold
        // the DAO and remote source directly.
        return new HybridPresetRepository(hybridPresetDao, hybridPresetRemoteDataSource);
    }
}
