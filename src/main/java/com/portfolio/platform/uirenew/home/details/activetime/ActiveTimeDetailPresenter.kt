/*
 * Drives the active-time day detail screen. For a selected date it loads activity summaries and
 * samples for a clamped date range, picks out that day, and sends the day detail, a bar chart and
 * a paged workout list to the view. setDate writes dateRange only when the range changes. The two
 * switchMap LiveData then query the repositories, and the observers registered in start cache the
 * range data and set summaryLoaded and sampleLoaded. The chart is drawn only once both flags are
 * true, so start must run before range changes fetch anything. Workout sessions are queried again
 * for each shown date through a paging Listing whose retry onStatusChange invokes.
 */
package com.portfolio.platform.uirenew.home.details.activetime

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.ActiveTimeDetailBasePresenter
import com.solrerio.ActiveTimeDetailFragment
import com.solrerio.ActiveTimeDetailView
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.FitnessHelper
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.solrerio.Resource
import androidx.lifecycle.Transformations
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
import java.util.ArrayList
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also serves as the PagingRequestHelper.Listener handed to the workout paging source, which is
 * why onStatusChange lives here.
 */
class ActiveTimeDetailPresenter(
    private val mView: ActiveTimeDetailView,
    private val mSummariesRepository: SummariesRepository,
    private val mActivitiesRepository: ActivitiesRepository,
    private val mUserRepository: UserRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mFitnessDataDao: FitnessDataDao,
    private val mWorkoutDao: WorkoutDao,
    private val mWorkoutDatabase: FitnessDatabase,
    appExecutors: DataLayerExecutors,
    mApp: PortfolioApp
) : ActiveTimeDetailBasePresenter(), PagingRequestHelper.Listener {

    private val portfolioApp = mApp
    private val appExecutors: DataLayerExecutors = appExecutors
    /**
     * Resolved once at construction from the serial active at that moment, so a later device
     * switch is not reflected by getDeviceType.
     */
    private val deviceType: FossilDeviceSerialPatternUtil.DEVICE =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(portfolioApp.getActiveSerial())
    /**
     * Lazily filled with the user's registration date on the first setDate call and reused
     * afterwards as the lower bound of every range.
     */
    private var createdDate: Date? = null
    private var date: Date = Date()
    /**
     * Changing this value triggers the repository queries below; setting it again with an equal
     * range is avoided in setDate so cached data is reused.
     */
    private var dateRange: MutableLiveData<Pair<Date, Date>> = MutableLiveData()
    /**
     * Both flags are reset when a new range is requested and set by the observers in start;
     * showDetailChart is called only when both are true.
     */
    private var summaryLoaded = false
    private var sampleLoaded = false
    /**
     * Hold the data for the whole current range, while summary and samples hold only the selected
     * day's slice of them.
     */
    private var summaries: List<ActivitySummary>? = ArrayList()
    private var allSamples: List<ActivitySample>? = ArrayList()
    private var summary: ActivitySummary? = null
    private var samples: List<ActivitySample>? = null
    /**
     * Stays METRIC until the user lookup in start completes, and views receive whatever value is
     * current at call time.
     */
    private var distanceUnit: Unit = Unit.METRIC
    /**
     * switchMap only queries the repository while this LiveData has an active observer, so nothing
     * is fetched before start registers one.
     */
    private var summaryTransformations: LiveData<Resource<List<ActivitySummary>>> =
        Transformations.switchMap(dateRange) {
            mSummariesRepository.getSummaries(it.first, it.second, true)
        }
    private var sampleTransformations: LiveData<Resource<List<ActivitySample>>> =
        Transformations.switchMap(dateRange) {
            mActivitiesRepository.getActivityList(it.first, it.second, true)
        }
    private var workoutSessionsListing: Listing<WorkoutSession>? = null

    override fun restoreState(outState: Bundle) {
        // Stores the selected date as epoch milliseconds under "KEY_LONG_TIME".
        outState.putLong("KEY_LONG_TIME", date.time)
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.local
            .d(TAG, "retry all failed request")
        // Invoked on every status report, not only failed ones; does nothing if no workout listing
        // has been created yet.
        workoutSessionsListing?.retry?.invoke()
    }

    override fun showSyncDate(date: Date) {
        observeWorkoutSessions(date)
    }

    private fun findActivitySamples(
        date: Date,
        allDaySamples: List<ActivitySample>?
    ): List<ActivitySample>? {
        // Null input yields null, while a list with no sample on that calendar day yields an empty
        // list.
        return allDaySamples?.filter {
            DateHelper.isSameDate(it.date, date)
        }
    }

    private fun findSummaryInList(
        date: Date,
        allDaySample: List<ActivitySummary>?
    ): ActivitySummary? {
        // Returns the first summary on the same calendar day, or null when the list is null or has
        // no match.
        return allDaySample?.firstOrNull {
            DateHelper.isSameDate(it.date, date)
        }
    }

    override fun setDate(date: Date) {
        presenterScope.launch {
            // The registration date is read on the background dispatcher and only once, because
            // later calls find createdDate already set.
            if (createdDate == null) {
                createdDate = withContext(backgroundDispatcher) {
                    PortfolioApp.instance.getUserRegisterDate()
                }
            }
            FLogger.local
                .d(TAG, "setDate - date=$date, createdAt=$createdDate")
            this@ActiveTimeDetailPresenter.date = date
            val isAfterCreatedAt = DateHelper.isOnOrAfterDay(createdDate, date)
            // The last argument to showDay is the negation of this flag, and the other two flags
            // come from comparisons with the registration date and with now.
            val isTodayOrBefore = DateHelper.isOnOrAfterDay(Date(), date)
            val isToday = DateHelper.isSameDayAsNow(date)
            mView.showDay(
                date,
                isAfterCreatedAt,
                isToday,
                !isTodayOrBefore
            )
            // Set range date
            val newRangeDate = DateHelper.getClampedRange(date, createdDate)
            val rangeDateValue = dateRange.value
            FLogger.local
                .d(
                    TAG,
                    "setDate - rangeDateValue=$rangeDateValue, newRange=${Pair(newRangeDate.first, newRangeDate.second)}"
                )

            // Range changed: reload summaries and samples for the new range
            if (rangeDateValue == null || !(DateHelper.isSameDate(
                    rangeDateValue.first,
                    newRangeDate.first
                ) && DateHelper.isSameDate(rangeDateValue.second, newRangeDate.second))
            ) {
                // Reset before publishing the range so the chart waits until both new result sets
                // have arrived rather than drawing from mixed ranges.
                summaryLoaded = false
                sampleLoaded = false
                dateRange.value = Pair(newRangeDate.first, newRangeDate.second)
            } else {
                // Same range: look the date up in the data already loaded
                val newSummary = withContext(backgroundDispatcher) {
                    findSummaryInList(this@ActiveTimeDetailPresenter.date, summaries)
                }
                val newActivitySamples = withContext(backgroundDispatcher) {
                    findActivitySamples(this@ActiveTimeDetailPresenter.date, allSamples)
                }
                if (summary != newSummary) {
                    summary = newSummary
                }
                if (samples != newActivitySamples) {
                    samples = newActivitySamples
                }
                mView.showDayDetail(distanceUnit, summary)
                observeWorkoutSessions(this@ActiveTimeDetailPresenter.date)
                // When the cached range is still loading, only the day detail and workouts are
                // refreshed, and the chart appears once the observers set both flags.
                if (summaryLoaded && sampleLoaded) {
                    showDetailChart()
                }
            }
        }
    }

    private fun observeWorkoutSessions(date: Date) {
        // The previous listing's observer and paging listener are removed first so only one date's
        // workouts feed the view.
        removeDataSourceObserver()
        workoutSessionsListing = mWorkoutSessionRepository.getWorkoutSessionsPaging(
            date,
            mWorkoutSessionRepository,
            mFitnessDataDao,
            mWorkoutDao,
            mWorkoutDatabase,
            appExecutors,
            this
        )
        // The view is cast to ActiveTimeDetailFragment to serve as lifecycle owner, so the
        // observer stops with that fragment's lifecycle.
        workoutSessionsListing!!.pagedList.observe(mView as ActiveTimeDetailFragment, Observer<PagedList<WorkoutSession>> { pagedList ->
            FLogger.local.d(TAG, "getWorkoutSessionsPaging observed size = ${pagedList.size}")
            // Only Evlaria devices pass false for an empty list. Other devices always pass true.
            if (DeviceHelper.isEvlariaDevice(PortfolioApp.instance.getActiveSerial())) {
                if (pagedList.isEmpty()) {
                    mView.showWorkouts(false, distanceUnit, pagedList)
                } else {
                    mView.showWorkouts(true, distanceUnit, pagedList)
                }
            } else {
                mView.showWorkouts(true, distanceUnit, pagedList)
            }
        })
    }

    override fun start() {
        FLogger.local.d(TAG, "start")

        // Runs in its own scope, not presenterScope, and nothing waits for it, so it is not
        // cancelled by the presenter and may finish after the first views are shown.
        CoroutineScope(Dispatchers.Default).launch {
            val currentUser = mUserRepository.getCurrentUser()
            distanceUnit = currentUser?.distanceUnit ?: Unit.METRIC
        }

        summaryTransformations.observe(
            mView as ActiveTimeDetailFragment,
            Observer { activitySummaryResource ->
                val status = activitySummaryResource.status
                val activitySummaries = activitySummaryResource.data
                FLogger.local.d(
                    TAG,
                    "start - summaryTransformations -- activitySummaries=${activitySummaries?.size}, status=$status"
                )
                // Other statuses are ignored and the previously cached summaries stay in place;
                // cached data delivered with NETWORK_LOADING is shown before the network result
                // arrives.
                if (status == Status.NETWORK_LOADING || status == Status.SUCCESS) {
                    summaries = activitySummaries
                    summaryLoaded = true
                    presenterScope.launch {
                        val newSummary = withContext(backgroundDispatcher) {
                            findSummaryInList(date, summaries)
                        }
                        // Only update when the summary changed
                        if (summary == null || summary != newSummary) {
                            summary = newSummary
                            mView.showDayDetail(distanceUnit, summary)
                            if (summaryLoaded && sampleLoaded) {
                                showDetailChart()
                            }
                        }
                    }
                }
            })

        sampleTransformations.observe(mView as LifecycleOwner, Observer { timelineSamples ->
            val status = timelineSamples.status
            val activitySamples = timelineSamples.data
            FLogger.local.d(
                TAG,
                "start - sampleTransformations -- activitySamples=${activitySamples?.size}, status=$status"
            )
            // Same status filter as the summary observer. This path refreshes only the chart, not
            // the day detail.
            if (status == Status.NETWORK_LOADING || status == Status.SUCCESS) {
                allSamples = activitySamples
                sampleLoaded = true
                presenterScope.launch {
                    val newSamples = withContext(backgroundDispatcher) {
                        // This day slice is used only to detect changes, because showDetailChart
                        // reads allSamples and date directly.
                        findActivitySamples(date, allSamples)
                    }
                    if (samples == null || samples != newSamples) {
                        samples = newSamples
                        if (summaryLoaded && sampleLoaded) {
                            showDetailChart()
                        }
                    }
                }
            }
        })
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // Must use the same lifecycle owners as in start; both casts assume the view is an
        // ActiveTimeDetailFragment.
        summaryTransformations.removeObservers(mView as ActiveTimeDetailFragment)
        sampleTransformations.removeObservers(mView as LifecycleOwner)
    }

    private fun showDetailChart() = presenterScope.launch {
        val chartFormat = withContext(backgroundDispatcher) {
            // The whole range's samples go in together with the selected date, and the result's
            // second element is passed to the view alongside the bars.
            DetailChartTransformer
                .instance.transferActivitySamplesToDetailChart(
                    date,
                    allSamples,
                    1
                )
        }
        val chartList = chartFormat.first
        FLogger.local.d(TAG, "showDetailChart - date=$date, data=$chartList")
        val maxValue = withContext(backgroundDispatcher) {
            // Ranks groups by the sum of their first series' values and takes the largest sum, or
            // 0 when there are no groups. For example, groups whose first series hold 3 and 4, or
            // 10, give sums 7 and 10, so maxValue is 10.
            chartList.maxByOrNull { groups: BarChart.BarGroup ->
                groups.barPoints[0].map { barPoint: BarChart.BarItem ->
                    barPoint.value
                }.sum()
            }?.barPoints?.get(0)?.map {
                it.value
            }?.sum() ?: 0
        }
        // The chart ceiling is at least a sixteenth of the goal. A goal of 160 gives 10, so an
        // empty day still gets a ceiling of 10 while a day summing to 25 gets 25.
        val goalTarget = FitnessHelper.getGoalValue(summary, GoalType.ACTIVE_TIME)
        mView.showDayDetailChart(
            BarChart.ChartModel(
                max(maxValue, goalTarget / 16),
                goalTarget,
                chartList
            ), chartFormat.second
        )
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    override fun removeDataSourceObserver() {
        // Any exception, including a failed cast of the view, is logged and swallowed so switching
        // dates continues.
        try {
            workoutSessionsListing?.pagedList?.removeObservers(mView as ActiveTimeDetailFragment)
            mWorkoutSessionRepository.removePagingListener()
        } catch (ex: Exception) {
            FLogger.local.e(TAG, "removeDataSourceObserver - ex=$ex")
            ex.printStackTrace()
        }
    }

    override fun hideLoading() {
        // Moves the selection forward one day through setDate, which handles the range reload or
        // the cache lookup.
        val nextDate = DateHelper.getNextDate(date)
        setDate(nextDate)
    }

    override fun showError() {
        // Moves the selection back one day through setDate.
        val previousDate = DateHelper.getPrevDate(date)
        setDate(previousDate)
    }

    fun attachView() {
        // Must be called to connect the view to this presenter before it can forward user actions.
        mView.setPresenter(this)
    }

    companion object {
        private val TAG = "ActiveTimeDetailPresenter"
    }
}
