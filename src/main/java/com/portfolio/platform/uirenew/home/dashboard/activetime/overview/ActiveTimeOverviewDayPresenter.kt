/*
 * Shows today's active time: it loads activity summaries, activity samples and workout sessions
 * for the current day as LiveData and observes them on the view's lifecycle. loadData must run
 * before the observers attach, because it replaces the LiveData fields. Once both summaries and
 * samples have left DATABASE_LOADING, the presenter builds the day's bar chart off the main thread
 * and hands it to the view. Workout sessions update the workout list on their own, without waiting
 * for the other two streams.
 */
package com.portfolio.platform.uirenew.home.dashboard.activetime.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.ActiveTimeOverviewDayFragment
import com.solrerio.ActiveTimeOverviewDayBasePresenter
import com.solrerio.DateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.solrerio.WorkoutListView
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
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveTimeOverviewDayPresenter(
    mView: WorkoutListView,
    mSummariesRepository: SummariesRepository,
    mActivitiesRepository: ActivitiesRepository,
    mWorkoutSessionRepository: WorkoutSessionRepository,
    mApp: PortfolioApp
) : ActiveTimeOverviewDayBasePresenter() {
    /**
     * Worked out once, at construction, from the serial of the device active at that moment; it
     * does not follow later device changes.
     */
    private val currentDeviceType =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(
            mApp.getActiveDeviceSerial()
        )
    /**
     * The day whose data is loaded; it stays uninitialized until the first loadData call.
     */
    private lateinit var date: Date
    /**
     * Together with samplesLoaded, this flag holds back the chart until both streams have
     * delivered something other than a loading status; loadData resets both.
     */
    private var summariesLoaded = false
    private var samplesLoaded = false
    private val view: WorkoutListView
    /**
     * These placeholders are empty until loadData swaps in repository-backed LiveData.
     */
    private var summariesLiveData: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    private var samplesLiveData: LiveData<Resource<List<ActivitySample>>> = MutableLiveData()
    private var workoutSessionsLiveData: LiveData<Resource<List<WorkoutSession>>> = MutableLiveData()
    private val summariesRepository: SummariesRepository
    private val activitiesRepository: ActivitiesRepository
    private val workoutSessionRepository: WorkoutSessionRepository
    private val app: PortfolioApp

    override fun start() {
        FLogger.local.d(TAG, "start")
        // This must come before the observe calls, or the observers would attach to the empty
        // placeholders rather than the repository LiveData.
        loadData()
        // The view must be an ActiveTimeOverviewDayFragment, and so a LifecycleOwner, or this cast
        // throws.
        summariesLiveData.observe(
            view as ActiveTimeOverviewDayFragment, Observer<Resource<List<ActivitySummary>>> { resourceSummaries ->
                val (status, activitySummaries) = resourceSummaries
                FLogger.local.d(
                    TAG,
                    "start - mActivitySummaries -- activitySummaries=" +
                            activitySummaries?.size + ", status=" + status
                )
                // Any status other than DATABASE_LOADING, including an error, counts as loaded, so
                // the chart may be drawn from null data.
                if (status != Status.DATABASE_LOADING) {
                    this.summariesLoaded = true
                    if (this.summariesLoaded && samplesLoaded) {
                        showDetailChart()
                    }
                }
            })
        samplesLiveData.observe(
            view as LifecycleOwner, Observer<Resource<List<ActivitySample>>> { resourceActivitySamples ->
                val (status, activitySamples) = resourceActivitySamples
                FLogger.local.d(
                    TAG,
                    "start - mActivitySamples -- activitySamples=" +
                            activitySamples?.size + ", status=" + status
                )
                if (status != Status.DATABASE_LOADING) {
                    this.samplesLoaded = true
                    if (summariesLoaded && this.samplesLoaded) {
                        showDetailChart()
                    }
                }
            })
        workoutSessionsLiveData.observe(
            view as LifecycleOwner, Observer<Resource<List<WorkoutSession>>> { resourceWorkoutSessions ->
                val (status, workoutSessions) = resourceWorkoutSessions
                FLogger.local.d(
                    TAG,
                    "start - mWorkoutSessions -- workoutSessions=" +
                            workoutSessions?.size + ", status=" + status
                )
                if (status != Status.DATABASE_LOADING) {
                    // A null or empty list reaches the view as false with an empty list, so the
                    // view never gets null.
                    if (workoutSessions != null && !workoutSessions.isEmpty()) {
                        view.showWorkouts(true, workoutSessions)
                    } else {
                        view.showWorkouts(false, ArrayList())
                    }
                }
            })
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // If a cast fails here, the exception is only logged and the observers that were not yet
        // removed stay attached.
        try {
            samplesLiveData.removeObservers(view as ActiveTimeOverviewDayFragment)
            summariesLiveData.removeObservers(view as LifecycleOwner)
            workoutSessionsLiveData.removeObservers(view as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "stop - e=$e")
        }
    }

    override fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return currentDeviceType
    }

    /**
     * Later calls on the same calendar day reuse the existing LiveData. The first call on a new
     * day fetches fresh data for that day only, since the start and end dates are equal.
     */
    fun loadData() {
        // Data already loaded for today: nothing to reload
        if (this::date.isInitialized && DateHelper.isSameDayAsNow(date)) {
            FLogger.local.d(TAG, "loadData - mDate=$date")
            return
        }
        // These flags are cleared so the new LiveData must again report non-loading statuses
        // before the chart is redrawn.
        summariesLoaded = false
        samplesLoaded = false
        date = Date()
        FLogger.local.d(TAG, "loadData - mDate=$date")
        summariesLiveData = summariesRepository.getSummaries(date, date, false)
        samplesLiveData = activitiesRepository.getActivityList(date, date, true)
        workoutSessionsLiveData =
            workoutSessionRepository.getWorkoutSessions(date, date, true)
    }

    fun bindView() {
        view.setPresenter(this)
    }

    fun showDetailChart() {
        // Reads the current values of the LiveData, so it relies on start's observers having seen
        // both streams finish loading.
        getPresenterScope().launch {
            val chartPair = withContext(getBackgroundDispatcher()) {
                // Turns the day's samples into chart bars plus a second value that is passed on to
                // showSummary; a null sample list is passed through as is.
                DetailChartTransformer.instance.transferActivitySamplesToDetailChart(
                    date,
                    samplesLiveData.value?.data, 1
                )
            }
            val mapChart = chartPair.first
            // Largest total of the first bar point series
            val max = withContext(getBackgroundDispatcher()) {
                // An empty chart gives null here, and that null later becomes 0.
                mapChart.maxByOrNull { it.barPoints[0].sumOf { basePoint -> basePoint.value } }
                    ?.barPoints?.get(0)?.sumOf { basePoint -> basePoint.value }
            }
            val activitySummary = withContext(getBackgroundDispatcher()) {
                // Picks the summary whose date matches the loaded day, or null if none matches;
                // the null is passed to getGoalValue.
                summariesLiveData.value?.data?.firstOrNull {
                    DateHelper.isSameDate(it.date, date)
                }
            }
            val activeTimeGoal =
                FitnessHelper.getGoalValue(activitySummary, GoalType.ACTIVE_TIME)
            // The chart maximum is the larger of the tallest bar and goal/16. For example, a goal
            // of 480 with a tallest bar of 20 gives max(20, 30) = 30, so small bars are not
            // stretched to the full height.
            val chartModel =
                BarChart.ChartModel(kotlin.math.max(max ?: 0, (activeTimeGoal / 16)), activeTimeGoal, mapChart)
            view.showSummary(chartModel, chartPair.second)
        }
    }

    companion object {
        private const val TAG = "ActiveTimeOverviewDayPresenter"
    }

    /**
     * Runs after the property initializers above, so currentDeviceType is already set before these
     * fields are assigned.
     */
    init {
        view = mView
        this.summariesRepository = mSummariesRepository
        this.activitiesRepository = mActivitiesRepository
        workoutSessionRepository = mWorkoutSessionRepository
        this.app = mApp
    }
}
