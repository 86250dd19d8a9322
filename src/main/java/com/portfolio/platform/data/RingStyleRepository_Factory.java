/*
 * Builds RingStyleRepository objects from three injected providers: a local ring-style DAO, a
 * ring-style remote source and a file remote source. The factory keeps only the providers and
 * resolves them when an instance is requested.
 */
package com.portfolio.platform.data;

import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.remote.FileRemoteDataSource;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingStyleRepository_Factory implements Factory<RingStyleRepository> {
    public final Provider<FileRemoteDataSource> mFileRemoteDataSourceProvider;
    public final Provider<RingStyleDao> mRingStyleDaoProvider;
    public final Provider<RingStyleRemoteDataSource> mRingStyleRemoveSourceProvider;

    public RingStyleRepository_Factory(Provider<RingStyleDao> provider, Provider<RingStyleRemoteDataSource> provider2, Provider<FileRemoteDataSource> provider3) {
        this.mRingStyleDaoProvider = provider;
        this.mRingStyleRemoveSourceProvider = provider2;
        this.mFileRemoteDataSourceProvider = provider3;
    }

    /**
     * Each call resolves all three providers and constructs a new repository; the factory caches
     * no repository.
     */
    @Override
    public RingStyleRepository get() {
        return provideInstance(this.mRingStyleDaoProvider, this.mRingStyleRemoveSourceProvider, this.mFileRemoteDataSourceProvider);
    }

    /**
     * Provider order must match the repository constructor: DAO, ring-style remote source, then
     * file remote source.
     */
    public static RingStyleRepository provideInstance(Provider<RingStyleDao> provider, Provider<RingStyleRemoteDataSource> provider2, Provider<FileRemoteDataSource> provider3) {
        return new RingStyleRepository(provider.get(), provider2.get(), provider3.get());
    }

    /**
     * Stores the providers without resolving them.
     */
    public static RingStyleRepository_Factory create(Provider<RingStyleDao> provider, Provider<RingStyleRemoteDataSource> provider2, Provider<FileRemoteDataSource> provider3) {
        return new RingStyleRepository_Factory(provider, provider2, provider3);
    }

    /**
     * For callers that already hold the three dependencies and need no providers.
     */
    public static RingStyleRepository newRingStyleRepository(RingStyleDao ringStyleDao, RingStyleRemoteDataSource ringStyleRemoteDataSource, FileRemoteDataSource fileRemoteDataSource) {
        return new RingStyleRepository(ringStyleDao, ringStyleRemoteDataSource, fileRemoteDataSource);
    }
}
