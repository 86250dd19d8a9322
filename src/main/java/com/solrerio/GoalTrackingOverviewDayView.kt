package com.solrerio

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter

/**
 * View of the day tab of the goal-tracking overview: what GoalTrackingOverviewDayPresenter shows through it.
 */
interface GoalTrackingOverviewDayView : ActiveSink<GoalTrackingOverviewDayPresenter> {
    /** True while goal tracking has not been set up yet. */
    fun setDisplayEnabled(enabled: Boolean)
    fun showDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>)
}
