package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.room.fitness.ActivitySummary

/**
 * View of the screen that DashboardActiveTimeFragment shows: what its presenter shows and asks through it.
 */
interface ActiveTimeView : ActiveSink<ActiveTimePresenter> {
    fun setData(pagedList: PagedList<ActivitySummary>)
    fun isAnimationEnabled(): Boolean
    fun resetScrollListener()
}
