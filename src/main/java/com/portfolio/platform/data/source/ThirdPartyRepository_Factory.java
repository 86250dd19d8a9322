/*
 * Builds ThirdPartyRepository instances for Dagger from four providers: a GoogleFitManager, a
 * ThirdPartyDatabase, an ActivitiesRepository and a PortfolioApp. get() resolves all four on each
 * call and hands them to the constructor in that order, while newThirdPartyRepository accepts
 * objects that are already resolved.
 */
package com.portfolio.platform.data.source;

import com.solrerio.GoogleFitManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyRepository_Factory implements Factory<ThirdPartyRepository> {
    public final Provider<ActivitiesRepository> mActivitiesRepositoryProvider;
    public final Provider<GoogleFitManager> mGoogleFitHelperProvider;
    public final Provider<PortfolioApp> mPortfolioAppProvider;
    public final Provider<ThirdPartyDatabase> mThirdPartyDatabaseProvider;

    /**
     * Parameters arrive in constructor order, which differs from the alphabetical order of the
     * fields; the field mGoogleFitHelperProvider holds the GoogleFitManager provider.
     */
    public ThirdPartyRepository_Factory(Provider<GoogleFitManager> provider, Provider<ThirdPartyDatabase> provider2, Provider<ActivitiesRepository> provider3, Provider<PortfolioApp> provider4) {
        this.mGoogleFitHelperProvider = provider;
        this.mThirdPartyDatabaseProvider = provider2;
        this.mActivitiesRepositoryProvider = provider3;
        this.mPortfolioAppProvider = provider4;
    }

    public static ThirdPartyRepository_Factory create(Provider<GoogleFitManager> provider, Provider<ThirdPartyDatabase> provider2, Provider<ActivitiesRepository> provider3, Provider<PortfolioApp> provider4) {
        return new ThirdPartyRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static ThirdPartyRepository newThirdPartyRepository(GoogleFitManager googleFitManager, ThirdPartyDatabase thirdPartyDatabase, ActivitiesRepository activitiesRepository, PortfolioApp portfolioApp) {
        return new ThirdPartyRepository(googleFitManager, thirdPartyDatabase, activitiesRepository, portfolioApp);
    }

    @Override // javax.inject.Provider
    public ThirdPartyRepository get() {
        // Passes the providers in the order the ThirdPartyRepository constructor expects; each
        // call yields a new repository built from freshly requested dependencies.
        return provideInstance(this.mGoogleFitHelperProvider, this.mThirdPartyDatabaseProvider, this.mActivitiesRepositoryProvider, this.mPortfolioAppProvider);
    }

    public static ThirdPartyRepository provideInstance(Provider<GoogleFitManager> provider, Provider<ThirdPartyDatabase> provider2, Provider<ActivitiesRepository> provider3, Provider<PortfolioApp> provider4) {
        // Java evaluates arguments left to right, so the GoogleFitManager is obtained before the
        // database, the activities repository and the app.
        return new ThirdPartyRepository(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }
}
