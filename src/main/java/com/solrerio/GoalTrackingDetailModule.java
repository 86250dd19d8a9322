package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class GoalTrackingDetailModule {
    public final GoalTrackingDetailView view;

    public GoalTrackingDetailModule(GoalTrackingDetailView view) {
        this.view = view;
    }

    public final GoalTrackingDetailView provideView() {
        return this.view;
    }
}
