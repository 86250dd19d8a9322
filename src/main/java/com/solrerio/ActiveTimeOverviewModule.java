/*
 * Keeps the three tab views given at construction and returns each one unchanged. The week and
 * month provide factories null-check what provideWeekView and provideMonthView return.
 */
package com.solrerio;

/**
 * Module of the screen: hands its views to the presenters.
 */
public final class ActiveTimeOverviewModule {
    public final WorkoutListView dayView;
    public final ActiveTimeOverviewWeekView weekView;
    public final ActiveTimeOverviewMonthView monthView;

    public ActiveTimeOverviewModule(WorkoutListView dayView, ActiveTimeOverviewWeekView weekView, ActiveTimeOverviewMonthView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    /**
     * provideView serves the day tab, whose view type is WorkoutListView.
     */
    public final WorkoutListView provideView() {
        return this.dayView;
    }

    public final ActiveTimeOverviewWeekView provideWeekView() {
        return this.weekView;
    }

    public final ActiveTimeOverviewMonthView provideMonthView() {
        return this.monthView;
    }
}
