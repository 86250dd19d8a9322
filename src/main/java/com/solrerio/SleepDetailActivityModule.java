package com.solrerio;

/**
 * Holds one SleepDetailView, fixed at construction. getView always returns that same instance.
 */
public final class SleepDetailActivityModule {
    public final SleepDetailView view;

    public SleepDetailActivityModule(SleepDetailView mView) {
        this.view = mView;
    }

    public final SleepDetailView getView() {
        return this.view;
    }
}
