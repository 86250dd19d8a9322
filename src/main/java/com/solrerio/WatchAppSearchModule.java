package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class WatchAppSearchModule {
    public final WatchAppsView view;

    public WatchAppSearchModule(WatchAppsView view) {
        this.view = view;
    }

    public final WatchAppsView provideWatchAppsView() {
        return this.view;
    }
}
