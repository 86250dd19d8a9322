/*
 * A setup step for an injected SearchMicroAppPresenter that only calls attachToView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;

public final class SearchMicroAppPresenterInjector {
    public static void injectSetup(SearchMicroAppPresenter presenter) {
        presenter.attachToView();
    }
}
