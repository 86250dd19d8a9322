package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class CaloriesDetailModule {
    public final SleepOverviewWeekContract view;

    public CaloriesDetailModule(SleepOverviewWeekContract view) {
        this.view = view;
    }

    public final SleepOverviewWeekContract provideView() {
        return this.view;
    }
}
