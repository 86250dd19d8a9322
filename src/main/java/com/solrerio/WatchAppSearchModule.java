package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class WatchAppSearchModule {
    public final WatchAppSearchView view;

    public WatchAppSearchModule(WatchAppSearchView view) {
        this.view = view;
    }

    public final WatchAppSearchView provideWatchAppsView() {
        return this.view;
    }
}
