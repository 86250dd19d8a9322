package com.solrerio

import androidx.paging.PagedList

import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary

/**
 * View of the screen that DashboardGoalTrackingFragment shows: what its presenter shows and asks through it.
 */
interface GoalTrackingDashboardView : ActiveSink<GoalTrackingDashboardPresenter> {
    fun needsLazyLoad(): Boolean
    fun reloadData()
    fun setSummaries(summaries: PagedList<GoalTrackingSummary>)
}
