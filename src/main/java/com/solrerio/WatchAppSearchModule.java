package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class WatchAppSearchModule {
    public final WatchAppsView3 view;

    public WatchAppSearchModule(WatchAppsView3 view) {
        this.view = view;
    }

    public final WatchAppsView3 provideWatchAppsView() {
        return this.view;
    }
}
