package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchPresenter;

public final class WatchAppSearchActivityMembersInjector {
    /**
     * Assigns the field directly, so mPresenter must stay accessible from this package.
     */
    public static void injectPresenter(WatchAppSearchActivity watchAppSearchActivity, WatchAppSearchPresenter watchAppSearchPresenter) {
        watchAppSearchActivity.mPresenter = watchAppSearchPresenter;
    }
}
