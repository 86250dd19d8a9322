/*
 * Supplies DianaPresetRepository objects built from a preset DAO provider and a remote preset data
 * source provider. The instance get() delegates to the static provideInstance, which calls get()
 * on both providers in order and passes the results to the constructor. create builds the factory
 * from providers, and newDianaPresetRepository takes ready dependencies directly.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.DianaPresetDao;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DianaPresetRepository_Factory implements Factory<DianaPresetRepository> {
    public final Provider<DianaPresetDao> mDianaPresetDaoProvider;
    public final Provider<DianaPresetRemoteDataSource> mDianaPresetRemoteDataSourceProvider;

    public DianaPresetRepository_Factory(Provider<DianaPresetDao> provider, Provider<DianaPresetRemoteDataSource> provider2) {
        this.mDianaPresetDaoProvider = provider;
        this.mDianaPresetRemoteDataSourceProvider = provider2;
    }

    @Override
    public DianaPresetRepository get() {
        // A new repository is built on every call, because provideInstance always uses new and
        // nothing is cached in this factory.
        return provideInstance(this.mDianaPresetDaoProvider, this.mDianaPresetRemoteDataSourceProvider);
    }

    public static DianaPresetRepository provideInstance(Provider<DianaPresetDao> provider, Provider<DianaPresetRemoteDataSource> provider2) {
        // DAO first, remote source second: the positional order must match the
        // DianaPresetRepository constructor.
        return new DianaPresetRepository(provider.get(), provider2.get());
    }

    public static DianaPresetRepository_Factory create(Provider<DianaPresetDao> provider, Provider<DianaPresetRemoteDataSource> provider2) {
        return new DianaPresetRepository_Factory(provider, provider2);
    }

    public static DianaPresetRepository newDianaPresetRepository(DianaPresetDao dianaPresetDao, DianaPresetRemoteDataSource dianaPresetRemoteDataSource) {
        return new DianaPresetRepository(dianaPresetDao, dianaPresetRemoteDataSource);
    }
}
