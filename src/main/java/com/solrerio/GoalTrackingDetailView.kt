/*
 * Declares what the goal-tracking detail screen displays: the day's chart with its legend, the
 * summary, the date header with three flags and the paged records, plus resetting load-more.
 */
package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import java.util.Date
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter

/**
 * View of the screen that GoalTrackingDetailFragment shows: what its presenter shows and asks through it.
 */
interface GoalTrackingDetailView : ActiveSink<GoalTrackingDetailPresenter> {
    fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>)
    /**
     * Accepts a null summary.
     */
    fun showDayDetail(goalTrackingSummary: GoalTrackingSummary?)
    fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean)
    fun showDayDetailData(goalTrackingDataList: PagedList<GoalTrackingData>)
    fun resetLoadMore()
}
