package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class SleepDetailModule {
    public final SleepDetailView view;

    public SleepDetailModule(SleepDetailView view) {
        this.view = view;
    }

    public final SleepDetailView provideView() {
        return this.view;
    }
}
