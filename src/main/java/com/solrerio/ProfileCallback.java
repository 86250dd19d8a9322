package com.solrerio;

/**
 * Receives a finished chart model; typed to ActivityOverviewWeekPresenter.
 */
public interface ProfileCallback extends ActiveSink<ActivityOverviewWeekPresenter> {
    void onResult(BaseChartModel baseChartModel);
}
