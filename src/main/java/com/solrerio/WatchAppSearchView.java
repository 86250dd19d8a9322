/*
 * View contract for watch app search, bound to a WatchAppSearchBasePresenter; favorites and search
 * results arrive as lists of WatchApp paired with a String.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.WatchApp;

import java.util.List;

import kotlin.Pair;

public interface WatchAppSearchView extends ActiveSink<WatchAppSearchBasePresenter> {
    void showFavorites(List<Pair<WatchApp, String>> list);

    void showLoading();

    void showMessage(String str);

    void showSearchResults(List<Pair<WatchApp, String>> list);

    void showWatchApp(WatchApp watchApp);
}
