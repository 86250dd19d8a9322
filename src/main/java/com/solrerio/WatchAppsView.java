/*
 * Display contract that the micro-app selection presenter drives: hiding progress, showing
 * messages or one micro app, and listing favorites and recents that pair each MicroApp with a
 * string.
 */
package com.solrerio;

import com.portfolio.platform.data.model.room.microapp.MicroApp;

import java.util.List;

import kotlin.Pair;

public interface WatchAppsView extends ActiveSink<MicroAppSelectionPresenter> {
    void hideProgress();

    void showFavoriteMicroApps(List<Pair<MicroApp, String>> list);

    void showMessage(String str);

    void showMicroApp(MicroApp microApp);

    void showRecentMicroApps(List<Pair<MicroApp, String>> list);
}
