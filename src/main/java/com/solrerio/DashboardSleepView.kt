package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.SleepSummary
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter

/**
 * View of the sleep tab of the dashboard: the pages of sleep summaries it lists.
 */
interface DashboardSleepView : ActiveSink<DashboardSleepPresenter> {
    fun setSleepData(sleepSummaries: PagedList<SleepSummary>?)

    fun refresh()
}
