/*
 * Static hook that finishes setting up a SearchMicroAppPresenter by calling its attachToView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;

import dagger.MembersInjector;

public final class SearchMicroAppPresenter_MembersInjector {
    public static void injectPresenter(SearchMicroAppPresenter searchMicroAppPresenter) {
        searchMicroAppPresenter.attachToView();
    }
}
