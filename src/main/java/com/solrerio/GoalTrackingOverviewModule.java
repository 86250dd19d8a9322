/*
 * Keeps the overview's day, week and month views, which are set once at construction, and returns
 * each one unchanged. The week view is typed SettingsCallback and the month view
 * HeartRateChartView.
 */
package com.solrerio;

/**
 * Module of the screen: hands its views to the presenters.
 */
public final class GoalTrackingOverviewModule {
    public final GoalTrackingOverviewDayView dayView;
    public final SettingsCallback weekView;
    public final HeartRateChartView monthView;

    public GoalTrackingOverviewModule(GoalTrackingOverviewDayView dayView, SettingsCallback weekView, HeartRateChartView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    /**
     * Returns a null view as is; the null check happens in GoalTrackingOverviewDayProvidesFactory.
     */
    public final GoalTrackingOverviewDayView provideDayView() {
        return this.dayView;
    }

    public final SettingsCallback provideWeekView() {
        return this.weekView;
    }

    public final HeartRateChartView provideMonthView() {
        return this.monthView;
    }
}
