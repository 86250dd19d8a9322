package com.solrerio;

/**
 * Holds one view; the field is final, so it never changes after construction.
 */
public final class ViewWrapper6 {
    public final ExploreWatchView view;

    public ViewWrapper6(ExploreWatchView view) {
        this.view = view;
    }

    public final ExploreWatchView getView() {
        return this.view;
    }
}
