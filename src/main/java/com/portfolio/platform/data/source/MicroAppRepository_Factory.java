/*
 * Builds MicroAppRepository objects from providers of a micro-app DAO, a remote micro-app data
 * source and the PortfolioApp application object. get() passes the three stored providers to
 * provideInstance, which resolves them in that order and hands them to the repository constructor.
 * create builds a factory over providers, and newMicroAppRepository constructs the repository from
 * resolved values.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppRepository_Factory implements Factory<MicroAppRepository> {
    public final Provider<MicroAppDao> mMicroAppDaoProvider;
    public final Provider<MicroAppRemoteDataSource> mMicroAppRemoteDataSourceProvider;
    /**
     * Supplies the PortfolioApp instance, the third constructor argument; this factory does not
     * otherwise use it.
     */
    public final Provider<PortfolioApp> mPortfolioAppProvider;

    public MicroAppRepository_Factory(Provider<MicroAppDao> provider, Provider<MicroAppRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        this.mMicroAppDaoProvider = provider;
        this.mMicroAppRemoteDataSourceProvider = provider2;
        this.mPortfolioAppProvider = provider3;
    }

    @Override
    public MicroAppRepository get() {
        // Each call resolves all three providers again and returns a new repository.
        return provideInstance(this.mMicroAppDaoProvider, this.mMicroAppRemoteDataSourceProvider, this.mPortfolioAppProvider);
    }

    public static MicroAppRepository provideInstance(Provider<MicroAppDao> provider, Provider<MicroAppRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        return new MicroAppRepository(provider.get(), provider2.get(), provider3.get());
    }

    public static MicroAppRepository_Factory create(Provider<MicroAppDao> provider, Provider<MicroAppRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        return new MicroAppRepository_Factory(provider, provider2, provider3);
    }

    public static MicroAppRepository newMicroAppRepository(MicroAppDao microAppDao, MicroAppRemoteDataSource microAppRemoteDataSource, PortfolioApp portfolioApp) {
        // Argument order DAO, remote source, app must stay aligned with provideInstance and the
        // constructor.
        return new MicroAppRepository(microAppDao, microAppRemoteDataSource, portfolioApp);
    }
}
