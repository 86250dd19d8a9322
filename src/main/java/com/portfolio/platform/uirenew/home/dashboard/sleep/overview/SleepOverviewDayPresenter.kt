/*
 * Shows today's sleep detail chart. loadData fetches today's sleep summaries and sessions from the
 * repositories as LiveData. start observes both, and once each has reported a status other than
 * DATABASE_LOADING, showDetailChart builds chart data on the background dispatcher and hands it to
 * the view on the main scope. buildDetailData turns each of the day's sessions into one bar chart
 * plus awake, light and deep shares, and it reads the day's goal from the summaries LiveData.
 * start calls loadData before observing because loadData replaces the LiveData fields.
 */
package com.portfolio.platform.uirenew.home.dashboard.sleep.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.BasePresenter
import com.solrerio.BaseDateHelper
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.solrerio.SleepChartAdapter
import com.solrerio.SleepOverviewDayView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class SleepOverviewDayPresenter constructor(
    private val mView: SleepOverviewDayView,
    private val mSummariesRepository: SleepSummariesRepository,
    private val mSessionsRepository: SleepSessionsRepository,
    private val mApp: PortfolioApp
) : BasePresenter() {


    /**
     * loadData replaces both fields, so observers attach only to the instances that are present
     * when start runs.
     */
    private var sleepSummaries: LiveData<Resource<List<MFSleepDay>>> = MutableLiveData()
    private var sleepSessions: LiveData<Resource<List<MFSleepSession>>> = MutableLiveData()

    private val device = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())

    /**
     * Together with sessionsLoaded, this makes sure the chart is drawn only after both streams
     * have finished loading. loadData clears both flags when it fetches a new day.
     */
    private var summaryLoaded = false
    private var sessionsLoaded = false

    /**
     * Holds the day that was last loaded. loadData checks isInitialized before reading it.
     */
    private lateinit var mDate: Date

    companion object {
        private const val TAG = "SleepOverviewDayPresenter"
    }

    /**
     * Keeps only the sessions whose date falls on the same day as date. The sleep goal comes from
     * the matching entry in the current summaries value, so the result depends on what the
     * summaries LiveData holds when this runs.
     */
    fun buildDetailData(date: Date, sleepSessions: List<MFSleepSession>): List<SleepChartAdapter.SleepUiData> {
        val todaySleepSessions = mutableListOf<MFSleepSession>()
        sleepSessions.forEach { sleepSession ->
            if (BaseDateHelper.isSameDay(date.time, sleepSession.date)) {
                todaySleepSessions.add(sleepSession)
            }
        }
        val todaySummary = sleepSummaries.value?.data?.find { BaseDateHelper.isSameDate(date, it.date) }
        val sleepGoalMinutes = FitnessHelper.getSleepGoalMinutes(todaySummary)
        val listSleepData = arrayListOf<SleepChartAdapter.SleepUiData>()
        // Each session becomes one chart with a single bar group, holding one bar item per sleep
        // state change.
        todaySleepSessions.forEach { sleepSession ->
            val bieChart = BarChart.ChartModel()
            val barPointItems = arrayListOf<ArrayList<BarChart.BarItem>>()
            val sleepDistribution = sleepSession.realSleepStateDistInMinute
            val sleepStateChanges = sleepSession.sleepStateChange
            val testBarItem = arrayListOf<BarChart.BarItem>()
            val timezoneOffset = sleepSession.realStartTime
            val totalMinuteBySleepState = sleepDistribution.total
            sleepStateChanges?.apply {
                forEach {
                    val barItem = BarChart.BarItem()
                    barItem.index = it.index.toInt()
                    // Every bar of a session shares the same value, the session's realStartTime,
                    // and the same total, the session's total minutes.
                    barItem.value = timezoneOffset
                    barItem.total = totalMinuteBySleepState
                    // A state other than 0, 1 or 2 leaves the bar item with the state it was
                    // constructed with.
                    when (it.state) {
                        0 -> barItem.state = BarChart.State.LOWEST
                        1 -> barItem.state = BarChart.State.DEFAULT
                        2 -> barItem.state = BarChart.State.HIGHEST
                    }
                    testBarItem.add(barItem)
                }
            }
            barPointItems.add(testBarItem)
            bieChart.apply {
                data.add(
                    BarChart.BarGroup(
                        sleepGoalMinutes,
                        if (barPointItems.size != 0) barPointItems else arrayListOf(arrayListOf(BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF()))),
                        -1L, false
                    )
                )
                max = sleepGoalMinutes
                goal = sleepGoalMinutes
            }
            val awake = sleepDistribution.awake.toFloat()
            val light = sleepDistribution.light.toFloat()
            val deep = sleepDistribution.deep.toFloat()
            val total = totalMinuteBySleepState

            // A session with zero total minutes is left out, which also avoids dividing by zero.
            // For example, with awake 30, light 240 and total 400, the shares are 0.075 and 0.6,
            // and deep is taken as the remainder, 0.325, so the three shares always add up to 1.
            if (total > 0) {
                val awakePercent = awake / total
                val lightPercent = light / total
                val deepPercent = 1 - (awakePercent + lightPercent)
                listSleepData.add(
                    SleepChartAdapter.SleepUiData(
                        bieChart,
                        awakePercent,
                        lightPercent,
                        deepPercent,
                        awake.toInt(),
                        light.toInt(),
                        deep.toInt(),
                        sleepSession.timezoneOffset
                    )
                )
            }
        }
        return listSleepData
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        loadData()
        // The view must also be a LifecycleOwner. Otherwise this cast throws, and start does not
        // catch it.
        sleepSummaries.observe(mView as LifecycleOwner, { resource ->
            val (status, sleepSummaries) = resource
            FLogger.local.d(TAG, "start - mSleepSummaries -- sleepSummaries=${sleepSummaries?.size}, status=$status")
            // Any status other than DATABASE_LOADING counts as loaded. Whichever observer fires
            // second triggers the chart, and later updates redraw it.
            if (status != Status.DATABASE_LOADING) {
                summaryLoaded = true
                if (summaryLoaded && sessionsLoaded) {
                    showDetailChart()
                }
            }
        })
        sleepSessions.observe(mView as LifecycleOwner, { resource ->
            val (status, sleepSessions) = resource
            FLogger.local.d(TAG, "start - mSleepSessions -- sleepSessions=${sleepSessions?.size}, status=$status\"")
            if (status != Status.DATABASE_LOADING) {
                sessionsLoaded = true
                if (summaryLoaded && sessionsLoaded) {
                    showDetailChart()
                }
            }
        })
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        try {
            // Errors here, including a failed LifecycleOwner cast, are logged and ignored.
            sleepSummaries.removeObservers(mView as LifecycleOwner)
            sleepSessions.removeObservers(mView as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "stop - e=$e")
        }
    }

    fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE = device

    fun loadData() {
        // While the calendar day has not changed, the existing LiveData and flags are kept. For
        // example, loading at 08:00 and again at 20:00 on the same day does nothing the second
        // time.
        if (this::mDate.isInitialized && BaseDateHelper.isSameDayAsNow(mDate)) {
            // If today is not changed (the same day), avoid reload
            FLogger.local.d(TAG, "loadData - mDate=$mDate")
            return
        }
        summaryLoaded = false
        sessionsLoaded = false
        val now = Date()
        mDate = now
        FLogger.local.d(TAG, "loadData - mDate=${mDate}")
        // Both queries use today as the start and the end of the range.
        sleepSummaries = mSummariesRepository.getSleepSummaries(now, now, false)
        sleepSessions = mSessionsRepository.getSleepSessionList(now, now, false)
    }

    /**
     * Registers this presenter with the view again.
     */
    fun refreshView() {
        mView.setPresenter(this)
    }

    /**
     * If the sessions value has no data yet, the view gets an empty list. Otherwise the chart is
     * built for mDate off the main thread and then delivered to the view on the main scope.
     */
    private fun showDetailChart() = mainScope.launch {
        val sleepSessionList = sleepSessions.value?.data
        if (sleepSessionList != null) {
            val listSleepData = withContext(backgroundDispatcher) { buildDetailData(mDate, sleepSessionList) }
            mView.setDetailChartData(listSleepData)
        } else {
            mView.setDetailChartData(arrayListOf())
        }
    }

}
