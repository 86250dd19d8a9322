/*
 * Builds a seven-day step bar chart that ends at a chosen day and hands it to the view. start()
 * sets the end day to now unless the stored day is already today. On a background dispatcher it
 * works out the range start, clipped to the user's creation day, then asks the summaries
 * repository for a LiveData of summaries and observes it with the view as lifecycle owner. Each
 * emission that is not DATABASE_LOADING is turned into a chart off the main path and passed to
 * onResult. stop() removes the observers from the same LiveData.
 */
package com.portfolio.platform.uirenew.home.dashboard.activity.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.DateHelper
import com.solrerio.BaseDateHelper

import com.solrerio.FitnessHelper
import com.solrerio.ActivityOverviewWeekFragment
import com.solrerio.ActivityOverviewWeekBasePresenter
import com.solrerio.ProfileCallback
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
import com.portfolio.platform.ui.view.chart.base.BarChart.BarGroup
import com.portfolio.platform.ui.view.chart.base.BarChart.BarItem
import com.portfolio.platform.ui.view.chart.base.BarChart.ChartModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityOverviewWeekPresenter(
    mView: ProfileCallback
    ,userRepository: UserRepository
    ,mSummariesRepository: SummariesRepository
    ,mApp: PortfolioApp
)
    : ActivityOverviewWeekBasePresenter() {

    /**
     * End day of the chart. The observer reads it with !!, so start() must set it before any
     * emission arrives.
     */
    private var date: Date? = null
    private val deviceType: FossilDeviceSerialPatternUtil.DEVICE
    /**
     * Starts as an empty MutableLiveData so stop() can call removeObservers even before start()
     * has fetched real data.
     */
    private var summaryLiveData: LiveData<Resource<List<ActivitySummary>>>
    private var detailChart: ChartModel? = null
    private val view: ProfileCallback = mView
    private val userRepository: UserRepository = userRepository
    private val summariesRepository : SummariesRepository = mSummariesRepository
    private val app : PortfolioApp = mApp

    init {
        deviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(app.getActiveDeviceSerial())
        summaryLiveData = MutableLiveData()
    }

    /**
     * Emits one BarGroup per day, oldest first, for the seven days ending at date, and flags the
     * last one (i == 6). A day with no matching summary gets a zero bar, and its goal carries over
     * from the last day that did match (0 before any match). For example, goal 10000 with 12000
     * steps gives a max of 12000. If no summaries and no goals are found, max stays 0.
     */
    fun transferSummariesToDetailChart(date: Date, summaries: List<ActivitySummary>?): ChartModel {
        FLogger.INSTANCE.getLocal().d(ActivityOverviewWeekPresenter.TAG, "transferSummariesToDetailChart - date=$date, summaries=${summaries?.size}")
        val detailChart = ChartModel()
        val calendar = Calendar.getInstance(Locale.US)
        val currentDate = date
        var maxValue = 0
        var maxGoal = 0
        calendar.time = currentDate
        // Going back six days makes the seven-pass loop cover date itself as its final day.
        calendar.add(Calendar.DATE, -6)

        for (i in 0..6) {
            val startDate = calendar.time
            val startMilliSeconds = startDate.time

            // get today detail data
            if (summaries != null) {
                // Calendar.MONTH is zero-based, hence the plus(1). If several summaries share a
                // day, only the first is used.
                val todaySummary = summaries.firstOrNull { activitySummary ->
                    (activitySummary.day == calendar.get(Calendar.DATE)
                        && activitySummary.month == calendar.get(Calendar.MONTH).plus(1)
                        && activitySummary.year == calendar.get(Calendar.YEAR))
                }
                todaySummary?.let {
                    maxGoal = FitnessHelper.getGoalValue(it, GoalType.TOTAL_STEPS)
                    val steps = it.steps
                    // Running maximum over every goal and step count seen so far, so the chart
                    // scale fits the tallest bar or goal.
                    maxValue = max(max(maxGoal, steps.toInt()), maxValue)
                    detailChart.data.add(
                        BarGroup(
                            maxGoal, arrayListOf(arrayListOf(
                                BarItem(-1, BarChart.State.DEFAULT, 0, steps.toInt(), android.graphics.RectF())
                            )), startMilliSeconds, i == 6
                        )
                    )
                } ?: detailChart.data.add(BarGroup(maxGoal, arrayListOf(arrayListOf(
                    BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF())
                )), startMilliSeconds, i == 6))
            } else {
                detailChart.data.add(BarGroup(maxGoal, arrayListOf(arrayListOf(
                    BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF())
                )), startMilliSeconds, i == 6))
            }
            calendar.add(Calendar.DATE, 1)
        }
        // With no steps and no goals above zero, the scale falls back to the last goal seen.
        detailChart.max = if (maxValue > 0) {
            maxValue
        } else {
            maxGoal
        }

        return detailChart
    }

    /**
     * Returns the later of the week start (date minus six days) and the start of the user's
     * creation day, and keeps date as the end. With no current user, the week start is used.
     * Example: for end day 10 the week starts on day 4. A user created on day 7 gets day 7 as the
     * start, and an older account gets day 4.
     */
    fun getStartAndEndDates(date: Date): Pair<Date, Date> {
        // Start of the seven-day range ending at date
        val startWeekDate = BaseDateHelper.getDateMinusDays(date, 6)
        // Handle startDate, endDate
        val endDate = date
        val currentUser = userRepository.getCurrentUser()
        var startDate = startWeekDate

        currentUser?.let {
            startDate = BaseDateHelper.getStartOfDay(BaseDateHelper.parseIsoDate(it.createdAt))
            if (BaseDateHelper.isAfterDay(startWeekDate, startDate)) {
                startDate = startWeekDate
            }
        }
        return Pair(startDate, endDate)
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        loadData()
        getPresenterScope().launch {
            var isLoading = false
            // When the stored day is already today, no new fetch happens and the existing LiveData
            // is observed again.
            if (date != null) {
                date?.let {
                    if (DateHelper.isToday(it)) {
                        isLoading = true
                    }
                }
            }
            if (!isLoading) {
                date = Date()
                val dates = withContext(getBackgroundDispatcher()) {
                    getStartAndEndDates(date!!)
                }
                FLogger.INSTANCE.getLocal().d(ActivityOverviewWeekPresenter.TAG, "start - startDate=${dates.first}, endDate=${dates.second}")
                // Handle load summaries from repository
                summaryLiveData = summariesRepository.getSummaries(dates.first, dates.second, false)
            }
            // The view must really be an ActivityOverviewWeekFragment, or this cast throws. The
            // fragment is also the lifecycle owner that stop() detaches.
            summaryLiveData.observe(view as ActivityOverviewWeekFragment, Observer {
                val status = it.status
                val activitySummaries = it.data
                FLogger.INSTANCE.getLocal().d(ActivityOverviewWeekPresenter.TAG, "start - mActivitySummaries -- activitySummaries=${activitySummaries?.size}")
                // Any status other than DATABASE_LOADING draws a chart. Null data then gives seven
                // zero bars.
                if (status != Status.DATABASE_LOADING) {
                    // Transfer activity summarises to Detail chart data
                    getPresenterScope().launch {
                        // The result is also kept in detailChart.
                        detailChart = withContext(getBackgroundDispatcher()) {
                            transferSummariesToDetailChart(date!!, activitySummaries)
                        }
                        detailChart?.let {
                            view.onResult(it)
                        } ?: view.onResult(ChartModel())
                    }
                }
            })
            FLogger.INSTANCE.getLocal().d(TAG, "start - mDate=$date")
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        // Errors from the cast or removal are only logged, so stop() never throws.
        try {
            summaryLiveData.removeObservers(view as ActivityOverviewWeekFragment)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "stop - e=$e")
        }
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    /**
     * Only logs. start() does the loading itself.
     */
    override fun loadData() = FLogger.INSTANCE.getLocal().d(TAG, "loadData")

    /**
     * Registers this presenter with the view.
     */
    override fun bindView() = view.setPresenter(this)

    companion object {
        private const val TAG = "ActivityOverviewWeekPresenter"
    }
}
