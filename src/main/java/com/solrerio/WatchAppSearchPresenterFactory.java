/*
 * Static helper that builds a new WatchAppSearchPresenter from its view, watch app repository and
 * shared preferences manager, in the order the constructor takes them. It keeps no state, so each
 * call yields a separate presenter.
 */
package com.solrerio;

import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchPresenter;

import dagger.internal.Factory;

public final class WatchAppSearchPresenterFactory {
    public static WatchAppSearchPresenter newInstance(WatchAppSearchView watchAppsView3, WatchAppRepository watchAppRepository, SharedPreferencesManager sharedPreferencesManager) {
        return new WatchAppSearchPresenter(watchAppsView3, watchAppRepository, sharedPreferencesManager);
    }
}
