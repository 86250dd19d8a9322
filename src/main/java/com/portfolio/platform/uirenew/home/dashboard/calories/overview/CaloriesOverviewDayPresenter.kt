/*
 * Shows one day's calories overview. It loads today's activity summaries, activity samples and
 * workout sessions from the repositories, observes them through the view's lifecycle, and passes a
 * bar chart and a workout list to the view. start calls loadData before subscribing, so the
 * observers attach to the LiveData that loadData has just swapped in. The chart is drawn only
 * after both summaries and samples have left DATABASE_LOADING; two flags track this, and loadData
 * resets them.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.CaloriesOverviewDayBasePresenter
import com.solrerio.CaloriesOverviewDayFragment
import com.solrerio.BaseDateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.FitnessHelper
import com.solrerio.Resource
import com.solrerio.WorkoutDetailView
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class CaloriesOverviewDayPresenter(

    private val mView: WorkoutDetailView,
    private val mSummariesRepository: SummariesRepository,
    private val mActivitiesRepository: ActivitiesRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mApp: PortfolioApp
) : CaloriesOverviewDayBasePresenter() {

    /**
     * Resolved once, at construction, from the serial current at that moment; later device changes
     * are not picked up.
     */
    private val mCurrentDeviceType =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getCurrentDeviceSerial())
    /**
     * The day being shown, set only by loadData; showDetailChart reads it, so loadData must run
     * first.
     */
    private lateinit var mDate: Date
    /**
     * Cleared by loadData for each new day and set by the summaries observer once a non-loading
     * status arrives.
     */
    private var mSummariesLoaded: Boolean = false
    private var mSamplesLoaded: Boolean = false
    /**
     * Empty placeholder until loadData replaces it with the repository's LiveData.
     */
    private var mSummaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    private var mSamples: LiveData<Resource<List<ActivitySample>>> = MutableLiveData()
    private var mWorkoutSessions: LiveData<Resource<List<WorkoutSession>>> = MutableLiveData()

    override fun start() {
        FLogger.local.d(TAG, "start")
        loadData()
        // The view must be a CaloriesOverviewDayFragment, otherwise this cast throws.
        mSummaries.observe((mView as CaloriesOverviewDayFragment), Observer {
            val (status, activitySummaries) = it
            FLogger.local.d(
                TAG, "start - mActivitySummaries -- activitySummaries=${activitySummaries?.size}, " +
                        "status=$status"
            )
            // Any status other than DATABASE_LOADING counts as loaded, including failures, so the
            // chart may be drawn from null data.
            if (status != Status.DATABASE_LOADING) {
                mSummariesLoaded = true
                // Both observers repeat this check because either source may finish last;
                // whichever finishes second triggers the chart, and every later emission redraws
                // it.
                if (mSummariesLoaded && mSamplesLoaded) {
                    showDetailChart()
                }
            }
        })
        mSamples.observe((mView as LifecycleOwner), Observer {
            val (status, activitySamples) = it
            FLogger.local.d(
                TAG, "start - mActivitySamples -- activitySamples=${activitySamples?.size}, " +
                        "status=$status"
            )
            if (status != Status.DATABASE_LOADING) {
                mSamplesLoaded = true
                if (mSummariesLoaded && mSamplesLoaded) {
                    showDetailChart()
                }
            }
        })

        mWorkoutSessions.observe((mView as LifecycleOwner), Observer {
            val (status, workoutSessions) = it
            FLogger.local.d(
                TAG, "start - mWorkoutSessions -- workoutSessions=${workoutSessions?.size}, " +
                        "status=$status"
            )
            if (status != Status.DATABASE_LOADING) {
                // A null or empty list hides the workout section and passes an empty list instead.
                if (workoutSessions != null && workoutSessions.isNotEmpty()) {
                    mView.showWorkouts(true, workoutSessions)
                } else {
                    mView.showWorkouts(false, ArrayList())
                }
            }
        })
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // Failures here, such as a view that is not a lifecycle owner, are only logged.
        try {
            mSamples.removeObservers(mView as CaloriesOverviewDayFragment)
            mSummaries.removeObservers(mView as LifecycleOwner)
            mWorkoutSessions.removeObservers(mView as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "stop - e=$e")
        }
    }

    override fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE =
        mCurrentDeviceType

    fun loadData() {
        // Skips reloading while the stored date is still today; once the day has changed, new
        // LiveData are fetched for the new date.
        if (::mDate.isInitialized && BaseDateHelper.isSameDayAsNow(mDate)) {
            FLogger.local.d(TAG, "loadData - mDate=$mDate")
            return
        }
        mSummariesLoaded = false
        mSamplesLoaded = false
        mDate = Date()
        FLogger.local.d(TAG, "loadData - mDate=$mDate")
        // Each query covers the single day mDate to mDate.
        mSummaries = mSummariesRepository.getSummaries(mDate, mDate, false)
        mSamples = mActivitiesRepository.getActivityList(mDate, mDate, true)
        mWorkoutSessions = mWorkoutSessionRepository.getWorkoutSessions(mDate, mDate, true)
    }

    fun attachPresenter() {
        mView.setPresenter(this)
    }

    /**
     * Show chart based on:
     * - Activity Samples
     * - Activity Summary: calories goal
     */
    private fun showDetailChart() = presenterScope.launch {
        // The transformer returns a pair: first the chart entries, second a value passed unchanged
        // to showSummary.
        val result = withContext(backgroundDispatcher) {
            DetailChartTransformer.instance.transferActivitySamplesToDetailChart(
                mDate,
                mSamples.value?.data,
                2
            )
        }
        val entries = result.first
        // Largest sum of the first bar's point values across all entries; null when there are no
        // entries.
        val max = withContext(backgroundDispatcher) {
            entries.maxByOrNull { it.barPoints[0].sumBy { barPoint -> barPoint.value } }?.barPoints?.get(
                0
            )?.sumBy { barPoint ->
                barPoint.value
            }
        }
        val activitySummary = withContext(backgroundDispatcher) {
            // Picks the summary whose date matches mDate; it stays null if none does, and
            // getGoalValue receives that null.
            mSummaries.value?.data?.firstOrNull {
                BaseDateHelper.isSameDate(it.date, mDate)
            }
        }
        val goal = FitnessHelper.getGoalValue(activitySummary, GoalType.CALORIES)
        // show chart
        mView.showSummary(
            BarChart.ChartModel(
                Math.max(max ?: 0, goal / 16),
                goal,
                entries
            ), result.second
        )
    }

    companion object {
        private const val TAG = "CaloriesOverviewDayPresenter"
    }
}
