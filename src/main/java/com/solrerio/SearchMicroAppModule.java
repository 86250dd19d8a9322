package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class SearchMicroAppModule {
    public final WatchAppsView view;

    public SearchMicroAppModule(WatchAppsView view) {
        this.view = view;
    }

    public final WatchAppsView provideView() {
        return this.view;
    }
}
