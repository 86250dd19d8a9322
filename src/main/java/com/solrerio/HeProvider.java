package com.solrerio;

/**
 * Module of the do-not-disturb scheduled time screen: hands the screen's view to its presenter.
 */
public final class HeProvider {
    public final DoNotDisturbScheduledTimeView view;

    public HeProvider(DoNotDisturbScheduledTimeView view) {
        this.view = view;
    }

    public final DoNotDisturbScheduledTimeView provideView() {
        return this.view;
    }
}
