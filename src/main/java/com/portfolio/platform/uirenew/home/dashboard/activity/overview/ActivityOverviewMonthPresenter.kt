/*
 * Shows a month of activity as a chart: each date pushed into a LiveData trigger is turned by
 * switchMap into a date range and a repository query for activity summaries. start observes the
 * transformed stream with the view as lifecycle owner and skips loading states and unchanged
 * lists. Each new list is converted on a background dispatcher into a map from day-start millis to
 * step-goal fraction and passed to the view. loadData fetches the user first so the range can
 * begin at the creation date, then sets the trigger. stop removes the observers.
 */
package com.portfolio.platform.uirenew.home.dashboard.activity.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.ActivityChartData
import com.solrerio.ActivityChartView
import com.solrerio.DateHelper
import androidx.lifecycle.Observer
import com.solrerio.Resource
import androidx.lifecycle.Transformations
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityOverviewMonthPresenter(
    mView: ActivityChartView,
    mUserRepository: UserRepository,
    mSummariesRepository: SummariesRepository,
    mApp: PortfolioApp
) : ActivityChartData() {
    private val view: ActivityChartView
    private val userRepository: UserRepository
    private val summariesRepository: SummariesRepository
    private val portfolioApp: PortfolioApp
    private val deviceType: FossilDeviceSerialPatternUtil.DEVICE

    private var dateTrigger = MutableLiveData<Date>()
    /**
     * Holds the latest query; when a range is rejected the switchMap returns this previous source
     * again, which at first is an empty MutableLiveData that never emits.
     */
    private var activitySummaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    /**
     * Last list drawn, compared in start so an equal list is not converted and drawn again.
     */
    private var summaries: List<ActivitySummary> = ArrayList()
    private var dateTransformations: LiveData<Resource<List<ActivitySummary>>>
    private var currentDate: Date? = null
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    private var userCreatedDate: Date? = null
    private var chartData: TreeMap<Long, Float>? = null
    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    init {
        view = mView
        userRepository = mUserRepository
        summariesRepository = mSummariesRepository
        portfolioApp = mApp
        deviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(portfolioApp.activeDeviceSerial())
        dateTransformations = Transformations.switchMap(dateTrigger) { input ->
            if (updateDateRange(input)) {
                activitySummaries = summariesRepository.getSummaries(startDate, endDate, true)
            }
            activitySummaries
        }
    }

    // Maps each day to the fraction of its step goal that was reached
    private fun transferSummariesToDetailChart(
        date: Date,
        list: List<ActivitySummary>?
    ): TreeMap<Long, Float> {
        FLogger.INSTANCE.local.d(
            TAG,
            "transferSummariesToDetailChart - date=$date, summaries=${list?.size}"
        )
        val data = TreeMap<Long, Float>()
        val calendar = Calendar.getInstance()
        list?.forEach {
            // Calendar months are zero-based, hence the minus one; the time is fixed at
            // 00:00:00.000 so summaries for the same day share one key and a later one replaces an
            // earlier one.
            calendar.set(it.year, it.month - 1, it.day, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            if (it.stepGoal > 0) {
                // Example: 7500 steps against a goal of 10000 gives 0.75; steps above the goal
                // give values above 1.
                val value = it.steps.toFloat() / it.stepGoal
                data[calendar.timeInMillis] = value
            } else {
                // A zero or negative goal maps to 0 instead of dividing by it.
                data[calendar.timeInMillis] = 0f
            }
        }
        return data
    }

    override fun setDate(date: Date) {
        // A date on the same day as the current trigger value is ignored, so the switchMap does
        // not query again.
        if (dateTrigger.value == null || !DateHelper.isSameDate(
                dateTrigger.value,
                date
            )
        ) {
            dateTrigger.value = date
        }
    }

    // Range starts at the user's creation date (or start of month) and ends today or at month end
    private fun updateDateRange(date: Date): Boolean {
        // Example: a user created on March 10 and a date in March gives a start of March 10; a
        // date in April gives April 1. Without a creation date the start is now.
        startDate = userCreatedDate ?: Date()
        if (!DateHelper.isSameMonth(startDate.time, date.time)) {
            startDate = DateHelper.getFirstDayOfMonthOf(date).time
        }
        // The current month ends now; past months end at their last moment.
        endDate = if (DateHelper.isSameMonthAsNow(date)) {
            Date()
        } else {
            DateHelper.getEndOfMonthOf(date).time
        }
        // When the start is after the end, the query is skipped.
        return endDate.time >= startDate.time
    }

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        loadData()
        dateTransformations.observe(
            view as LifecycleOwner,
            Observer { resource ->
                FLogger.INSTANCE.local.d(
                    TAG,
                    "mDateTransformations - status=${resource?.status} -- data.size=${resource?.data?.size}"
                )
                if (resource?.status != Status.DATABASE_LOADING) {
                    resource?.let {
                        val data = it.data
                        // The comparison uses list equality, so a new list with equal entries is
                        // also skipped.
                        if (data != null && summaries != data) {
                            // The non-null assertion relies on the trigger already holding a date,
                            // which holds because the switchMap emits only after a date was set.
                            mainScope.launch {
                                summaries = data
                                val result =
                                    withContext(ioDispatcher) {
                                        transferSummariesToDetailChart(
                                            dateTrigger.value!!,
                                            data
                                        )
                                    }

                                chartData = result
                                view.setFloatChartData(chartData ?: TreeMap())
                            }
                        }
                    }
                }
            })
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
        try {
            // The try block keeps stop from throwing; any exception is only logged.
            dateTransformations.removeObservers(view as LifecycleOwner)
            activitySummaries.removeObservers(view as LifecycleOwner)
        } catch (e: Exception) {
            FLogger.INSTANCE.local.d(TAG, "stop - e=$e")
        }
    }

    fun loadData() {
        FLogger.INSTANCE.local.d(TAG, "loadData")
        // Reloads only on the first call or when the day has changed. currentDate is set before
        // the coroutine starts, so a second call on the same day does nothing.
        if (currentDate == null || !DateHelper.isSameDayAsNow(currentDate!!)) {
            currentDate = Date()
            mainScope.launch {
                val user = withContext(backgroundDispatcher) {
                    userRepository.getCurrentUser()
                }
                // With no current user the trigger is never set, so no summaries load.
                user?.let {
                    userCreatedDate = DateHelper.parseIsoDate(it.createdAt)
                    view.setDateRange(currentDate!!, userCreatedDate ?: Date())
                    // Writes the trigger directly, skipping the same-day check in setDate, so the
                    // switchMap runs again after the creation date is known.
                    dateTrigger.value = Date()
                }
            }
        }
        FLogger.INSTANCE.local.d(TAG, "loadData - mDate=$currentDate")
    }

    fun attachToView() {
        view.setPresenter(this)
    }

    companion object {
        private const val TAG = "ActivityOverviewMonthPresenter"
    }

}
