/*
 * Constructs WatchAppRepository for Dagger from providers of WatchAppDao, WatchAppRemoteDataSource
 * and PortfolioApp. get() forwards the three stored providers to provideInstance, which reads each
 * one and calls the repository constructor, producing a new instance per call. create builds the
 * factory from providers, while newWatchAppRepository skips providers and takes the three objects
 * directly.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchAppRepository_Factory implements Factory<WatchAppRepository> {

    /**
     * Fields are declared in a different order from the constructor parameters, so the
     * constructor, not this list, defines the argument order callers must use.
     */
    public final Provider<PortfolioApp> mPortfolioAppProvider;
    public final Provider<WatchAppDao> mWatchAppDaoProvider;
    public final Provider<WatchAppRemoteDataSource> mWatchAppRemoteDataSourceProvider;

    /**
     * Arguments must arrive as DAO, remote data source, then application; each has a distinct
     * type, so a wrong order fails to compile rather than misbehaving.
     */
    public WatchAppRepository_Factory(Provider<WatchAppDao> mWatchAppDaoProvider,
            Provider<WatchAppRemoteDataSource> mWatchAppRemoteDataSourceProvider,
            Provider<PortfolioApp> mPortfolioAppProvider) {
        this.mWatchAppDaoProvider = mWatchAppDaoProvider;
        this.mWatchAppRemoteDataSourceProvider = mWatchAppRemoteDataSourceProvider;
        this.mPortfolioAppProvider = mPortfolioAppProvider;
    }

    @Override
    public WatchAppRepository get() {
        return provideInstance(mWatchAppDaoProvider, mWatchAppRemoteDataSourceProvider, mPortfolioAppProvider);
    }

    public static WatchAppRepository_Factory create(Provider<WatchAppDao> mWatchAppDaoProvider,
            Provider<WatchAppRemoteDataSource> mWatchAppRemoteDataSourceProvider,
            Provider<PortfolioApp> mPortfolioAppProvider) {
        return new WatchAppRepository_Factory(mWatchAppDaoProvider, mWatchAppRemoteDataSourceProvider,
                mPortfolioAppProvider);
    }

    public static WatchAppRepository newWatchAppRepository(WatchAppDao mWatchAppDao,
            WatchAppRemoteDataSource mWatchAppRemoteDataSource, PortfolioApp mPortfolioApp) {
        return new WatchAppRepository(mWatchAppDao, mWatchAppRemoteDataSource, mPortfolioApp);
    }

    public static WatchAppRepository provideInstance(Provider<WatchAppDao> mWatchAppDaoProvider,
            Provider<WatchAppRemoteDataSource> mWatchAppRemoteDataSourceProvider,
            Provider<PortfolioApp> mPortfolioAppProvider) {
        // Each provider is read exactly once per call, in constructor order; if any provider
        // throws, no repository is built.
        return new WatchAppRepository(mWatchAppDaoProvider.get(), mWatchAppRemoteDataSourceProvider.get(),
                mPortfolioAppProvider.get());
    }
}
