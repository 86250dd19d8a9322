package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ActivityDetailModule {
    public final ActivityDetailView view;

    public ActivityDetailModule(ActivityDetailView view) {
        this.view = view;
    }

    public final ActivityDetailView provideView() {
        return this.view;
    }
}
