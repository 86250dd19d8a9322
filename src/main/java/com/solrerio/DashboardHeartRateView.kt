package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary

/**
 * View of the screen that DashboardHeartRateFragment shows: what its presenter shows and asks through it.
 */
interface DashboardHeartRateView : ActiveSink<BaseDashboardPresenter> {
    fun setHeartRateData(heartRateSummaries: PagedList<DailyHeartRateSummary>?)
    fun isCallbackEnabled(): Boolean
    fun refresh()
    fun showNetworkError()
}
