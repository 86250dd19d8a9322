package com.solrerio;

/**
 * Receives a finished chart model; typed to SleepOverviewWeekPresenter.
 */
public interface LoginCallback extends ActiveSink<SleepOverviewWeekPresenter2> {
    void onResult(BaseChartModel baseChartModel);
}
