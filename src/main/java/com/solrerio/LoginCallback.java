/*
 * Receives a finished BaseChartModel; its ActiveSink type parameter is
 * BaseSleepOverviewWeekPresenter.
 */
package com.solrerio;

public interface LoginCallback extends ActiveSink<BaseSleepOverviewWeekPresenter> {
    void onResult(BaseChartModel baseChartModel);
}
