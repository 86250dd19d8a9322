/*
 * Presents today's activity to a workout summary view. It loads that day's summaries, activity
 * samples and workout sessions from three repositories and observes them with the view as
 * lifecycle owner. start calls loadData first, so the observers attach to the LiveData that
 * loadData has just created. Two flags hold back the chart until both summaries and samples have
 * left database loading, while workouts go to the view on their own. The chart data is computed on
 * a background dispatcher inside the presenter scope.
 */
package com.portfolio.platform.uirenew.home.dashboard.activity.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.ActivityOverviewDayFragment
import com.solrerio.BaseActivityOverviewDayPresenter
import com.solrerio.DateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.solrerio.WorkoutSummaryView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import java.util.ArrayList
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityOverviewDayPresenter constructor(
    private val mView: WorkoutSummaryView,
    private val mSummariesRepository: SummariesRepository,
    private val mActivitiesRepository: ActivitiesRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mApp: PortfolioApp
) :
    BaseActivityOverviewDayPresenter() {
    private lateinit var mDate: Date
    /**
     * Set when the summaries stream reports any status other than DATABASE_LOADING, and reset by
     * loadData when a new day is queried.
     */
    private var mIsSummariesLoaded = false
    private var mIsSamplesLoaded = false
    /**
     * Starts as an empty MutableLiveData and is replaced by the repository result in loadData, so
     * observers must be added after that replacement.
     */
    private var mSummaries: LiveData<Resource<List<ActivitySummary>>> =
        MutableLiveData()
    private var mActivitySamples: LiveData<Resource<List<ActivitySample>>> =
        MutableLiveData()
    private var mWorkoutSessions: LiveData<Resource<List<WorkoutSession>>> =
        MutableLiveData()
    /**
     * Resolved once in init from the app's active serial and not reassigned afterwards.
     */
    private val mCurrentDeviceType: FossilDeviceSerialPatternUtil.DEVICE

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        loadData()
        // The view is cast to ActivityOverviewDayFragment here, so start throws if mView is not
        // one.
        mSummaries.observe(
            mView as ActivityOverviewDayFragment,
            Observer { resource: Resource<List<ActivitySummary>> ->
                val status =
                    resource.status
                val activitySummaries =
                    resource.data
                FLogger.INSTANCE.local.d(
                    TAG,
                    "start - mActivitySummaries -- activitySummaries="
                        + activitySummaries?.size + ", status=" + status
                )
                // Every status except DATABASE_LOADING counts as loaded, so the chart is drawn
                // from whatever data is present, possibly null.
                if (status != Status.DATABASE_LOADING) {
                    mIsSummariesLoaded = true
                    // Whichever of the two streams finishes second triggers the chart, and any
                    // later emission from either stream draws it again.
                    if (mIsSummariesLoaded && mIsSamplesLoaded) {
                        showDetailChart()
                    }
                }
            })
        mActivitySamples.observe(
            mView as LifecycleOwner,
            Observer<Resource<List<ActivitySample>>> { resource: Resource<List<ActivitySample>> ->
                val status = resource.status
                val activitySamples = resource.data
                FLogger.INSTANCE.local.d(
                    TAG,
                    "start - mActivitySamples -- activitySamples=" + activitySamples?.size + ", status=" + status
                )
                if (status != Status.DATABASE_LOADING) {
                    mIsSamplesLoaded = true
                    if (mIsSummariesLoaded && mIsSamplesLoaded) {
                        showDetailChart()
                    }
                }
            })
        mWorkoutSessions.observe(
            mView as LifecycleOwner,
            Observer { resource: Resource<List<WorkoutSession>> ->
                val status = resource.status
                val workoutSessions = resource.data
                FLogger.INSTANCE.local.d(
                    TAG,
                    "start - mWorkoutSessions -- workoutSessions=" + workoutSessions?.size + ", status=" + status
                )
                if (status != Status.DATABASE_LOADING) {
                    // Null or empty data hides the workouts and passes an empty list rather than
                    // null.
                    if (workoutSessions != null && !workoutSessions.isEmpty()) {
                        mView.showWorkouts(true, workoutSessions)
                    } else {
                        mView.showWorkouts(false, ArrayList())
                    }
                }
            })
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
        // The removals are wrapped because the casts can throw. An exception is only logged, and
        // the removals after it are skipped.
        try {
            mActivitySamples.removeObservers(mView as ActivityOverviewDayFragment)
            mSummaries.removeObservers(mView as LifecycleOwner)
            mWorkoutSessions.removeObservers(mView as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.INSTANCE.local.d(TAG, "stop - e=$e")
        }
    }

    override fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return mCurrentDeviceType
    }

    fun loadData() {
        FLogger.INSTANCE.local.d(TAG, "loadData")
        // Reload only when no date is set yet or the stored day is no longer today
        if (!::mDate.isInitialized || !DateHelper.isToday(mDate)) {
            mIsSummariesLoaded = false
            mIsSamplesLoaded = false
            // mDate is set to the current moment before the three queries, and each query uses it
            // as both its start and end.
            mDate = Date()
            mSummaries = mSummariesRepository.getSummaries(mDate, mDate, false)
            mActivitySamples = mActivitiesRepository.getActivityList(
                mDate,
                mDate, true
            )
            mWorkoutSessions = mWorkoutSessionRepository.getWorkoutSessions(
                mDate,
                mDate, true
            )
        }
        FLogger.INSTANCE.local.d(TAG, "loadData - mDate=$mDate")
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    private fun showDetailChart(): Job {
        return getPresenterScope().launch {
            val result =
                withContext(getBackgroundDispatcher()) {
                    // Turns the samples into chart data. result.first holds the bars and
                    // result.second is passed to showSummary next to the chart model.
                    DetailChartTransformer.instance.transferActivitySamplesToDetailChart(
                        mDate,
                        mActivitySamples.value?.data,
                        0
                    )
                }
            var maxValue: Int =
                withContext(getBackgroundDispatcher()) {
                    // Picks the bar whose first group of points has the highest sum and returns
                    // that sum. An empty bar list yields null, which falls back to 0.
                    result.first.maxByOrNull { it.barPoints[0].sumOf { item -> item.value } }?.barPoints?.get(0)?.sumOf { item -> item.value }
                }
                    ?: 0
            var summary: ActivitySummary? =
                withContext(getBackgroundDispatcher()) {
                    // Takes the first summary that falls on the same day as mDate, or null when
                    // none matches, which getGoalValue then receives.
                    mSummaries.value?.data?.firstOrNull { DateHelper.isSameDay(it.date, mDate) }
                }
            var stepGoal: Int =
                FitnessHelper.getGoalValue(summary, GoalType.TOTAL_STEPS)
            // The chart ceiling is the larger of the tallest bar and the step goal divided by 16
            // using integer division. For example, a goal of 10000 gives 625, so a 400-step peak
            // is drawn against 625, while a 900-step peak sets the ceiling at 900.
            mView.showSummary(
                BarChart.ChartModel(
                    max(
                        maxValue,
                        stepGoal / 16
                    ), stepGoal,
                    result.first
                ), result.second
            )
        }
    }

    companion object {
        private const val TAG = "ActivityOverviewDayPresenter"
    }

    init {
        // Reads the active serial once at construction, so a later device change does not alter
        // what getCurrentDeviceType returns.
        mCurrentDeviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveSerial())
    }
}
