package com.solrerio

import androidx.paging.PagedList

import com.portfolio.platform.data.model.room.fitness.ActivitySummary

/**
 * View of the screen that DashboardCaloriesFragment shows: what its presenter shows and asks through it.
 */
interface CaloriesDashboardView : ActiveSink<CaloriesDashboardPresenter> {
    fun needsLazyLoad(): Boolean
    fun reloadData()
    fun setSummaries(summaries: PagedList<ActivitySummary>)
    fun showLoadError()
}
