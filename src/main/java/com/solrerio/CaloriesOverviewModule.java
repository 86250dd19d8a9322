/*
 * Holds the day, week and month views given at construction and returns each unchanged from its
 * provide method. The three view factories read them from here and null-check the result.
 */
package com.solrerio;

/**
 * Module of the screen: hands its views to the presenters.
 */
public final class CaloriesOverviewModule {
    public final WorkoutDetailView dayView;
    public final WeekChartCallback weekView;
    public final SleepChartView monthView;

    /**
     * The fields are final, so these views can't change after the module is built.
     */
    public CaloriesOverviewModule(WorkoutDetailView dayView, WeekChartCallback weekView, SleepChartView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    public final WorkoutDetailView provideDayView() {
        return this.dayView;
    }

    public final WeekChartCallback provideWeekView() {
        return this.weekView;
    }

    public final SleepChartView provideMonthView() {
        return this.monthView;
    }
}
