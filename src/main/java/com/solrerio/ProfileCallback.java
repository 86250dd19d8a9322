package com.solrerio;

/**
 * Receives a finished chart model; typed to ActivityOverviewWeekBasePresenter.
 */
public interface ProfileCallback extends ActiveSink<ActivityOverviewWeekBasePresenter> {
    void onResult(BaseChartModel baseChartModel);
}
