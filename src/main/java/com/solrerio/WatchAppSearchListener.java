package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity;

/**
 * Receives the search activity when a watch app is selected.
 */
public interface WatchAppSearchListener {
    void onWatchAppSelected(WatchAppSearchActivity watchAppSearchActivity);
}
