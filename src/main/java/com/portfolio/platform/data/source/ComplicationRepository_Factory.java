/*
 * Supplies ComplicationRepository to Dagger from three providers: the complication DAO, the remote
 * complication data source and the PortfolioApp application object. get() hands the stored
 * providers to provideInstance, which resolves each once and calls the constructor in DAO, remote,
 * app order. create() builds the factory from providers, while newComplicationRepository accepts
 * resolved instances.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplicationRepository_Factory implements Factory<ComplicationRepository> {
    public final Provider<ComplicationDao> mComplicationDaoProvider;
    public final Provider<ComplicationRemoteDataSource> mComplicationRemoteDataSourceProvider;
    public final Provider<PortfolioApp> mPortfolioAppProvider;

    /**
     * Only stores the providers, so the application object and data sources are not requested
     * until get() runs.
     */
    public ComplicationRepository_Factory(Provider<ComplicationDao> provider, Provider<ComplicationRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        this.mComplicationDaoProvider = provider;
        this.mComplicationRemoteDataSourceProvider = provider2;
        this.mPortfolioAppProvider = provider3;
    }

    @Override
    public ComplicationRepository get() {
        return provideInstance(this.mComplicationDaoProvider, this.mComplicationRemoteDataSourceProvider, this.mPortfolioAppProvider);
    }

    public static ComplicationRepository provideInstance(Provider<ComplicationDao> provider, Provider<ComplicationRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        // Builds a new repository on each call. Resolution follows argument order, so the DAO
        // provider is asked first and the PortfolioApp provider last.
        return new ComplicationRepository(provider.get(), provider2.get(), provider3.get());
    }

    public static ComplicationRepository_Factory create(Provider<ComplicationDao> provider, Provider<ComplicationRemoteDataSource> provider2, Provider<PortfolioApp> provider3) {
        return new ComplicationRepository_Factory(provider, provider2, provider3);
    }

    public static ComplicationRepository newComplicationRepository(ComplicationDao complicationDao, ComplicationRemoteDataSource complicationRemoteDataSource, PortfolioApp portfolioApp) {
        return new ComplicationRepository(complicationDao, complicationRemoteDataSource, portfolioApp);
    }
}
