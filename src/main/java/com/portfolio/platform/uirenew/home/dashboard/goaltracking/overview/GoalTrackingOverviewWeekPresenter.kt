/*
 * Builds a seven-day goal-tracking bar chart that ends today. On start it works out a date range
 * on a background dispatcher and asks the goal-tracking repository for summaries as LiveData. It
 * observes that LiveData with the view, cast to the fragment, as lifecycle owner. Each emission
 * whose status is not database loading becomes a chart model on the background dispatcher, which
 * is handed to the view's onResult. mDate is shared by the query and the observer, so the chart
 * ends on the same day the range was computed for; stop removes the fragment's observers.
 */
package com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.DateHelper
import com.solrerio.GoalTrackingOverviewWeekBasePresenter
import com.solrerio.SettingsCallback
import com.solrerio.GoalTrackingOverviewWeekFragment
import com.solrerio.Resource
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoalTrackingOverviewWeekPresenter(
    private val mView: SettingsCallback,
    private val userRepository: UserRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mGoalTrackingRepository: GoalTrackingRepository
) : GoalTrackingOverviewWeekBasePresenter() {
    /**
     * Starts as an empty MutableLiveData, so the observe and removeObservers calls work before
     * start has swapped in the repository's LiveData.
     */
    private var summaries: LiveData<Resource<List<GoalTrackingSummary>>> = MutableLiveData()
    private var detailChart: BarChart.ChartModel? = null
    /**
     * Set only in start; start checks isInitialized before reading it, and the observer reads it
     * only after start has assigned it.
     */
    private lateinit var mDate: Date

    companion object {
        const val TAG = "GoalTrackingOverviewWeekPresenter"
    }

    // Builds one bar per day for the seven days ending on the given date
    fun transferSummariesToDetailChart(date: Date, summaries: List<GoalTrackingSummary>?): BarChart.ChartModel {
        FLogger.getLocal().d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${summaries?.size}")
        val model = BarChart.ChartModel()
        var maxValueOfChart = 0
        // Carries over between iterations, so a day with no summary gets the goal of the most
        // recent earlier day that had one, or 0 if none has.
        var goalTarget = 0
        val instance = Calendar.getInstance(Locale.US)
        instance.time = date
        // Stepping back six days and then forward once per loop covers the seven days in order; a
        // date on the 10th yields bars for the 4th through the 10th.
        instance.add(Calendar.DATE, -6)
        for (i in 0..6) {
            // The timestamp keeps the time of day of the passed date, since only whole days are
            // added.
            val startWeek = instance.time.time
            summaries?.firstOrNull { DateHelper.isSameDate(it.date, instance.time) }?.run {
                goalTarget = this.goalTarget
                // The running maximum covers both goals and tracked totals, so the chart scale
                // fits the highest goal line as well as the tallest bar.
                val maxValue = Math.max(
                    Math.max(
                        goalTarget,
                        this.totalTracked
                    ), maxValueOfChart
                )
                // The last constructor argument is true only for the seventh bar, the one for the
                // passed date itself.
                model.data.add(
                    BarChart.BarGroup(goalTarget, arrayListOf(
                            arrayListOf(
                                BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, this.totalTracked, android.graphics.RectF())
                            )
                        ), startWeek, i == 6
                    )
                )
                maxValueOfChart = maxValue
            } ?: kotlin.run {
                model.data.add(
                    BarChart.BarGroup(goalTarget, arrayListOf(
                            arrayListOf(
                                BarChart.BarItem(-1, BarChart.State.DEFAULT, 0, 0, android.graphics.RectF())
                            )
                        ), startWeek, i == 6
                    )
                )
            }
            instance.add(Calendar.DATE, 1)
        }
        // With no summaries, or only summaries whose goal and total are 0 or below, the scale
        // falls back to the last goal seen, which may itself be 0.
        if (maxValueOfChart <= 0) {
            maxValueOfChart = goalTarget
        }
        model.max = maxValueOfChart
        return model
    }

    // The range starts six days before the date, but not before the user's creation day
    fun calculateStartAndEnd(date: Date): Pair<Date, Date> {
        val startDate = DateHelper.getDateMinusDays(date, 6)
        // With no current user, the plain six-days-back start is kept.
        val startWeek: Date = userRepository.getCurrentUser()?.let {
            val dateCreated = DateHelper.parseIsoDate(it.createdAt)
            if (DateHelper.isAfterDay(startDate, dateCreated)) {
                startDate
            } else {
                dateCreated
            }
        } ?: let {
            startDate
        }
        return Pair(startWeek, date)
    }

    override fun start() {
        presenterScope().launch {
            FLogger.getLocal().d(TAG, "start")
            loadData()
            // Reload the summaries when no date is set yet or the stored date is no longer today
            if (!::mDate.isInitialized || !DateHelper.isSameDayAsNow(mDate)) {
                mDate = Date()
                withContext(backgroundDispatcher()) {
                    calculateStartAndEnd(mDate)
                }.run {
                    FLogger.getLocal().d(
                        TAG, "start - startDate=${this.first}" +
                            ", endDate=${this.second}"
                    )
                    summaries =
                        mGoalTrackingRepository.getSummaries(this.first, this.second, false)
                }
            }
            // mView must actually be a GoalTrackingOverviewWeekFragment here, or this cast throws
            // inside the coroutine.
            summaries.observe(mView as GoalTrackingOverviewWeekFragment, Observer { resource ->
                val status = resource.status
                val summaries = resource.data
                FLogger.getLocal().d(TAG, "start - mGoalTrackingSummaries -- GoalTrackingSummaries=${summaries?.size}")
                // Emissions still in the database loading state neither redraw the chart nor
                // change the loading indicator.
                if (status == Status.DATABASE_LOADING) {
                    return@Observer
                }
                // The model is built off the main thread; if detailChart is null, an empty
                // ChartModel is sent instead.
                presenterScope().launch {
                    detailChart =
                        withContext(backgroundDispatcher()) {
                            transferSummariesToDetailChart(mDate, summaries)
                        }
                    mView.onResult(detailChart ?: BarChart.ChartModel())
                }
                // Loading stays shown while the goal tracking setting is not marked completed.
                // This is re-evaluated on every handled emission and once right after registering.
                mView.setLoading(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
            })
            mView.setLoading(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
        }
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
        // Any exception here, including a failed cast, is only logged, so stop never throws.
        try {
            summaries.removeObservers(mView as GoalTrackingOverviewWeekFragment)
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "stop - e=$e")
        }

    }

    fun loadData() {
        FLogger.getLocal().d(TAG, "loadData")
    }

    fun bindView() {
        mView.setPresenter(this)
    }
}
