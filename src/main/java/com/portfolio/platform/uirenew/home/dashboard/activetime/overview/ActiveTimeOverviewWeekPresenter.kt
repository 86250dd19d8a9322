/*
 * Builds a seven-day active-time bar chart and hands it to the week view. start() sets the end
 * date to today when none is set or the stored one is not today, then requests summaries from six
 * days earlier, but no earlier than the user's creation date. It observes the resulting LiveData
 * with the view as lifecycle owner. Every emission other than DATABASE_LOADING is turned into a
 * chart on the background dispatcher and then shown. stop() removes those observers, and both
 * methods cast the view to ActiveTimeWeekFragment.
 */
package com.portfolio.platform.uirenew.home.dashboard.activetime.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.ActiveTimeWeekFragment
import com.solrerio.ActiveTimeOverviewWeekView
import com.solrerio.BasePresenter
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActiveTimeOverviewWeekPresenter(
        private val mView: ActiveTimeOverviewWeekView,
        private val userRepository: UserRepository,
        private val mSummariesRepository: SummariesRepository,
        private val mApp: PortfolioApp) : BasePresenter() {

    /**
     * Resolved once, at construction, from the serial of the active device.
     */
    private val deviceType: FossilDeviceSerialPatternUtil.DEVICE = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())

    private lateinit var mDate: Date
    /**
     * When start finds mDate is still today, it re-observes this existing LiveData instead of
     * querying again.
     */
    private var summaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()

    private var chartData: BarChart.ChartModel? = null

    /**
     * Produces seven groups, oldest first, and flags only the last one (i == 6). For example, a
     * date of Jan 3 yields Dec 28 through Jan 3.
     */
    fun transferSummariesToDetailChart(date: Date, summaries: List<ActivitySummary>?): BarChart.ChartModel {
        FLogger.INSTANCE.local.d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${summaries?.size}")
        val chartModel = BarChart.ChartModel()
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date
        // The chart covers the given day and the six days before it
        calendar.add(Calendar.DATE, -6)
        var maxAT = 0
        // Carried over to following days that have no summary
        var activeTimeGoal = 0
        for (i in 0..6) {
            val startWeekTime = calendar.time
            val dateHour = startWeekTime.time
            val currentDaySummary = summaries?.firstOrNull {
                // Calendar.MONTH is zero-based, hence the +1. If several summaries share a day,
                // the first one wins.
                it.day == calendar.get(Calendar.DATE) && it.month == calendar.get(Calendar.MONTH) + 1 && it.year == calendar.get(Calendar.YEAR)
            }
            // A day with no summary gets zero active time but keeps the goal of the most recent
            // earlier day that had data.
            var activeTime = 0
            currentDaySummary?.let {
                val goalAT = FitnessHelper.getGoalValue(it, GoalType.ACTIVE_TIME)
                activeTimeGoal = goalAT
                activeTime = it.activeTime
                // The maximum covers both goals and active times, so the goal line fits on the
                // chart.
                maxAT = Math.max(Math.max(activeTimeGoal, activeTime), maxAT)
            }
            chartModel.apply {
                data.add(BarChart.BarGroup(activeTimeGoal, arrayListOf(arrayListOf(BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, activeTime, android.graphics.RectF()))), dateHour, i == 6))
            }
            // Adding days rolls correctly over month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // If there is no data or every value is zero, the scale falls back to the last known goal,
        // which may itself be 0.
        if (maxAT <= 0) {
            maxAT = activeTimeGoal
        }
        chartModel.max = maxAT
        return chartModel
    }

    /**
     * For an end date of Jan 10 and a user created Jan 7, the range starts Jan 7. A user created
     * Jan 1 gets Jan 4. With no current user, the range always starts six days back.
     */
    fun calculateStartAndEnd(date: Date): Pair<Date, Date> {
        var startDate = DateHelper.getDateMinusDays(date, 6)
        val currentUser = userRepository.getCurrentUser()
        if (currentUser != null) {
            val createdDate = DateHelper.parseIsoDate(currentUser.createdAt)
            if (!DateHelper.isAfterDay(startDate, createdDate)) {
                startDate = createdDate
            }
        }
        return Pair(startDate, date)
    }

    override fun start() {
        presenterScope().launch {
            FLogger.INSTANCE.local.d(TAG, "start")
            loadData()
            // The isInitialized check is needed because reading an unset lateinit property throws.
            if (!this@ActiveTimeOverviewWeekPresenter::mDate.isInitialized || !DateHelper.isSameDayAsNow(mDate)) {
                mDate = Date() // Set default Date to now
                val (startDate, endDate) = withContext(backgroundDispatcher()) {
                    calculateStartAndEnd(mDate)
                }
                FLogger.INSTANCE.local.d(TAG, "start - startDate=$startDate, endDate=$endDate")
                summaries = mSummariesRepository.getSummaries(startDate, endDate, false)
            }
            summaries.observe(mView as ActiveTimeWeekFragment, Observer { resource: Resource<List<ActivitySummary>> ->
                val status = resource.status
                val activitySummaries = resource.data
                FLogger.INSTANCE.local.d(TAG, "start - mActivitySummaries -- activitySummaries=${activitySummaries?.size}")
                // Skipping DATABASE_LOADING avoids drawing an intermediate state. Null data still
                // produces a chart with zero bars.
                if (status != Status.DATABASE_LOADING) {
                    presenterScope().launch {
                        val data = withContext(backgroundDispatcher()) {
                            // Reads mDate when the coroutine runs, not when the emission arrives.
                            transferSummariesToDetailChart(mDate, activitySummaries)
                        }
                        chartData = data
                        mView.showWeekDetails(chartData ?: BarChart.ChartModel())
                    }
                }
            })
            FLogger.INSTANCE.local.d(TAG, "start - mDate=$mDate")
        }
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
        try {
            // The cast or the removal can throw. Any exception is only logged.
            summaries.removeObservers(mView as ActiveTimeWeekFragment)
        } catch (e: Exception) {
            FLogger.INSTANCE.local.d(TAG, "stop - e=$e")
        }
    }

    fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    /**
     * Currently only logs.
     */
    fun loadData() {
        FLogger.INSTANCE.local.d(TAG, "loadData")
    }

    fun attachView() {
        // Registers this presenter with the view.
        mView.setPresenter(this)
    }

    companion object {
        const val TAG = "ActiveTimeOverviewWeekPresenter"
    }
}
