package com.solrerio;

/**
 * Module of the active time detail screen: hands the screen's view to its presenter.
 */
public final class ActiveTimeDetailModule {
    public final ActiveTimeDetailView view;

    public ActiveTimeDetailModule(ActiveTimeDetailView view) {
        this.view = view;
    }

    public final ActiveTimeDetailView provideView() {
        return this.view;
    }
}
