/*
 * Builds a seven-day bar chart of sleep minutes against sleep goals and delivers it to a view.
 * start() runs on the main scope and keeps mDate at today. When that date is missing or stale, it
 * works out the week window on the background dispatcher and fetches a summaries LiveData from the
 * repository. It then observes that LiveData with the view as lifecycle owner. Each emission that
 * is not database-loading rebuilds the chart model on the background dispatcher and passes it to
 * the view's onResult. stop() removes observers tied to that same view, and mDate must be set by
 * start() before nonNullDate() is read.
 */
package com.portfolio.platform.uirenew.home.dashboard.sleep.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import androidx.lifecycle.Observer
import com.solrerio.Resource
import com.solrerio.LoginCallback
import com.solrerio.BaseSleepOverviewWeekPresenter
import com.solrerio.SleepOverviewWeekFragment
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

class SleepOverviewWeekPresenter(
    private val mView: LoginCallback,
    private val userRepository: UserRepository,
    private val mSummariesRepository: SleepSummariesRepository,
    private val mApp: PortfolioApp
) : BaseSleepOverviewWeekPresenter() {

    private var mDate: Date? = null
    /**
     * Resolved once, when the presenter is built, from the active serial at that moment;
     * getDeviceType() returns this cached value.
     */
    private val mCurrentDeviceType: FossilDeviceSerialPatternUtil.DEVICE =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())
    /**
     * Starts as an empty LiveData, so stop() has something to call removeObservers on even before
     * start() has fetched real data.
     */
    private var mSleepSummaries: LiveData<Resource<List<MFSleepDay>>> =
        MutableLiveData()
    private var mChartModel: BarChart.ChartModel = BarChart.ChartModel()

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        mainScope.launch {
            loadData()
            // A restart on the same day keeps the existing date and LiveData instead of fetching
            // the week again.
            if (mDate == null || !DateHelper.isSameDayAsNow(nonNullDate())) {
                mDate = Date()
                FLogger.INSTANCE.getLocal().d(TAG, "start - mDate=${nonNullDate()}")
                val (startDate, endDate) = withContext(backgroundDispatcher) {
                    calculateStartAndEnd(nonNullDate())
                }
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "start - startDate=$startDate, endDate=$endDate")
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "start - startDate=$startDate, endDate=$endDate")
                mSleepSummaries = mSummariesRepository.getSleepSummaries(startDate, endDate, false)
            }
            // The view must actually be a SleepOverviewWeekFragment, or the cast throws; the
            // fragment's lifecycle controls when emissions arrive.
            mSleepSummaries.observe((mView as SleepOverviewWeekFragment),
                Observer { resourceSummaries ->
                    val status = resourceSummaries.status
                    val sleepSummaries = resourceSummaries.data
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "start - mSleepSummaries -- sleepSummaries=${sleepSummaries?.size}")
                    // Emissions with DATABASE_LOADING status are ignored; every other status
                    // redraws using the LiveData's current value rather than the emitted resource.
                    if (status != Status.DATABASE_LOADING) {
                        mainScope.launch {
                            mChartModel = withContext(backgroundDispatcher) {
                                transferSummariesToDetailChart(
                                    nonNullDate(),
                                    mSleepSummaries.value?.data
                                )
                            }
                            mView.onResult(mChartModel)
                        }
                    }
                })
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        try {
            // Any exception here, including a failed cast, is only logged, so stop() never throws.
            mSleepSummaries.removeObservers((mView as SleepOverviewWeekFragment))
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "stop - e=$e")
        }
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return mCurrentDeviceType
    }

    fun loadData() {
        FLogger.INSTANCE.getLocal().d(TAG, "loadData")
    }

    /**
     * Registers this presenter with its view
     */
    fun setupPresenter() {
        mView.setPresenter(this)
    }

    /**
     * Calculate the start and end dates of the sleep summaries to load: the week ending at [date],
     * starting no earlier than the day the user was created
     */
    fun calculateStartAndEnd(date: Date): Pair<Date, Date> {
        // Going back six days gives a seven-day window that includes the given date; for date the
        // 10th, startWeek is the 4th.
        val startWeek = DateHelper.getDateMinusDays(date, 6)
        val currentUser = userRepository.getCurrentUser()
        val startDate = if (currentUser != null) {
            val createdAt = DateHelper.parseIsoDate(currentUser.createdAt)
            // If the user was created on the 7th and startWeek is the 4th, the check fails and
            // loading starts on the 7th, so no days before sign-up are requested.
            val isAfterEqualCreatedAt = DateHelper.isAfterDay(startWeek, createdAt)
            if (isAfterEqualCreatedAt) {
                startWeek
            } else {
                createdAt
            }
        } else {
            startWeek
        }
        return Pair(startDate, date)
    }

    /**
     * Transfer entire summaries into model for drawing detail chart
     *
     * @param date      is picked date
     * @param summaries is whole sleep data
     */
    fun transferSummariesToDetailChart(
        date: Date,
        summaries: List<MFSleepDay>?
    ): BarChart.ChartModel {
        FLogger.INSTANCE.getLocal()
            .d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${summaries?.size}")
        val chartModel = BarChart.ChartModel()
        // Moved back six days so the loop walks from the oldest day up to the given date, one day
        // per step.
        val calendar: Calendar = Calendar.getInstance(Locale.US)
        calendar.setTime(date)
        calendar.add(Calendar.DATE, -6)
        var maxTotalSleepMinutes = 0
        // keeps the value of the last day that has a summary
        var totalStep = 0
        // Always adds exactly seven groups; only index 6, the given date itself, is clickable.
        for (i in 0..6) {
            val key = calendar.time.time
            // Days are matched by calendar date, and if several summaries share a day the first
            // one wins.
            val sleepSummary = summaries?.firstOrNull { DateHelper.isSameDate(it.date, calendar.time) }
            val isEnableClick = i == 6
            if (sleepSummary != null) {
                totalStep = FitnessHelper.getSleepGoalMinutes(sleepSummary)
                val totalSleepMinutes = sleepSummary.sleepMinutes
                // The scale covers both goal and sleep, so neither exceeds the top; goal 480 with
                // sleep 510 lifts it to 510.
                maxTotalSleepMinutes =
                    max(max(totalStep, totalSleepMinutes), maxTotalSleepMinutes)
                chartModel.data.add(
                    BarChart.BarGroup(
                        totalStep, arrayListOf(
                            arrayListOf(
                                BarChart.BarItem(
                                    -1, BarChart.State.DEFAULT, 0, totalSleepMinutes, android.graphics.RectF()
                                )
                            )
                        ), key, isEnableClick
                    )
                )
            } else {
                // An empty bar still carries the goal from the most recent earlier day that had a
                // summary, or 0 if none did.
                chartModel.data.add(
                    BarChart.BarGroup(
                        totalStep, arrayListOf(
                            arrayListOf(
                                BarChart.BarItem()
                            )
                        ), key, isEnableClick
                    )
                )
            }
            calendar.add(Calendar.DATE, 1)
        }
        chartModel.max = when {
            maxTotalSleepMinutes > 0 -> {
                maxTotalSleepMinutes
            }
            totalStep > 0 -> {
                totalStep
            }
            else -> {
                // no data: scale the chart to 480 minutes
                480
            }
        }
        return chartModel
    }

    private fun nonNullDate(): Date {
        // Only start() assigns mDate, so the chart code fails here with an exception if start()
        // has not run.
        return mDate ?: throw UninitializedPropertyAccessException("lateinit property mDate has not been initialized")
    }

    companion object {
        private const val TAG = "SleepOverviewWeekPresenter"
    }
}
