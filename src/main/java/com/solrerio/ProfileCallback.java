package com.solrerio;

/**
 * Receives a finished chart model; typed to ActivityOverviewWeekPresenter2.
 */
public interface ProfileCallback extends ActiveSink<ActivityOverviewWeekPresenter2> {
    void onResult(BaseChartModel baseChartModel);
}
