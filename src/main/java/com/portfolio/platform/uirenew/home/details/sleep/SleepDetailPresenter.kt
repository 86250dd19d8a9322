/*
 * Shows one day of sleep detail. A week-limited date range in dateRange drives two switchMap
 * LiveData loads, one for sleep summaries and one for sleep sessions. start() observes both with
 * the view as lifecycle owner, and setDate picks the chosen day out of the lists already loaded.
 * Both paths find the day's summary and sessions on the background dispatcher, then update the
 * view on the main scope. The charts are drawn only after both loads for the current range have
 * reported. start() must run before any chart is drawn, because it sets deviceSerial, which
 * showHeartRateSleepSessionChart dereferences with !!.
 */
package com.portfolio.platform.uirenew.home.details.sleep

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import com.solrerio.HeartRatePoint
import com.solrerio.Resource
import com.solrerio.SleepChartAdapter
import com.solrerio.SleepDetailFragment
import com.solrerio.BaseSleepDetailPresenter
import com.solrerio.SleepDetailView
import com.solrerio.SleepHeartRateAdapter
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.enums.Status
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SleepDetailPresenter(
    private val mView: SleepDetailView, private val mSummariesRepository: SleepSummariesRepository,
    private val mSessionsRepository: SleepSessionsRepository
) : BaseSleepDetailPresenter() {
    /**
     * The user's registration date, fetched once on the first setDate and reused after that; it
     * bounds the week range and feeds the flags passed to showDay.
     */
    private var createdAt: Date? = null
    /**
     * The day currently displayed; saveState stores it as epoch milliseconds.
     */
    private var date: Date = Date()
    /**
     * The only input of both transformations: each new pair swaps the repository LiveData that
     * both observers listen to.
     */
    private val dateRange: MutableLiveData<Pair<Date, Date>> = MutableLiveData()
    private var deviceSerial: String? = null
    /**
     * Both flags are reset to false when the range changes and set to true by the matching
     * observer, so the charts wait until both lists for the new range have arrived.
     */
    private var summaryLoaded = false
    private var sessionLoaded = false
    /**
     * Computed once, when the presenter is constructed, from the serial active at that moment.
     */
    private val currentDeviceType =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(PortfolioApp.instance.getActiveSerial())

    /**
     * For each new range, switchMap calls getSleepSummaries(start, end, true) and stops forwarding
     * the LiveData of the previous range.
     */
    private val summaryTransformations: LiveData<Resource<List<MFSleepDay>>> =
        Transformations.switchMap(dateRange, object : Function<Pair<Date, Date>, LiveData<Resource<List<MFSleepDay>>>> {
            override fun apply(input: Pair<Date, Date>): LiveData<Resource<List<MFSleepDay>>> {
                return mSummariesRepository.getSleepSummaries(input.first, input.second, true)
            }
        })

    private val sessionTransformations: LiveData<Resource<List<MFSleepSession>>> =
        Transformations.switchMap(dateRange, object : Function<Pair<Date, Date>, LiveData<Resource<List<MFSleepSession>>>> {
            override fun apply(input: Pair<Date, Date>): LiveData<Resource<List<MFSleepSession>>> {
                return mSessionsRepository.getSleepSessionList(input.first, input.second, true)
            }
        })
    /**
     * The full lists for the current range; each emission replaces them wholesale and may set them
     * to null if the resource carries no data.
     */
    private var sleepSummaries: List<MFSleepDay>? = ArrayList()
    private var sleepSessions: List<MFSleepSession>? = ArrayList()
    /**
     * The selected day's slices of those lists; they stay null until first computed.
     */
    private var sleepSummary: MFSleepDay? = null
    private var daySessions: List<MFSleepSession>? = null

    override fun getDevice(): FossilDeviceSerialPatternUtil.DEVICE = currentDeviceType

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        deviceSerial = PortfolioApp.instance.getActiveSerial()
        // mView must be a SleepDetailFragment, or this cast throws ClassCastException.
        this.summaryTransformations.observe(mView as SleepDetailFragment,
            Observer<Resource<List<MFSleepDay>>> {
                val status = it.status
                val data = it.data
                FLogger.INSTANCE.getLocal().d(TAG, "start - summaryTransformations -- sleepSummaries=${data?.size}, status=$status")
                // Any other status leaves the previous lists and flags untouched.
                if (status == Status.NETWORK_LOADING || status == Status.SUCCESS) {
                    sleepSummaries = data
                    summaryLoaded = true
                    mainScope().launch {
                        val _sleepSummary = withContext(backgroundDispatcher()){
                            findSleepSummary(date, sleepSummaries)
                        }
                        // The view is refreshed when nothing has been shown yet or when the found
                        // summary differs by equals. A null result with a null current value still
                        // passes, so showDayDetail(null) is sent again.
                        if (sleepSummary == null || sleepSummary != _sleepSummary) {
                            sleepSummary = _sleepSummary
                            mView.showDayDetail(sleepSummary)
                            // Whichever observer reports second is the one that triggers both
                            // charts.
                            if (summaryLoaded && sessionLoaded) {
                                showDetailChart()
                                showHeartRateSleepSessionChart()
                            }
                        }
                    }
                }
            })
        this.sessionTransformations.observe(mView,
            Observer<Resource<List<MFSleepSession>>> {
                val status = it.status
                val data = it.data
                FLogger.INSTANCE.getLocal().d(TAG, "start - sessionTransformations -- sleepSessions=${data?.size}, status=$status")
                if (status == Status.NETWORK_LOADING || status == Status.SUCCESS) {
                    sleepSessions = data
                    sessionLoaded = true
                    mainScope().launch {
                        val _daySession = withContext(backgroundDispatcher()){
                            findSleepSessions(date, sleepSessions)
                        }
                        // Unlike the summary observer, this one never calls showDayDetail; it only
                        // updates daySessions and possibly the charts.
                        if (daySessions == null || daySessions != _daySession) {
                            daySessions = _daySession
                            if (summaryLoaded && sessionLoaded) {
                                showDetailChart()
                                showHeartRateSleepSessionChart()
                            }
                        }
                    }
                }
            })
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        summaryTransformations.removeObservers(mView as SleepDetailFragment)
        sessionTransformations.removeObservers(mView)
    }

    override fun saveState(outState: Bundle) {
        // Only the date is written; restoring it is left to whoever reads this key.
        outState.putLong("KEY_LONG_TIME", date.time)
    }

    override fun setDate(date: Date) {
        // Runs on the main scope, so the date, the range check and the view calls happen in order
        // on one thread; only the lookups move to the background.
        mainScope().launch {
            if (createdAt == null) {
                createdAt = withContext(backgroundDispatcher()){
                    return@withContext PortfolioApp.instance.getUserRegisterDate()
                }
            }
            FLogger.INSTANCE.getLocal().d(TAG, "setDate - date=$date, createdAt=$createdAt")
            this@SleepDetailPresenter.date = date
            val isOnOrAfterDay = DateHelper.isOnOrAfterDay(createdAt, date)
            val isOnOrAfterDayNow = DateHelper.isOnOrAfterDay(Date(), date)
            val isToday = DateHelper.isSameDayAsNow(date)
            mView.showDay(date, isOnOrAfterDay, isToday, !isOnOrAfterDayNow)
            // The new range depends on both the chosen date and createdAt, which is why createdAt
            // must be loaded first.
            val newRange = DateHelper.getLimitWeekRange(date, createdAt)

            // only reload the transformations if the date range changes
            val rangeDateValue = dateRange.value
            FLogger.INSTANCE.getLocal().d(TAG, "setDate - rangeDateValue=$rangeDateValue, newRange=${Pair(newRange.first, newRange.second)}")
            // Each end is compared by calendar day. Stepping to a neighbouring day inside the same
            // range takes the else branch and reuses the cached lists; crossing a range boundary
            // sets a new value and both repositories reload.
            if (rangeDateValue == null || !DateHelper.isSameDate(rangeDateValue.first, newRange.first)
                || !DateHelper.isSameDate(rangeDateValue.second, newRange.second)
            ) {
                // The flags are cleared before the value is set, so the charts are not drawn from
                // a mix of old and new lists. The observers will then look up the date already
                // assigned above.
                summaryLoaded = false
                sessionLoaded = false
                dateRange.value = Pair(newRange.first, newRange.second)
            } else {
                val _sleepSummary = withContext(backgroundDispatcher()){
                    findSleepSummary(this@SleepDetailPresenter.date, sleepSummaries)
                }
                val _daySession = withContext(backgroundDispatcher()){
                    findSleepSessions(this@SleepDetailPresenter.date, sleepSessions)
                }
                if (sleepSummary != _sleepSummary) {
                    sleepSummary = _sleepSummary
                }
                if (daySessions != _daySession) {
                    daySessions = _daySession
                }
                // Unlike the observer, this branch always calls showDayDetail, even when the
                // summary is unchanged.
                mView.showDayDetail(_sleepSummary)
                if (summaryLoaded && sessionLoaded) {
                    showDetailChart()
                    showHeartRateSleepSessionChart()
                }
            }
        }
    }

    /**
     * Returns the first summary whose date falls on the same calendar day as the given date, or
     * null when the list is null or nothing matches.
     */
    fun findSleepSummary(date: Date, sleepSummaries: List<MFSleepDay>?): MFSleepDay? {
        val calendar = Calendar.getInstance()
        calendar.time = date
        FLogger.INSTANCE.getLocal().d(TAG, "findSleepSummary - date=$date")
        return sleepSummaries?.firstOrNull {
            return@firstOrNull DateHelper.isSameDate(calendar.time, it.date)
        }
    }

    /**
     * Keeps every session whose day matches; it returns null for a null list and an empty list
     * when none match.
     */
    fun findSleepSessions(date: Date, sleepSessions: List<MFSleepSession>?): List<MFSleepSession>? {
        return sleepSessions?.filter {
            return@filter DateHelper.isSameDate(it.day, date)
        }
    }

    /**
     * Builds one bar chart per session. Sessions whose distribution total is 0 are dropped, so the
     * result can be shorter than the input.
     */
    fun transferSleepSessionsToDetailChart(sleepSessions: List<MFSleepSession>?): List<SleepChartAdapter.SleepUiData> {
        FLogger.INSTANCE.getLocal().d(TAG, "transferSleepSessionsToDetailChart - sleepSessions.size=${sleepSessions?.size}")
        // The goal minutes from the selected summary serve as both max and goal for every
        // session's bar group.
        val maxValue = FitnessHelper.getSleepGoalMinutes(sleepSummary)
        val sleepUiData = ArrayList<SleepChartAdapter.SleepUiData>()
        sleepSessions?.forEach { session ->
            val chartModel = BarChart.ChartModel()
            val sessionData = ArrayList<ArrayList<BarChart.BarItem>>()
            val sleepStates = session.sleepStateChange
            val barPoints = ArrayList<BarChart.BarItem>()
            val sleepDistribution: SleepDistribution = session.sleepState
            val realStartTime = session.realStartTime
            val totalMinute = sleepDistribution.total
            sleepStates?.forEach { change ->
                val point = BarChart.BarItem()
                point.index = change.index.toInt()
                // Every bar item carries the session's real start time and total minutes; only its
                // index and state come from the state change.
                point.value = realStartTime
                point.total = totalMinute
                // state 0 is the lowest bar, 1 the default one and 2 the highest
                when (change.state) {
                    0 -> point.state = BarChart.State.LOWEST
                    1 -> point.state = BarChart.State.DEFAULT
                    2 -> point.state = BarChart.State.HIGHEST
                }
                barPoints.add(point)
            }
            if (barPoints.isNotEmpty()) {
                sessionData.add(barPoints)
            }
            val chartData = if (sessionData.size != 0) {
                sessionData
            } else {
                // When a session has no state changes, a single placeholder item with index -1
                // keeps the group non-empty.
                arrayListOf(arrayListOf(BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF())))
            }
            chartModel.data.add(BarChart.BarGroup(maxValue, chartData, -1L, false))
            chartModel.max = maxValue
            chartModel.goal = maxValue
            val awake = sleepDistribution.awake
            val light = sleepDistribution.light
            val deep = sleepDistribution.deep
            // Example: awake 30, light 240 and total 480 give 0.0625 and 0.5. The deep share,
            // 0.4375, is taken as the remainder and not from deep.
            if (totalMinute > 0) {
                val awakePercent = awake.toFloat() / totalMinute.toFloat()
                val lightPercent = light.toFloat() / totalMinute.toFloat()
                sleepUiData.add(
                    SleepChartAdapter.SleepUiData(
                        chartModel, awakePercent, lightPercent, 1 - (awakePercent + lightPercent),
                        awake, light, deep, session.timezoneOffset
                    )
                )
            }
        }
        return sleepUiData
    }

    /**
     * Builds one heart-rate series per session that has heart-rate data. Sessions whose heartRate
     * is null are skipped.
     */
    fun extractHeartRateDataFromSleepSession(sleepSessions: List<MFSleepSession>?): ArrayList<SleepHeartRateAdapter.SleepHeartRateUIData> {
        FLogger.INSTANCE.getLocal().d(TAG, "extractHeartRateDataFromSleepSession - sleepSessions.size=${sleepSessions?.size}")
        val sleepHeartRateData = ArrayList<SleepHeartRateAdapter.SleepHeartRateUIData>()
        sleepSessions?.forEach { session ->
            val sleepStates = session.sleepStateChange
            // An exception in one session is logged and that session is skipped; the remaining
            // sessions are still processed.
            try {
                session.heartRate?.let { heartRate ->
                    FLogger.INSTANCE.getLocal().d(TAG, "extractHeartRateDataFromSleepSession - sleepStates.size=${sleepStates?.size}, heartRateData.size=${heartRate.values.size}")
                    val dataList = ArrayList<HeartRatePoint>()
                    val resolution = heartRate.resolutionInSecond
                    var lowestHr = Short.MAX_VALUE
                    var highestHr: Short = Short.MIN_VALUE
                    heartRate.values.forEachIndexed { index, value ->
                        val hrValue = value.toShort()
                        // Zero readings are left out of the lowest value, but they are still added
                        // as points.
                        if (lowestHr > hrValue && hrValue != 0.toShort()) lowestHr = hrValue
                        if (highestHr < hrValue) highestHr = hrValue
                        val hrObj = HeartRatePoint()
                        // The offset is in minutes. With a 60-second resolution, the value at
                        // index 5 lands at minute 5.
                        hrObj.timeOffset = index * resolution / 60
                        hrObj.heartRate = hrValue.toInt()
                        // Assigns the state whose span, from its index up to the next change's
                        // index, holds the offset. Example: with changes at 0, 30 and 90, offset
                        // 45 takes the second state and offset 100 takes the last.
                        sleepStates?.let { sleepState ->
                            loop@ for (i in sleepState.indices) {
                                // the last state applies to all remaining values
                                if (i == sleepState.size - 1) {
                                    hrObj.sleepState = sleepState[i].state
                                    break@loop
                                }
                                if (sleepState[i].index <= hrObj.timeOffset && hrObj.timeOffset < sleepState[i + 1].index) {
                                    hrObj.sleepState = sleepState[i].state
                                    break@loop
                                }
                            }
                        }
                        dataList.add(hrObj)
                    }
                    // Fallbacks for a session with no non-zero readings (lowest becomes 0) or no
                    // readings at all (highest becomes 100).
                    if (lowestHr == Short.MAX_VALUE) lowestHr = 0
                    if (highestHr == Short.MIN_VALUE) highestHr = 100

                    val hrUiData = SleepHeartRateAdapter.SleepHeartRateUIData(
                        dataList, session.realSleepStateDistInMinute.total,
                        lowestHr, highestHr
                    )
                    sleepHeartRateData.add(hrUiData)
                }
            } catch (e: Exception) {
                FLogger.INSTANCE.getLocal().d(TAG, "extractHeartRateDataFromSleepSession - e=$e")
                e.printStackTrace()
            }
        }
        return sleepHeartRateData
    }

    /**
     * Moves through setDate, so the cached lists are reused unless the new day falls outside the
     * current range.
     */
    fun goToNextDay() {
        val nextDate = DateHelper.getNextDate(date)
        setDate(nextDate)
    }

    fun goToPreviousDay() {
        val prevDate = DateHelper.getPrevDate(date)
        setDate(prevDate)
    }

    fun attachView() {
        // Registers this presenter with the view.
        mView.setPresenter(this)
    }

    /**
     * daySessions is read when the background work runs, not when the job is launched.
     */
    fun showDetailChart(): Job {
        return mainScope().launch {
            val data = withContext(backgroundDispatcher()){
                transferSleepSessionsToDetailChart(daySessions)
            }
            FLogger.INSTANCE.getLocal().d(TAG, "showDetailChart - data=$data")
            // An empty result replaces the previously shown chart, so no earlier day stays shown.
            mView.showDayDetailChart(data)
        }
    }

    fun showHeartRateSleepSessionChart(): Job {
        return mainScope().launch {
            val data = withContext(backgroundDispatcher()){
                extractHeartRateDataFromSleepSession(daySessions)
            }
            // For serials this helper flags, an empty result is padded with one default item, so
            // the chart is shown rather than hidden. For other serials, an empty result hides the
            // chart.
            if (DeviceHelper.isNeedToHideSleepChartHRBySerial(deviceSerial!!)) {
                if (data.isEmpty()) {
                    data.add(SleepHeartRateAdapter.SleepHeartRateUIData())
                }
                mView.showHeartRateData(data)
            } else {
                if (data.isEmpty()) {
                    mView.hideHeartRateChart()
                } else {
                    mView.showHeartRateData(data)
                }
            }
        }
    }

    companion object {
        const val TAG = "SleepDetailPresenter"
    }
}
