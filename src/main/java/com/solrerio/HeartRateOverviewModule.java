package com.solrerio;

/**
 * Module of the heart rate overview: hands its day, week and month views to their presenters.
 */
public final class HeartRateOverviewModule {
    public final HeartRateOverviewDayView dayView;
    public final SelectionCallback weekView;
    public final IntegerChartView monthView;

    public HeartRateOverviewModule(HeartRateOverviewDayView dayView, SelectionCallback weekView, IntegerChartView monthView) {
        this.dayView = dayView;
        this.weekView = weekView;
        this.monthView = monthView;
    }

    public final HeartRateOverviewDayView provideDayView() {
        return this.dayView;
    }

    public final SelectionCallback provideWeekView() {
        return this.weekView;
    }

    public final IntegerChartView provideMonthView() {
        return this.monthView;
    }
}
