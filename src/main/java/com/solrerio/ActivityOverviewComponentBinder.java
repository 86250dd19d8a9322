/*
 * Dagger module holding the three views of the activity overview, one each for the day, week and
 * month tabs, so each tab's presenter gets its own view. The provide methods return the stored
 * values unchanged, null included.
 */
package com.solrerio;

/**
 * Module of the screen: hands its views to the presenters.
 */
public final class ActivityOverviewComponentBinder {
    public final WorkoutSummaryView dayView;
    public final ProfileCallback weekView;
    public final ActivityChartView monthView;

    public ActivityOverviewComponentBinder(WorkoutSummaryView dayView, ProfileCallback weekView, ActivityChartView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    /**
     * The day view's provider is named provideView rather than provideDayView;
     * ActivityOverviewDayViewFactory calls it under that name.
     */
    public final WorkoutSummaryView provideView() {
        return this.dayView;
    }

    public final ProfileCallback provideWeekView() {
        return this.weekView;
    }

    public final ActivityChartView provideMonthView() {
        return this.monthView;
    }
}
