/*
 * Presents a seven-day calories bar chart that ends today. start() asks the repository for
 * activity summaries over that week and observes the result on the fragment. Each emission that is
 * not a database-loading state is turned into a chart model on the background dispatcher and sent
 * to the view through onResult. mDate keeps the day the current query was built for, so a later
 * start() queries again only when the day has changed. stop() removes the fragment's observers.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.WeekChartCallback
import com.solrerio.CaloriesOverviewWeekBasePresenter
import com.solrerio.CaloriesOverviewWeekFragment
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaloriesOverviewWeekPresenter constructor(
    private val mView: WeekChartCallback,
    private val userRepository: UserRepository,
    private val mSummariesRepository: SummariesRepository,
    private val mApp: PortfolioApp) : CaloriesOverviewWeekBasePresenter() {
    /**
     * Worked out once, at construction, from the serial that is active at that moment.
     */
    private val mCurrentDeviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())
    private lateinit var mDate: Date
    /**
     * Starts as an empty MutableLiveData so that stop() has something to detach from even if
     * start() has not yet replaced it.
     */
    private var mActivitySummaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    private var mDetailChart: BarChart.ChartModel? = null

    /**
     * Builds seven bar groups, oldest first, from six days before date up to date, which is
     * flagged as today. For example, date = June 10 gives June 4 through June 10.
     */
    private fun transferSummariesToDetailChart(date: Date, summaries: List<ActivitySummary>?): BarChart.ChartModel {
        FLogger.getLocal()
                .d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${summaries?.size}")
        val chartModel = BarChart.ChartModel()
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date
        calendar.add(Calendar.DATE, -6)
        var maxValue = 0
        // Goal of the last day that has a summary; days without one reuse it
        var maxGoalValue = 0
        for (i in 0..6) {
            val endTime = calendar.time.time
            // Matches by calendar day, month and year only. Calendar months start at zero, so 1 is
            // added to compare with the summary's month.
            val currentSummary = summaries?.find { it.day == calendar.get(Calendar.DAY_OF_MONTH) && (it.month == calendar.get(Calendar.MONTH) + 1) && it.year == calendar.get(Calendar.YEAR) }
            val isToday = i == 6
            if (currentSummary != null) {
                // This goal carries forward to later days that have no summary. Days before the
                // first summary get a goal of 0.
                maxGoalValue = FitnessHelper.getGoalValue(currentSummary, GoalType.CALORIES)
                val value = currentSummary.calories.toInt()
                // The chart's top value is the largest goal or calorie count seen across all seven
                // days.
                maxValue = max(max(maxGoalValue, value), maxValue)
                val data =
                    arrayListOf(
                        arrayListOf(
                            BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, value, android.graphics.RectF())
                        )
                    )
                chartModel.data.add(
                    BarChart.BarGroup(
                        maxGoalValue,
                        data,
                        endTime,
                        isToday
                    )
                )
            } else {
                // A day without a summary gets a zero-height bar but keeps the goal carried over
                // from an earlier day.
                val data =
                    arrayListOf(
                        arrayListOf(
                            BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF())
                        )
                    )
                chartModel.data.add(
                    BarChart.BarGroup(
                        maxGoalValue,
                        data,
                        endTime,
                        isToday
                    )
                )
            }
            calendar.add(Calendar.DATE, 1)
        }
        // When every day has 0 calories and 0 goal, the scale falls back to the last goal seen.
        // With no summaries at all, this leaves the max at 0.
        if (maxValue <= 0) maxValue = maxGoalValue
        chartModel.max = maxValue
        return chartModel
    }

    /**
     * The range normally starts six days before date. If that start is not after the user's
     * creation day, the range starts at the creation date instead. For example, a user created two
     * days ago gets a three-day range.
     */
    private fun calculateStartAndEndDate(date: Date): Pair<Date, Date> {
        var startDate = DateHelper.getDateMinusDays(date, 6)
        val currentUser = userRepository.getCurrentUser()
        if (currentUser != null) {
            val convertedCreatedDate = DateHelper.parseIsoDate(currentUser.createdAt)
            if (!DateHelper.isAfterDay(startDate, convertedCreatedDate)) {
                startDate = convertedCreatedDate
            }
        }
        return Pair(startDate, date)
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "start")
        // Load data
        presenterScope.launch {
            loadData()
            // Queries again only on the first run or after midnight. Otherwise the existing
            // LiveData is observed again.
            if (!::mDate.isInitialized || !DateHelper.isSameDayAsNow(mDate)) {
                mDate = Date()
                val (start, end) = withContext(backgroundDispatcher) {
                    calculateStartAndEndDate(mDate)
                }
                FLogger.getLocal().d(TAG, "start - startDate=$start, endDate=$end")
                mActivitySummaries = mSummariesRepository.getSummaries(start, end, false)
            }
            // The cast requires mView to be a CaloriesOverviewWeekFragment, and the observer
            // follows that fragment's lifecycle.
            mActivitySummaries.observe(mView as CaloriesOverviewWeekFragment, Observer {
                val summaries = it.data
                val status = it.status
                FLogger.getLocal().d(TAG, "start - mActivitySummaries -- activitySummaries=${summaries?.size}")
                // Skips the interim loading state, so the chart is drawn only from settled data.
                if (status == Status.DATABASE_LOADING) return@Observer
                presenterScope.launch {
                    // Reads mDate when each emission arrives, not when the observer was
                    // registered.
                    mDetailChart = withContext(backgroundDispatcher) {
                        transferSummariesToDetailChart(mDate, summaries)
                    }
                    mView.onResult(mDetailChart ?: BarChart.ChartModel())
                }
            })
            FLogger.getLocal().d(TAG, "start - mDate=$mDate")
        }
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
        try {
            // The cast and the removal happen inside try, so a failure here is only logged.
            mActivitySummaries.removeObservers(mView as CaloriesOverviewWeekFragment)
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "stop - e=$e")
        }
    }

    override fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return mCurrentDeviceType
    }

    /**
     * Only logs; start() calls it before doing any work.
     */
    override fun loadData() {
        FLogger.getLocal().d(TAG, "loadData")
    }

    /**
     * Registers this presenter with the view. The view has no presenter reference until this is
     * called.
     */
    fun attachView() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "CaloriesOverviewWeekPresenter"
    }
}
