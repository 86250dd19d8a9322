/*
 * Subclasses supply search, reset and the selection handler; clearSearch and selectWatchApp are
 * fixed entry points that only forward to them.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.WatchApp;

/**
 * Presenter of the watch-app search screen.
 */
public abstract class WatchAppSearchBasePresenter extends BasePresenter {
    public abstract void search(String query);

    public abstract void reset();

    public abstract void onWatchAppSelected(WatchApp selectedWatchApp);

    public void clearSearch() {
        reset();
    }

    public void selectWatchApp(WatchApp watchApp) {
        onWatchAppSelected(watchApp);
    }
}
