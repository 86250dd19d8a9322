/*
 * Receives a chart model and a loading toggle; its ActiveSink type parameter is
 * GoalTrackingOverviewWeekBasePresenter.
 */
package com.solrerio;

public interface SettingsCallback extends ActiveSink<GoalTrackingOverviewWeekBasePresenter> {
    void onResult(BaseChartModel baseChartModel);

    void setLoading(boolean z);
}
