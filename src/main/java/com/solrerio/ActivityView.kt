package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.enums.Unit

/**
 * View of the screen that DashboardActivityFragment shows: what its presenter shows and asks through it.
 */
interface ActivityView : ActiveSink<ActivityPresenter> {
    fun setData(pagedList: PagedList<ActivitySummary>)
    fun onDistanceUnitChanged(distanceUnit: Unit)
    fun isAnimationEnabled(): Boolean
    fun resetScrollListener()
}
