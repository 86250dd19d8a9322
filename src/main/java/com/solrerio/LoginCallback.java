package com.solrerio;

/**
 * Receives a finished chart model; typed to SleepOverviewWeekPresenter.
 */
public interface LoginCallback extends ActiveSink<SleepOverviewWeekPresenter> {
    void onResult(BaseChartModel baseChartModel);
}
