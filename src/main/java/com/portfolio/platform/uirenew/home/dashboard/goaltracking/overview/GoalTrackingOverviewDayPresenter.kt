/*
 * Shows one day of goal-tracking data. loadData fetches today's summary and sample list from the
 * repository as LiveData, and start observes both on the view's lifecycle. Once each source has
 * emitted a non-loading status, showDetailChart turns the samples into bar-chart data on the
 * background dispatcher and hands the result to the view. The two loaded flags are shared by both
 * observers, so the chart waits for both sources. loadData must run before observing because it
 * replaces the LiveData references, and stop detaches observers from whichever references are
 * current.
 */
package com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.BasePresenter
import com.solrerio.BaseDateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.DateHelper
import com.solrerio.GoalTrackingOverviewDayView
import com.solrerio.Resource
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.enums.Status
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class GoalTrackingOverviewDayPresenter(
    private val mView: GoalTrackingOverviewDayView,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mGoalTrackingRepository: GoalTrackingRepository
) :
    BasePresenter() {
    /**
     * Stays uninitialized until the first loadData call, which is why loadData checks
     * isInitialized before reading it.
     */
    private lateinit var mDate: Date

    private var mIsSummaryLoaded: Boolean = false
    private var mIsSamplesLoaded: Boolean = false

    /**
     * Both fields start as empty MutableLiveData with no value, and loadData replaces them with
     * repository results.
     */
    private var mGoalTrackingSummary: LiveData<Resource<GoalTrackingSummary?>> = MutableLiveData()
    private var mGoalTrackingData: LiveData<Resource<List<GoalTrackingData>>> = MutableLiveData()

    override fun start() {
        FLogger.local.d(TAG, "start")
        loadData()
        mGoalTrackingSummary.observe((mView as LifecycleOwner),
            Observer { summary ->
                FLogger.local.d(TAG, "start - mGoalTrackingSummary -- summary=$summary")
                val status: Status? = summary?.status
                // Only non-loading emissions count, and every later non-loading emission redraws
                // the chart once both flags are set.
                if (status != Status.DATABASE_LOADING) {
                    mIsSummaryLoaded = true
                    // The chart needs both the summary and the samples
                    if (mIsSummaryLoaded && mIsSamplesLoaded) {
                        showDetailChart()
                    }
                    // The display is enabled only while the goal-tracking setting is not
                    // completed.
                    mView.setDisplayEnabled(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
                }
            })
        mGoalTrackingData.observe((mView as LifecycleOwner),
            Observer {
                val (status, data) = it
                FLogger.local.d(TAG, "start - mGoalTrackingData -- goalTrackingSamples=${data?.size}")
                if (status != Status.DATABASE_LOADING) {
                    mIsSamplesLoaded = true
                    if (mIsSummaryLoaded && mIsSamplesLoaded) {
                        showDetailChart()
                    }
                    mView.setDisplayEnabled(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
                }
            })
        mView.setDisplayEnabled(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        try {
            // The cast throws if the view is not a LifecycleOwner, and that exception is caught
            // and logged here.
            mGoalTrackingData.removeObservers((mView as LifecycleOwner))
            mGoalTrackingSummary.removeObservers((mView as LifecycleOwner))
        } catch (e: Exception) {
            FLogger.local.d(TAG, "stop - e=$e")
        }
    }

    fun loadData() {
        // Data for today is already loaded
        if (this::mDate.isInitialized && DateHelper.isToday(mDate)) {
            FLogger.local.d(TAG, "loadData - mDate=$mDate")
            return
        }
        // The flags are reset so that a new day's chart waits again for both new sources.
        mIsSummaryLoaded = false
        mIsSamplesLoaded = false
        mDate = Date()
        FLogger.local.d(TAG, "loadData - mDate=$mDate")
        mGoalTrackingSummary = mGoalTrackingRepository.getSummary(mDate)
        // The same date is passed as both start and end, so the list covers one day.
        mGoalTrackingData = mGoalTrackingRepository.getGoalTrackingDataList(mDate, mDate, true)
    }

    fun attachToView() {
        mView.setPresenter(this)
    }

    /**
     * The date and both LiveData values are read when the coroutine runs, not when showDetailChart
     * is called.
     */
    fun showDetailChart(): Job = mainScope().launch {
        val pair = withContext(backgroundDispatcher()) {
            DetailChartTransformer.instance.transferGoalTrackingSamplesToDetailChart(
                mDate, mGoalTrackingData.value?.data
            )
        }
        val data = pair.first
        FLogger.local.d(TAG, "showDetailChart - data=$data")
        // Largest total of the first bar points among all bars
        val maxValue = withContext(backgroundDispatcher()) {
            // Empty data gives null here, which becomes 0 below. For example, bars whose
            // first-point sums are 3 and 5 give 5.
            data.maxByOrNull { it.barPoints[0].sumBy { point -> point.value } }
                ?.barPoints?.get(0)?.sumBy { it.value }
        }
        // With no summary data the goal is 8.
        val goal = mGoalTrackingSummary.value?.data?.goalTarget ?: 8
        mView.showDetailChart(
            BarChart.ChartModel(Math.max(maxValue ?: 0, goal / 16), goal, data),
            pair.second
        )
    }

    companion object {
        private const val TAG = "GoalTrackingOverviewDayPresenter"
    }
}
