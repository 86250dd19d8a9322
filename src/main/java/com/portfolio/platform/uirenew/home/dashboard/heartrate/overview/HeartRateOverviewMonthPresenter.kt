/*
 * Drives a month chart of daily resting heart rate. loadData fetches the current user on the IO
 * dispatcher, stores the account creation date, gives the view its date range and then pushes
 * today into a date LiveData. A switchMap on that date recomputes the month range and swaps in the
 * repository's summaries for it. start observes that chain with the view as lifecycle owner and
 * turns each changed, non-loading list into a time-keyed map for the view. stop removes those
 * observers; the view must be a LifecycleOwner or the casts throw.
 */
package com.portfolio.platform.uirenew.home.dashboard.heartrate.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.DateHelper
import com.solrerio.IntegerChartData
import com.solrerio.IntegerChartView
import com.solrerio.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class HeartRateOverviewMonthPresenter constructor(
    val mView: IntegerChartView,
    val mUserRepository: UserRepository,
    val mHeartRateSummaryRepository: HeartRateSummaryRepository
) : IntegerChartData() {
    /**
     * Setting the date re-runs the switchMap, which re-queries the repository for that date's
     * month.
     */
    override fun onDateChanged(date: Date) {
        val value = mDateLiveData.value
        // Do no call again if the value already the same
        if (value == null || !DateHelper.isSameDate(value, date)) {
            mDateLiveData.setValue(date)
        }
    }

    // Range of the date's month, starting at the creation date when it lies in that month
    // and ending today for the current month; false when the range is empty.
    fun updateDateRange(date: Date): Boolean {
        // Falls back to now while the creation date is unknown. Example: created 10 March, date 20
        // March gives a 10 March start; a date in April gives 1 April.
        mStartDate = mCreatedDate ?: Date()
        if (!DateHelper.isSameMonth(mStartDate.time, date.time)) {
            mStartDate = DateHelper.getStartOfMonth(date).time
        }
        // The current month ends at this moment rather than at its last day.
        mEndDate = if (DateHelper.isThisMonth(date)) {
            Date()
        } else {
            DateHelper.getEndOfMonth(date).time
        }
        return mEndDate.time >= mStartDate.time
    }

    /**
     * Both are written by updateDateRange before any read; reading them earlier throws.
     */
    lateinit var mEndDate: Date
    lateinit var mStartDate: Date

    private var mCreatedDate: Date? = null

    private var mDateLiveData: MutableLiveData<Date> = MutableLiveData()
    /**
     * Reassigned by the switchMap, so stop detaches whichever instance is current then.
     */
    var mHeartRateSummaries: LiveData<Resource<List<DailyHeartRateSummary>>> = MutableLiveData()
    private var mDateTransformations: LiveData<Resource<List<DailyHeartRateSummary>>> =
        Transformations.switchMap(mDateLiveData) {
            // On an empty range no query runs and the previous summaries are emitted again.
            if (updateDateRange(it)) {
                mHeartRateSummaries =
                    mHeartRateSummaryRepository.getHeartRateSummaries(mStartDate, mEndDate, true)
            }
            mHeartRateSummaries
        }
    lateinit var mCurrentDate: Date
    /**
     * Compared by list equality so a repeated identical emission does not rebuild the chart.
     */
    private var mLastSleepSummaries: List<DailyHeartRateSummary> = ArrayList()

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        loadData()
        mDateTransformations.observe(mView as LifecycleOwner, Observer {
            FLogger.INSTANCE.local.d(
                TAG,
                "mDateTransformations - status=${it?.status} -- data.size=${it?.data?.size}"
            )
            // Emissions still in DATABASE_LOADING are skipped; any other status with non-null,
            // changed data is drawn.
            if (it?.status != Status.DATABASE_LOADING) {
                val data = it?.data
                if (data != null && mLastSleepSummaries != data) {
                    presenterScope().launch {
                        mLastSleepSummaries = data
                        val result = TreeMap<Long, Int>()
                        val calendar = Calendar.getInstance()
                        withContext(backgroundDispatcher()) {
                            data.forEach { it ->
                                calendar.time = it.date
                                // Only milliseconds are cleared, so keys are epoch millis; entries
                                // sharing a key keep the later value, and a missing resting value
                                // plots as 0.
                                calendar[Calendar.MILLISECOND] = 0
                                val deltaMinutes = calendar.timeInMillis
                                result[deltaMinutes] = it.resting?.value ?: 0
                            }
                        }
                        // Runs back on the presenter scope's context after withContext returns.
                        mView.setIntegerChartData(result)
                    }
                }
            }
        })
    }

    override fun stop() {
        MFLogger.d(TAG, "stop")
        mDateTransformations.removeObservers(mView as LifecycleOwner)
        mHeartRateSummaries.removeObservers(mView as LifecycleOwner)
    }

    fun loadData() {
        // A second call on the same day returns early, so the user is not re-fetched and the date
        // is not reset.
        if (this::mCurrentDate.isInitialized && DateHelper.isSameDayAsNow(mCurrentDate)) {
            FLogger.INSTANCE.local.d(TAG, "loadData - mDate=$mCurrentDate")
            return
        }
        mCurrentDate = Date()
        FLogger.INSTANCE.local.d(TAG, "loadData - mDate=$mCurrentDate")
        presenterScope().launch {
            val currentUser = withContext(ioDispatcher()) {
                mUserRepository.getCurrentUser()
            }
            // With no current user nothing is posted, so the chart receives no data.
            if (currentUser != null) {
                mCreatedDate = DateHelper.parseIsoDate(currentUser.createdAt)
                val createdDate = mCreatedDate ?: Date()
                mView.setDateRange(
                    mCurrentDate,
                    createdDate
                )
                // Posted after mCreatedDate is set, so the first range can start at the creation
                // date.
                mDateLiveData.value = Date()
            }
        }
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG: String = "HeartRateOverviewMonthPresenter"
    }
}
