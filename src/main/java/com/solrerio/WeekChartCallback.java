/*
 * Receives a finished BaseChartModel; its ActiveSink type parameter is
 * CaloriesOverviewWeekBasePresenter.
 */
package com.solrerio;

public interface WeekChartCallback extends ActiveSink<CaloriesOverviewWeekBasePresenter> {
    void onResult(BaseChartModel baseChartModel);
}
