package com.solrerio;

/**
 * Module that hands its whole-number chart view to the chart's presenter.
 */
public final class IntegerChartViewModule {
    public final IntegerChartView integerChartView;

    public IntegerChartViewModule(IntegerChartView integerChartView) {
        this.integerChartView = integerChartView;
    }

    public final IntegerChartView provideIntegerChartView() {
        return this.integerChartView;
    }
}
