/*
 * Drives a screen that shows one day of activity: its summary, an intraday bar chart and a paged
 * list of workout sessions. setDate records the day and works out a date range clamped to the
 * registration date. A new range is pushed into rangeDate, and two switchMap streams turn it into
 * repository queries for summaries and samples. The observers added in start pick out the entries
 * for the current day, update the view, and draw the chart only once both streams have delivered.
 * Workout sessions are loaded as a separate paged listing for each date and are retried through
 * the PagingRequestHelper callbacks.
 */
package com.portfolio.platform.uirenew.home.details.activity

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.solrerio.ActivityDetailBasePresenter
import com.solrerio.ActivityDetailFragment
import com.solrerio.ActivityDetailView
import com.solrerio.DataLayerExecutors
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Also serves as the paging listener: it passes itself to getWorkoutSessionsPaging, so
 * onStatusChange and onDateChanged come back from that paging machinery.
 */
class ActivityDetailPresenter(
    mView: ActivityDetailView,
    mSummariesRepository: SummariesRepository,
    mActivitiesRepository: ActivitiesRepository,
    mUserRepository: UserRepository,
    mWorkoutSessionRepository: WorkoutSessionRepository,
    mFitnessDataDao: FitnessDataDao,
    mWorkoutDao: WorkoutDao,
    mWorkoutDatabase: FitnessDatabase,
    appExecutors: DataLayerExecutors,
    mApp: PortfolioApp
) : ActivityDetailBasePresenter(), PagingRequestHelper.Listener {

    private val view: ActivityDetailView = mView
    private val summariesRepository: SummariesRepository = mSummariesRepository
    private val activitiesRepository: ActivitiesRepository = mActivitiesRepository
    private val userRepository: UserRepository = mUserRepository
    private val workoutSessionRepository: WorkoutSessionRepository = mWorkoutSessionRepository
    private val fitnessDataDao: FitnessDataDao = mFitnessDataDao
    private val workoutDao: WorkoutDao = mWorkoutDao
    private val fitnessDatabase: FitnessDatabase = mWorkoutDatabase
    private val appExecutors: DataLayerExecutors = appExecutors
    private val app: PortfolioApp = mApp
    /**
     * Read once at construction from the serial that is active at that moment; a later device
     * switch does not change it.
     */
    private val deviceType =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(app.getActiveDeviceSerial())

    /**
     * Registration date, fetched on the first setDate call and cached after that; it bounds both
     * the day navigation flags and the query range.
     */
    private var createdAt: Date? = null
    /**
     * The day being shown; observers, the chart and workout loading all read this rather than the
     * range.
     */
    private var date = Date()
    /**
     * Sole input of both switchMap streams; each new pair restarts the summary and sample queries
     * for that span.
     */
    private var rangeDate: MutableLiveData<Pair<Date, Date>> = MutableLiveData()
    /**
     * These two flags gate showDetailChart so the chart is never drawn from one fresh list and one
     * missing list; setDate clears both when the range changes.
     */
    private var summariesLoaded = false
    private var samplesLoaded = false
    /**
     * Holds every summary in the current range; displayedSummary is the single entry matching
     * date.
     */
    private var summaries: List<ActivitySummary>? = mutableListOf()
    private var samples: List<ActivitySample>? = mutableListOf()
    private var displayedSummary: ActivitySummary? = null
    private var displayedSamples: List<ActivitySample>? = null
    /**
     * Stays METRIC until start finishes reading the current user's unit, so views shown earlier
     * use metric.
     */
    private var distanceUnit: Unit = Unit.METRIC

    private var summaryTransformations: LiveData<Resource<List<ActivitySummary>>>
    private var sampleTransformations: LiveData<Resource<List<ActivitySample>>>

    /**
     * Replaced on every loadWorkoutSessions call after the old listing's observers are removed.
     */
    private var workoutSessionsListing: Listing<WorkoutSession>? =
        null


    init {
        // switchMap drops the previous repository LiveData whenever rangeDate changes, so results
        // from a stale range are not delivered here.
        summaryTransformations =
            Transformations.switchMap(rangeDate) {
                summariesRepository.getSummaries(
                    it.first,
                    it.second,
                    true
                )
            }
        sampleTransformations =
            Transformations.switchMap(rangeDate) {
                activitiesRepository.getActivityList(
                    it.first,
                    it.second,
                    true
                )
            }
    }


    fun bindView() {
        view.setPresenter(this)
    }

    override fun start() {
        FLogger.local.d(
            TAG, "start"
        )

        presenterScope.launch {
            // Load the user's distance unit
            distanceUnit = withContext(backgroundDispatcher) {
                // The non-null assertion throws when there is no current user, and no observers
                // are attached in that case.
                userRepository.getCurrentUser()!!.distanceUnit
            }
            // Observe summary changes
            this@ActivityDetailPresenter.summaryTransformations.observe(view as ActivityDetailFragment, Observer { resource ->
                val status = resource.status
                val activitySummaries = resource.data
                FLogger.local.d(
                    TAG,
                    "start - summaryTransformations -- activitySummaries=${activitySummaries?.size}, status=$status"
                )
                // Only SUCCESS and NETWORK_LOADING replace the cached list; any other status
                // leaves the previous data and flags untouched.
                when (status) {
                    Status.SUCCESS, Status.NETWORK_LOADING -> {
                        summaries = activitySummaries
                        summariesLoaded = true
                        presenterScope.launch {
                            // Find corresponding summary
                            val currentSummary: ActivitySummary? =
                                withContext(backgroundDispatcher) {
                                    val foundSummary =
                                        findActivitySummary(date, summaries)
                                    foundSummary
                                }
                            // The null test lets a day with no summary still reach the view: if
                            // both the displayed and the found summary are null, showDayDetail
                            // runs anyway with null.
                            if (displayedSummary == null || displayedSummary != currentSummary) {
                                displayedSummary = currentSummary
                                view.showDayDetail(distanceUnit, displayedSummary)
                                // Whichever stream arrives second triggers the first chart draw;
                                // the first arrival only sets its flag.
                                if (summariesLoaded && samplesLoaded) {
                                    showDetailChart()
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            })
            // Observe samples changes
            this@ActivityDetailPresenter.sampleTransformations.observe(view as ActivityDetailFragment,
                Observer { resource ->
                    val status = resource.status
                    val activitySamples = resource.data
                    FLogger.local.d(
                        TAG, "start - sampleTransformations" +
                                " -- activitySamples=${activitySamples?.size}, status=$status"
                    )
                    when (status) {
                        Status.SUCCESS, Status.NETWORK_LOADING -> {
                            samples = activitySamples
                            samplesLoaded = true
                            presenterScope.launch {
                                // Find corresponding samples
                                val currentSamples: List<ActivitySample>? =
                                    withContext(backgroundDispatcher) {
                                        val foundSamples =
                                            findActivitySamples(
                                                date,
                                                samples
                                            )
                                        foundSamples
                                    }
                                // A sample change only redraws the chart; the summary text is
                                // updated solely by the summary observer or by setDate.
                                if (displayedSamples == null || displayedSamples != currentSamples) {
                                    displayedSamples = currentSamples
                                    if (summariesLoaded && samplesLoaded) {
                                        showDetailChart()
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                })
        }

    }


    override fun stop() {
        FLogger.local.d(
            TAG, "stop"
        )
        // Only the range streams are detached here; the workout paging observer is removed
        // separately through removeDataSourceObserver.
        summaryTransformations.removeObservers(view as ActivityDetailFragment)
        sampleTransformations.removeObservers(view as ActivityDetailFragment)

    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    override fun removeDataSourceObserver() {
        try {
            // Errors are logged and swallowed so that reloading sessions can go on even if tearing
            // down the old listing fails.
            workoutSessionsListing?.pagedList?.removeObservers(view as ActivityDetailFragment)
            workoutSessionRepository.removePagingListener()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            FLogger.local.e(
                TAG,
                "removeDataSourceObserver - ex=$ignore"
            )
        }
    }


    /**
     * Both navigation methods go through setDate, so range checks and reloads happen the same way
     * as for a direct date pick.
     */
    override fun nextDay() {
        val nextDate: Date = DateHelper.getNextDate(date)
        setDate(nextDate)
    }

    override fun previousDay() {
        val previousDate: Date = DateHelper.getPrevDate(date)
        setDate(previousDate)
    }

    override fun setDate(date: Date) {
        presenterScope.launch {
            // Check createdAt
            if (createdAt == null) {
                // createdAt stays null until this returns; the log and range calculations below
                // run after it in the same coroutine.
                createdAt = withContext(backgroundDispatcher) {
                    PortfolioApp.instance.getRegisterDate()
                }
            }
            FLogger.local.d(
                TAG,
                "setDate - date=$date, createdAt=$createdAt"
            )
            this@ActivityDetailPresenter.date = date
            // Set data
            val today = Date()
            // The flags tell the view whether the day lies inside the registered span. The fourth
            // argument is the negation of isOnOrAfterDay(today, date).
            val isAfterCreatedAt = DateHelper.isOnOrAfterDay(this@ActivityDetailPresenter.createdAt, date)
            val isBeforeToday = DateHelper.isOnOrAfterDay(today, date)
            val isSameDate = DateHelper.isSameDayAsNow(date)
            view.showDay(date, isAfterCreatedAt, isSameDate, isBeforeToday.not())
            // The range for the new date is clamped by createdAt. When it matches the current
            // range, the cached lists are filtered again and nothing is queried.
            val newRange = DateHelper.getClampedRange(date, this@ActivityDetailPresenter.createdAt)
            val rangeDateValue = rangeDate.value
            FLogger.local.d(
                TAG,
                "setDate - rangeDateValue=$rangeDateValue, newRange=${Pair(newRange.first, newRange.second)}"
            )
            // Ranges are compared by calendar day, so a Date with a different time of day on the
            // same days does not cause a requery.
            if (rangeDateValue == null
                || !DateHelper.isSameDate(rangeDateValue.first, newRange.first)
                || !DateHelper.isSameDate(rangeDateValue.second, newRange.second)
            ) {
                summariesLoaded = false
                samplesLoaded = false
                // Workout sessions are reloaded before the new range is published, so the paging
                // list starts loading alongside the summary and sample queries.
                loadWorkoutSessions(this@ActivityDetailPresenter.date)
                rangeDate.value = Pair(newRange.first, newRange.second)
            } else {
                // Find corresponding summary
                val currentSummary: ActivitySummary? =
                    withContext(backgroundDispatcher) {
                        val foundSummary =
                            findActivitySummary(this@ActivityDetailPresenter.date, summaries)
                        foundSummary
                    }
                // Find corresponding samples
                val currentSamples: List<ActivitySample>? =
                    withContext(backgroundDispatcher) {
                        val foundSamples =
                            findActivitySamples(
                                this@ActivityDetailPresenter.date,
                                samples
                            )
                        foundSamples
                    }
                // Same-range path: the cached lists are filtered for the new day and the summary
                // is always shown again, even when unchanged. The chart is drawn only if both
                // streams had already loaded.
                if (displayedSummary != currentSummary) {
                    displayedSummary = currentSummary
                }
                if (displayedSamples != currentSamples) {
                    displayedSamples = currentSamples
                }
                view.showDayDetail(distanceUnit, displayedSummary)
                loadWorkoutSessions(this@ActivityDetailPresenter.date)
                if (summariesLoaded && samplesLoaded) {
                    showDetailChart()
                }
            }
        }
    }

    /**
     * Each call drops the previous listing's observer first, so only one paged list feeds
     * showWorkoutSessions at a time.
     */
    fun loadWorkoutSessions(date: Date) {
        removeDataSourceObserver()
        workoutSessionsListing = workoutSessionRepository.getWorkoutSessionsPaging(
            date,
            workoutSessionRepository,
            fitnessDataDao,
            workoutDao,
            fitnessDatabase,
            appExecutors,
            this
        )
        workoutSessionsListing!!.pagedList.observe(view as ActivityDetailFragment, object : Observer<PagedList<WorkoutSession>> {
            override fun onChanged(le: PagedList<WorkoutSession>) {
                FLogger.local.d(
                    TAG,
                    "getWorkoutSessionsPaging observed size = ${le.size}"
                )
                // For supported serials the first argument is true only when the page list is
                // non-empty; for any other device it is always true, even for an empty list.
                if (DeviceHelper.isSupportedSerial(PortfolioApp.instance.getActiveDeviceSerial())) {
                    if (le.isEmpty()) {
                        view.showWorkoutSessions(false, distanceUnit, le)
                    } else {
                        view.showWorkoutSessions(true, distanceUnit, le)
                    }
                } else {
                    view.showWorkoutSessions(true, distanceUnit, le)
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the day is saved, as epoch milliseconds; the range and the loaded lists are rebuilt
        // from it.
        outState.putLong(KEY_LONG_TIME, date.time)
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.local.d(
            TAG,
            "retry all failed request"
        )
        // Every status report triggers a retry of all failed requests, whatever the report
        // contains; nothing happens when no listing exists.
        workoutSessionsListing?.retry?.invoke()
    }

    override fun onDateChanged(date: Date) {
        // Only the session list follows this date; the presenter's own date and the range are not
        // changed.
        loadWorkoutSessions(date)
    }

    /**
     * The samples for the day become bar series. The chart ceiling is the larger of the tallest
     * bar and the steps goal divided by DETAIL_CHART_SCALE_FACTOR. With a goal of 10000 the goal
     * term is 625, so a tallest bar of 400 gives 625 and a tallest bar of 900 gives 900.
     */
    fun showDetailChart() : Job {
        return presenterScope.launch {
            val barSeries = withContext(backgroundDispatcher) {
                DetailChartTransformer.instance.transferActivitySamplesToDetailChart(
                    date,
                    displayedSamples,
                    0
                )
            }
            val series = barSeries.first
            val maxValue = withContext(backgroundDispatcher) {
                // A bar's height is the sum of its first bar-point group. An empty series list
                // makes maxByOrNull return null, and the value then falls back to 0.
                series.maxByOrNull { barSeries ->
                    barSeries.barPoints[0].sumBy { barPoint ->
                        barPoint.value
                    }
                }?.barPoints?.get(0)?.sumBy {
                    it.value
                } ?: 0
            }

            // Integer division: a goal of 10005 also yields 625.
            val maxDrawValue = maxOf(
                maxValue,
                FitnessHelper.getGoalValue(
                    displayedSummary,
                    GoalType.TOTAL_STEPS
                ) / DETAIL_CHART_SCALE_FACTOR
            )

            view.showDayDetailChart(
                BarChart.ChartModel(
                    maxDrawValue,
                    FitnessHelper.getGoalValue(displayedSummary, GoalType.TOTAL_STEPS),
                    series
                ),
                barSeries.second
            )
        }
    }

    companion object {
        private const val TAG = "ActivityDetailPresenter"
        private const val KEY_LONG_TIME = "KEY_LONG_TIME"
        /**
         * Divisor that turns the daily steps goal into the minimum height of the chart's value
         * axis.
         */
        private const val DETAIL_CHART_SCALE_FACTOR = 16
    }

    /**
     * Passes null through as null. When no sample falls on the day the result is an empty list,
     * not null, which the observer's null test treats as a real value.
     */
    fun findActivitySamples(date: Date, samples: List<ActivitySample>?): List<ActivitySample>? {
        return samples?.filter {
            DateHelper.isSameDate(it.date, date)
        }?.toMutableList()
    }

    /**
     * Returns the first summary on the same calendar day, or null when none matches or the list is
     * null; later duplicates for that day are ignored.
     */
    fun findActivitySummary(date: Date, summaries: List<ActivitySummary>?): ActivitySummary? {
        return summaries?.firstOrNull {
            DateHelper.isSameDate(it.date, date)
        }
    }
}
