/*
 * Holds the day, week and month views of the sleep overview, fixed by the constructor, and returns
 * each unchanged from its provide method; the view factories reject a null result, so a null view
 * fails there instead of here.
 */
package com.solrerio;

/**
 * Module of the screen: hands its views to the presenters.
 */
public final class SleepOverviewPresenterModule {
    public final SleepOverviewDayView dayView;
    public final LoginCallback weekView;
    public final StepsChartView monthView;

    public SleepOverviewPresenterModule(SleepOverviewDayView dayView, LoginCallback weekView, StepsChartView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    public final SleepOverviewDayView provideDayView() {
        return this.dayView;
    }

    public final LoginCallback provideWeekView() {
        return this.weekView;
    }

    public final StepsChartView provideMonthView() {
        return this.monthView;
    }
}
