package com.solrerio

import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter

/**
 * View of the day tab of the sleep overview: what SleepOverviewDayPresenter shows through it.
 */
interface SleepOverviewDayView : ActiveSink<SleepOverviewDayPresenter> {
    fun setDetailChartData(listOfSleepSessionUIData: List<SleepChartAdapter.SleepUiData>)
}
