package com.solrerio

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter

/**
 * View of the week tab of the active-time overview: what ActiveTimeOverviewWeekPresenter shows through it.
 */
interface ActiveTimeOverviewWeekView : ActiveSink<ActiveTimeOverviewWeekPresenter> {
    fun showWeekDetails(baseChartModel: BaseChartModel)
}
