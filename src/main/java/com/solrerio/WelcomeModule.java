/*
 * Holds the ExploreWatchView given at construction in a final field and returns it from getView.
 */
package com.solrerio;

public final class WelcomeModule {
    public final ExploreWatchView view;

    public WelcomeModule(ExploreWatchView view) {
        this.view = view;
    }

    public final ExploreWatchView getView() {
        return this.view;
    }
}
