package com.solrerio;

/**
 * Receives a finished chart model; typed to CaloriesOverviewWeekPresenter.
 */
public interface WeekChartCallback extends ActiveSink<CaloriesOverviewWeekPresenter2> {
    void onResult(BaseChartModel baseChartModel);
}
