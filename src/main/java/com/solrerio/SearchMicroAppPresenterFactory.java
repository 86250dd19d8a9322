/*
 * Static factory that builds a new SearchMicroAppPresenter from the four given dependencies on
 * each call, passing them on in the same order. It keeps no state and never reuses a presenter.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;

import dagger.internal.Factory;

public final class SearchMicroAppPresenterFactory {
    public static SearchMicroAppPresenter newInstance(WatchAppsView view, MicroAppRepository microAppRepository, SharedPreferencesManager mSharedPreferencesManager, PortfolioApp portfolioApp) {
        SearchMicroAppPresenter searchMicroAppPresenter = new SearchMicroAppPresenter(view, microAppRepository, mSharedPreferencesManager, portfolioApp);
        return searchMicroAppPresenter;
    }
}
