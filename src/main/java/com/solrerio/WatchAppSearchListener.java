package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity;

/**
 * Injects the watch app search screen (the subcomponent that plus(WatchAppSearchModule) returns).
 */
public interface WatchAppSearchListener {
    void inject(WatchAppSearchActivity watchAppSearchActivity);
}
