/*
 * Dagger members injector that fills a CloudImageHelper's mAppExecutors and mApp fields from two
 * providers. The constructor or create stores the providers, and injectMembers pulls one instance
 * from each and assigns it through the static inject methods. Those methods can also be called
 * directly with instances that already exist.
 */
package com.portfolio.platform.cloudimage;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.PortfolioApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudImageHelper_MembersInjector implements MembersInjector<CloudImageHelper> {
    public final Provider<DataLayerExecutors> mAppExecutorsProvider;
    public final Provider<PortfolioApp> mAppProvider;

    public CloudImageHelper_MembersInjector(Provider<DataLayerExecutors> provider, Provider<PortfolioApp> provider2) {
        this.mAppExecutorsProvider = provider;
        this.mAppProvider = provider2;
    }

    public static MembersInjector<CloudImageHelper> create(Provider<DataLayerExecutors> provider, Provider<PortfolioApp> provider2) {
        return new CloudImageHelper_MembersInjector(provider, provider2);
    }

    public static void injectMApp(CloudImageHelper cloudImageHelper, PortfolioApp portfolioApp) {
        cloudImageHelper.mApp = portfolioApp;
    }

    public static void injectMAppExecutors(CloudImageHelper cloudImageHelper, DataLayerExecutors appExecutors) {
        cloudImageHelper.mAppExecutors = appExecutors;
    }

    @Override
    public void injectMembers(CloudImageHelper cloudImageHelper) {
        // The executors are injected before the app, and each call asks the providers again, so
        // whether instances are shared depends on how the providers are scoped.
        injectMAppExecutors(cloudImageHelper, this.mAppExecutorsProvider.get());
        injectMApp(cloudImageHelper, this.mAppProvider.get());
    }
}
