package com.solrerio

import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import java.util.Date
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter

/**
 * View of the screen that SleepDetailFragment shows: what its presenter shows and asks through it.
 */
interface SleepDetailView : ActiveSink<SleepDetailPresenter> {
    fun hideHeartRateChart()
    fun showDayDetail(sleepDay: MFSleepDay?)
    fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean)
    fun showHeartRateData(sleepHeartRateDatumData: ArrayList<SleepHeartRateAdapter.SleepHeartRateUIData>)
    fun showDayDetailChart(listOfSleepSessionUIData: List<SleepChartAdapter.SleepUiData>)
}
