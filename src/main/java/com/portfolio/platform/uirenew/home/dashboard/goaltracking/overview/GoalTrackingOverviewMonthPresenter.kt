/*
 * Presenter for a monthly goal-tracking chart, driven by a date held in LiveData. loadData reads
 * the current user off the main thread, keeps the account creation date as the earliest chart
 * start, sets the view's date range and posts today's date. Each posted date passes through a
 * switchMap that works out the month range and asks the repository for summaries. The observer
 * added in start turns each finished result into a map of day-start milliseconds to progress ratio
 * and hands it to the view. start and stop cast the view to LifecycleOwner, so the view must be
 * one.
 */
package com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.GoalTrackingOverviewMonthBasePresenter
import com.solrerio.BaseDateHelper
import com.solrerio.DateHelper
import com.solrerio.HeartRateChartView
import androidx.lifecycle.Observer
import com.solrerio.Resource
import com.solrerio.SharedPreferencesManager
import androidx.lifecycle.Transformations
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import java.util.Date
import java.util.TreeMap

class GoalTrackingOverviewMonthPresenter(
    private val mView: HeartRateChartView,
    private val mUserRepository: UserRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mGoalTrackingRepository: GoalTrackingRepository
) : GoalTrackingOverviewMonthBasePresenter() {
    private val dateLiveData: MutableLiveData<Date> = MutableLiveData()
    private lateinit var currentDate: Date
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    private var cachedStartDate: Date? = null
    private var mGoalTrackingSummaries: List<GoalTrackingSummary> = mutableListOf()
    /**
     * Kept between emissions so the switchMap can hand back the previous source when the date
     * range is empty.
     */
    private var mSummariesLiveData: LiveData<Resource<List<GoalTrackingSummary>>> = MutableLiveData()

    /**
     * Runs on each new date; it starts a new repository query only when shouldReloadForDate finds
     * a non-empty range.
     */
    private val transformedSummaries = Transformations.switchMap(dateLiveData) {
        if (shouldReloadForDate(it)) {
            mSummariesLiveData = mGoalTrackingRepository.getSummaries(startDate, endDate, true)
        }
        mSummariesLiveData
    }
    private var chartMap: TreeMap<Long, Float>? = null

    override fun start() {
        FLogger.local.d(TAG, "start")
        loadData()
        transformedSummaries.observe(mView as LifecycleOwner, Observer {
            val status = it.status
            val summaries = it.data
            FLogger.local.d(TAG, "mDateTransformations observer")

            // Results still loading from the database are ignored; the chart is rebuilt only when
            // the list is non-null and differs by equality from the last one shown.
            if (status != Status.DATABASE_LOADING) {
                if (summaries != null && mGoalTrackingSummaries != summaries) {
                    this.mGoalTrackingSummaries = summaries
                    presenterScope().launch {
                        // The date is read with !! because this observer only fires after a date
                        // has been posted.
                        chartMap = withContext(backgroundDispatcher()) { transferSummariesToDetailChart(dateLiveData.value!!, summaries) }
                        mView.setFloatChartData(chartMap ?: TreeMap())
                    }
                }

                // The loading indicator stays on until goal-tracking setup is marked complete,
                // whatever the data status.
                mView.setLoading(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
            }
        })
        mView.setLoading(!mSharedPreferencesManager.isGoalTrackingSettingCompleted())
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        try {
            transformedSummaries.removeObservers(mView as LifecycleOwner)
            mSummariesLiveData.removeObservers(mView as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "stop - e=$e")
        }

    }

    override fun setDate(date: Date) {
        // Posting the same calendar day again is skipped, so it never triggers a new query.
        if (dateLiveData.value == null || !BaseDateHelper.isSameDate(dateLiveData.value!!, date)) {
            dateLiveData.value = date
        }
    }

    fun shouldReloadForDate(date: Date): Boolean {
        // The start is the account creation date, or now, unless the requested month differs; then
        // it is the first of that month. Example: created 10 March and asked for 20 March gives 10
        // March; asked for April gives 1 April.
        this.startDate = cachedStartDate ?: Date()
        if (!BaseDateHelper.isSameMonth(startDate.time, date.time)) {
            this.startDate = DateHelper.getStartOfMonth(date).time
        }
        // The current month ends now, not at month end.
        this.endDate = if (BaseDateHelper.isSameMonthAsNow(date)) Date() else DateHelper.getEndOfMonth(date).time
        return endDate.time >= startDate.time
    }

    override fun loadData() {
        // Runs only on the first call or once the day has changed since the last load.
        if (!::currentDate.isInitialized || !BaseDateHelper.isSameDayAsNow(currentDate)) {
            this.currentDate = Date()
            FLogger.local.d(TAG, "loadData - mDate=$currentDate")
            presenterScope().launch {
                val user = withContext(backgroundDispatcher()) { mUserRepository.getCurrentUser() }
                if (user != null) {
                    cachedStartDate = BaseDateHelper.parseIsoDate(user.createdAt)

                    mView.setDateRange(currentDate, cachedStartDate ?: Date())
                    // Posting today triggers the switchMap and so the first query.
                    dateLiveData.value = Date()
                }
            }
        } else {
            FLogger.local.d(TAG, "loadData - mDate=$currentDate")
        }
    }

    override fun setupPresenter() {
        mView.setPresenter(this)
    }

    /**
     * Transfer summaries data to month chart, keyed by the start of each summary's day
     */
    private fun transferSummariesToDetailChart(date: Date, list: List<GoalTrackingSummary>?): TreeMap<Long, Float> {
        FLogger.local.d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${list?.size}")
        val result = TreeMap<Long, Float>()
        if (list != null) {
            list.forEach {
                val (dateValue, trackedCount, goalTarget) = it
                // Example: 3 tracked against a target of 4 stores 0.75; a zero or negative target
                // stores 0 instead of dividing. Two summaries on the same day share a key, so the
                // later one wins.
                if (goalTarget > 0) {
                    result[BaseDateHelper.getStartOfDay(dateValue).time] = trackedCount.toFloat() / goalTarget
                } else {
                    result[BaseDateHelper.getStartOfDay(dateValue).time] = 0f
                }
            }
        }
        return result
    }

    companion object {
        private val TAG = "GoalTrackingOverviewMonthPresenter"
    }
}
