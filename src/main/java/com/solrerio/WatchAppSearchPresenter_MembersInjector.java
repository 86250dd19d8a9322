/*
 * Its single step on a WatchAppSearchPresenter is calling attachView on it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchPresenter;

public final class WatchAppSearchPresenter_MembersInjector {
    public static void injectPresenter(WatchAppSearchPresenter presenter) {
        presenter.attachView();
    }
}
