/*
 * Builds MicroAppVariantRepository instances for injection from four providers: a remote and a
 * local MicroAppVariantDataSource, a UAppSystemVersionRepository and DataLayerExecutors. Every
 * get() resolves all four again and calls the repository constructor, so this class keeps no
 * instance of its own. newMicroAppVariantRepository does the same construction for values already
 * in hand.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.UAppSystemVersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppVariantRepository_Factory implements Factory<MicroAppVariantRepository> {
    /**
     * The remote and local providers have the same type, so only position tells their slots apart.
     * Every method here takes remote first and local second.
     */
    public final Provider<MicroAppVariantDataSource> mMicroAppVariantLocalDataSourceProvider;
    public final Provider<MicroAppVariantDataSource> mMicroAppVariantRemoteDataSourceProvider;

    public final Provider<UAppSystemVersionRepository> mUAppSystemVersionRepositoryProvider;
    public final Provider<DataLayerExecutors> mAppExecutorsProvider;

    /**
     * Fields are declared local-first but assigned by name, so field order does not matter. The
     * parameter order does: remote, local, version repository, executors.
     */
    public MicroAppVariantRepository_Factory(Provider<MicroAppVariantDataSource> mMicroAppVariantRemoteDataSourceProvider, Provider<MicroAppVariantDataSource> mMicroAppVariantLocalDataSourceProvider, Provider<UAppSystemVersionRepository> mUAppSystemVersionRepositoryProvider, Provider<DataLayerExecutors> mAppExecutorsProvider) {
        this.mMicroAppVariantRemoteDataSourceProvider = mMicroAppVariantRemoteDataSourceProvider;
        this.mMicroAppVariantLocalDataSourceProvider = mMicroAppVariantLocalDataSourceProvider;
        this.mUAppSystemVersionRepositoryProvider = mUAppSystemVersionRepositoryProvider;
        this.mAppExecutorsProvider = mAppExecutorsProvider;
    }

    @Override
    public MicroAppVariantRepository get() {
        return MicroAppVariantRepository_Factory.provideInstance(mMicroAppVariantRemoteDataSourceProvider, mMicroAppVariantLocalDataSourceProvider, mUAppSystemVersionRepositoryProvider, mAppExecutorsProvider);
    }

    public static MicroAppVariantRepository_Factory create(Provider<MicroAppVariantDataSource> mMicroAppVariantRemoteDataSourceProvider, Provider<MicroAppVariantDataSource> mMicroAppVariantLocalDataSourceProvider, Provider<UAppSystemVersionRepository> mUAppSystemVersionRepositoryProvider, Provider<DataLayerExecutors> mAppExecutorsProvider) {
        return new MicroAppVariantRepository_Factory(mMicroAppVariantRemoteDataSourceProvider, mMicroAppVariantLocalDataSourceProvider, mUAppSystemVersionRepositoryProvider, mAppExecutorsProvider);
    }

    /**
     * Takes resolved instances rather than providers and passes them in the same four-argument
     * order the repository constructor expects.
     */
    public static MicroAppVariantRepository newMicroAppVariantRepository(MicroAppVariantDataSource mMicroAppVariantRemoteDataSource, MicroAppVariantDataSource mMicroAppVariantLocalDataSource, UAppSystemVersionRepository mUAppSystemVersionRepository, DataLayerExecutors mAppExecutors) {
        return new MicroAppVariantRepository(mMicroAppVariantRemoteDataSource, mMicroAppVariantLocalDataSource, mUAppSystemVersionRepository, mAppExecutors);
    }

    public static MicroAppVariantRepository provideInstance(Provider<MicroAppVariantDataSource> mMicroAppVariantRemoteDataSourceProvider, Provider<MicroAppVariantDataSource> mMicroAppVariantLocalDataSourceProvider, Provider<UAppSystemVersionRepository> mUAppSystemVersionRepositoryProvider, Provider<DataLayerExecutors> mAppExecutorsProvider) {
        // Calls get() exactly once on each provider per call. Java evaluates arguments left to
        // right, so the order is always remote, local, version repository, executors.
        return new MicroAppVariantRepository(mMicroAppVariantRemoteDataSourceProvider.get(), mMicroAppVariantLocalDataSourceProvider.get(), mUAppSystemVersionRepositoryProvider.get(), mAppExecutorsProvider.get());
    }
}
