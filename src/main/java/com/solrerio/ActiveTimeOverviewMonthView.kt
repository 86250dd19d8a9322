package com.solrerio

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter
import java.util.Date
import java.util.TreeMap

/**
 * View of the month tab of the active-time overview: what ActiveTimeOverviewMonthPresenter shows through it.
 */
interface ActiveTimeOverviewMonthView : ActiveSink<ActiveTimeOverviewMonthPresenter> {
    /** Active minutes of each day, keyed by the day's time in milliseconds, in ascending order. */
    fun showChart(chartData: TreeMap<Long, Float>)
    fun showDateRange(currentDate: Date, createdDate: Date)
}
