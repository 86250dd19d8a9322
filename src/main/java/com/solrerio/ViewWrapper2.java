package com.solrerio;

/**
 * Holds one SleepDetailView, fixed at construction. getView always returns that same instance.
 */
public final class ViewWrapper2 {
    public final SleepDetailView view;

    public ViewWrapper2(SleepDetailView mView) {
        this.view = mView;
    }

    public final SleepDetailView getView() {
        return this.view;
    }
}
