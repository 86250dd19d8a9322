/*
 * Drives a daily calories detail screen: for a selected day it shows that day's activity summary,
 * a bar chart of its activity samples and a paged list of workout sessions. Summaries and samples
 * are loaded for a whole date range at once through two LiveData streams keyed by rangeDateValue,
 * and the selected day's entries are then picked out of those cached lists. setDate reloads only
 * when the computed range changes; otherwise it re-slices the cache. The chart is drawn only once
 * both streams have delivered data, and the stream observers are registered in start and removed
 * in stop.
 */
package com.portfolio.platform.uirenew.home.details.calories

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.DataLayerExecutors
import com.solrerio.BaseCaloriesDetailPresenter
import com.solrerio.CaloriesDetailFragment
import com.solrerio.SleepOverviewWeekContract
import com.solrerio.DateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.enums.Status
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.ui.view.chart.base.BarChart
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class CaloriesDetailPresenter(
    private val mView: SleepOverviewWeekContract,
    private val mSummariesRepository: SummariesRepository,
    private val mActivitiesRepository: ActivitiesRepository,
    private val mUserRepository: UserRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mFitnessDataDao: FitnessDataDao,
    private val mWorkoutDao: WorkoutDao,
    private val mWorkoutDatabase: FitnessDatabase,
    private val appExecutors: DataLayerExecutors,
    private val mApp: PortfolioApp
) : BaseCaloriesDetailPresenter(), PagingRequestHelper.Listener {
    /**
     * Resolved once at construction from the active device serial, so getCurrentDeviceType keeps
     * returning this value even if the active device later changes.
     */
    private val currentDeviceType: FossilDeviceSerialPatternUtil.DEVICE =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(
            mApp.activeDeviceSerial
        )
    /**
     * Registration date, null until the first setDate fetches it off the main thread; it bounds
     * the range and feeds the date flags.
     */
    private var createdAt: Date? = null
    /**
     * Selected day; every per-day lookup below reads it, and onSaveInstanceState saves it.
     */
    private var date: Date = Date()
    /**
     * Setting a new pair here makes both switchMap streams drop their previous source and ask the
     * repositories for the new range.
     */
    private var rangeDateValue: MutableLiveData<Pair<Date, Date>> = MutableLiveData()
    /**
     * These two flags are cleared on each range change and set by the observers; showDetailChart
     * is only called when both are true.
     */
    private var summaryLoaded: Boolean = false
    private var samplesLoaded: Boolean = false
    /**
     * Cached data for the whole current range, replaced whenever a stream emits a loading or
     * success result.
     */
    private var summaries: List<ActivitySummary>? = mutableListOf()
    private var samples: List<ActivitySample>? = mutableListOf()
    /**
     * Summary and samples of the selected day only, derived from the cached range lists.
     */
    private var summary: ActivitySummary? = null
    private var todaySamples: List<ActivitySample>? = null
    private var distanceUnit: Unit = Unit.METRIC
    private val summaryTransformations: LiveData<Resource<List<ActivitySummary>>> =
        Transformations.switchMap(rangeDateValue) {
            mSummariesRepository.getSummaries(
                it.first,
                it.second,
                true
            )
        }
    private val sampleTransformations: LiveData<Resource<List<ActivitySample>>> =
        Transformations.switchMap(rangeDateValue) {
            mActivitiesRepository.getActivityList(
                it.first,
                it.second,
                true
            )
        }
    private var workoutSessions: Listing<WorkoutSession>? = null

    companion object {
        private const val TAG = "CaloriesDetailPresenter"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Date stored as epoch milliseconds.
        outState.putLong("KEY_LONG_TIME", date.time)
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.local.d("ActivityDetailPresenter", "retry all failed request")
        // Retries whatever failed in the current workout listing, whatever the report says; does
        // nothing before the first listing exists.
        workoutSessions?.retry?.invoke()
    }

    override fun onDateLoaded(date: Date) {
        loadWorkoutSessions(date)
    }

    override fun setDate(date: Date) {
        // Runs on the main scope so the view calls stay on the main thread while the registration
        // date lookup moves to the background dispatcher.
        mainScope().launch {
            if (createdAt == null) {
                createdAt =
                    withContext(backgroundDispatcher()) {
                        PortfolioApp.instance.registerDate
                    }
            }
            FLogger.local.d(
                TAG,
                "setDate - date=$date, createdAt=$createdAt"
            )
            this@CaloriesDetailPresenter.date = date
            val isCreatedDate = DateHelper.isOnOrAfterDay(createdAt, date)
            val isUpToToday = DateHelper.isOnOrAfterDay(Date(), date)
            val isToday = DateHelper.isSameDayAsNow(date)
            mView.showDate(date, isCreatedDate, isToday, !isUpToToday)
            // If the new day maps to the same pair as prevRange, nothing is reloaded; a day that
            // yields a different start or end triggers a reload.
            val newRange = DateHelper.getLimitWeekRange(date, createdAt)
            val prevRange = this@CaloriesDetailPresenter.rangeDateValue.value
            FLogger.local.d(
                TAG,
                "setDate - rangeDateValue=${prevRange},"
                        + " newRange=${Pair(newRange.first, newRange.second)}"
            )
            // check is need to reload data or not
            if (prevRange == null || !DateHelper.isSameDate(
                    prevRange
                        .first,
                    newRange.first
                ) || !DateHelper.isSameDate(prevRange.second, newRange.second)
            ) {
                // Clearing both flags before publishing the range keeps the chart from being drawn
                // with a mix of old and new data until both streams answer again.
                summaryLoaded = false
                samplesLoaded = false
                rangeDateValue.value = Pair(newRange.first, newRange.second)
            } else {
                // Same range: the cached lists are re-sliced for the new day off the main thread,
                // and the summary, workouts and chart refresh without any repository call.
                val summaryToday = withContext(backgroundDispatcher()) {
                    findSummary(date, summaries)
                }
                val todaySamples = withContext(backgroundDispatcher()) {
                    findActivitySamples(date, samples)
                }
                if (summary != summaryToday) {
                    summary = summaryToday
                }
                if (this@CaloriesDetailPresenter.todaySamples != todaySamples) {
                    this@CaloriesDetailPresenter.todaySamples = todaySamples
                }
                mView.showActivitySummary(distanceUnit, summary)
                loadWorkoutSessions(this@CaloriesDetailPresenter.date)
                // If either stream has not answered yet, the chart is drawn later by whichever
                // observer completes the pair.
                if (summaryLoaded && samplesLoaded) {
                    showDetailChart()
                }
            }
        }
    }

    private fun findActivitySamples(date: Date, list: List<ActivitySample>?): MutableList<ActivitySample>? {
        // Returns null when no list is cached, and an empty list when the list has no sample on
        // that day.
        return list?.asSequence()?.filter { DateHelper.isSameDate(it.date, date) }?.toMutableList()
    }

    private fun findSummary(date: Date, list: List<ActivitySummary>?): ActivitySummary? {
        // First summary dated on the same day, or null when there is none or no list.
        return list?.firstOrNull { DateHelper.isSameDate(it.date, date) }
    }

    private fun loadWorkoutSessions(date: Date) {
        // Drops the observer on the previous listing first, so only the listing for the newest
        // date feeds showWorkouts.
        removePagingObserver()
        workoutSessions = mWorkoutSessionRepository.getWorkoutSessionsPaging(
            date,
            mWorkoutSessionRepository,
            mFitnessDataDao,
            mWorkoutDao,
            mWorkoutDatabase,
            appExecutors,
            this
        )
        // mView must be a CaloriesDetailFragment; it serves as lifecycle owner, so the observer
        // ends with the fragment's lifecycle.
        workoutSessions!!.pagedList.observe(
            mView as CaloriesDetailFragment,
            Observer {
                FLogger.local.d(
                    "ActivityDetailPresenter",
                    "getWorkoutSessionsPaging observed size = ${it.size}"
                )
                // On a supported device an empty page sends false; on any other device true is
                // sent, even for an empty list.
                if (DeviceHelper.isSupportedDevice(PortfolioApp.instance.activeDeviceSerial)) {
                    if (it.isEmpty()) {
                        mView.showWorkouts(false, distanceUnit, it)
                    } else {
                        mView.showWorkouts(true, distanceUnit, it)
                    }
                } else {
                    mView.showWorkouts(true, distanceUnit, it)
                }
            }
        )
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        mainScope().launch {
            // Read from the user repository off the main thread; METRIC is used when there is no
            // current user or no unit.
            distanceUnit = withContext(backgroundDispatcher()) {
                mUserRepository.getCurrentUser()?.distanceUnit ?: Unit.METRIC
            }
            summaryTransformations.observe(
                mView as CaloriesDetailFragment,
                Observer { activitySummaries ->
                    FLogger.local.d(
                        TAG,
                        "start - summaryTransformations -- activitySummaries=${activitySummaries.data?.size}"
                            + ", status=${activitySummaries.status}"
                    )
                    // Other statuses are ignored, so the previous cached list and flag stay as
                    // they were.
                    if (activitySummaries.status == Status.NETWORK_LOADING ||
                        activitySummaries.status == Status.SUCCESS
                    ) {
                        this@CaloriesDetailPresenter.summaries = activitySummaries.data
                        summaryLoaded = true
                        mainScope().launch {
                            FLogger.local.d("XXX", "find todaySummary of $summaries")
                            val summaryToday = withContext(backgroundDispatcher()) {
                                findSummary(date, summaries)
                            }
                            // The view is updated only when the day's summary differs; a null
                            // current summary always passes, so the first emission is shown even
                            // when the day has no summary.
                            if (summary == null || summary != summaryToday) {
                                this@CaloriesDetailPresenter.summary = summaryToday
                                mView.showActivitySummary(distanceUnit, summary)
                                if (summaryLoaded && samplesLoaded) {
                                    showDetailChart()
                                }
                            }
                        }
                    }
                }
            )
            sampleTransformations.observe(
                mView,
                Observer { activitySamples ->
                    FLogger.local.d(
                        TAG,
                        "start - sampleTransformations -- activitySamples=${activitySamples.data?.size}"
                            + ", status=${activitySamples.status}"
                    )
                    if (activitySamples.status == Status.NETWORK_LOADING ||
                        activitySamples.status == Status.SUCCESS
                    ) {
                        samples = activitySamples.data
                        samplesLoaded = true
                        mainScope().launch {
                            val todaySamples = withContext(backgroundDispatcher()) {
                                findActivitySamples(date, samples)
                            }
                            // Unlike the summary observer, this only updates state and the chart,
                            // since samples reach the view solely through showDetailChart.
                            if (this@CaloriesDetailPresenter.todaySamples == null ||
                                this@CaloriesDetailPresenter.todaySamples != todaySamples
                            ) {
                                this@CaloriesDetailPresenter.todaySamples = todaySamples
                                if (summaryLoaded && samplesLoaded) {
                                    showDetailChart()
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // Only the range streams are detached here; the workout listing observer is detached by
        // removePagingObserver.
        summaryTransformations.removeObservers(mView as CaloriesDetailFragment)
        sampleTransformations.removeObservers(mView)
    }

    override fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return currentDeviceType
    }

    override fun removePagingObserver() {
        try {
            // Failures while detaching are logged and swallowed, so callers never see them.
            workoutSessions?.pagedList?.removeObservers(mView as CaloriesDetailFragment)
            mWorkoutSessionRepository.removePagingListener()
        } catch (ex: Exception) {
            ex.printStackTrace()
            FLogger.local.e("ActivityDetailPresenter", "removeDataSourceObserver - ex=$ex")
        }
    }

    override fun showNextDay() {
        // Moves one day and lets setDate decide whether the range must be reloaded.
        val nextDay = DateHelper.getNextDate(date)
        setDate(nextDay)
    }

    override fun showPreviousDay() {
        val previousDay = DateHelper.getPrevDate(date)
        setDate(previousDay)
    }

    fun attachView() {
        this.mView.setPresenter(this)
    }

    /**
     * Builds the chart off the main thread from todaySamples; first holds the grouped bars and
     * second is handed to showChart unchanged.
     */
    private fun showDetailChart() = mainScope().launch {
        FLogger.local.d("XXX", "showDetailChart with summary $summary")
        val detailChart =
            withContext(backgroundDispatcher()) {
                DetailChartTransformer.instance.transferActivitySamplesToDetailChart(
                    date,
                    todaySamples,
                    2
                )
            }
        val values = detailChart.first

        // total of the first bar's points in the group where that total is highest
        val maxValue = withContext(backgroundDispatcher()) {
            // With first-bar sums of 120 and 300 across two groups, the result is 300; with no
            // groups it is null.
            val maxGroup = values.maxByOrNull { group -> group.barPoints[0].sumOf { it.value } }
            maxGroup?.barPoints?.get(0)?.sumOf { it.value }
        }
        val goalValue = FitnessHelper.getGoalValue(summary, GoalType.CALORIES)
        FLogger.local.d("XXX", "goalValue $goalValue maxValue $maxValue")
        // The scale is the larger of that peak and a sixteenth of the calories goal: a goal of
        // 2000 gives 125, so a 300 peak sets the scale to 300, while a day with no groups gets
        // 125.
        mView.showChart(
            BarChart.ChartModel(
                max(maxValue ?: 0, goalValue / 16),
                goalValue,
                values
            ),
            detailChart.second
        )
    }
}
