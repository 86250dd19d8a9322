/*
 * Presents a month of sleep summaries as chart data. loadData fetches the current user on the IO
 * dispatcher, records the creation date, sends the view its date range and posts today into
 * dateLiveData; setDate posts other days. A switchMap turns each date into a start–end range and
 * queries SleepSummariesRepository for that span. The observer registered in start() converts each
 * new, fully loaded list into a timestamp-to-ratio TreeMap on the background dispatcher and hands
 * it to the view; stop() removes the observers.
 */
package com.portfolio.platform.uirenew.home.dashboard.sleep.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.BaseDateHelper
import androidx.lifecycle.Observer
import com.solrerio.Resource
import com.solrerio.SleepOverviewMonthFragment
import com.solrerio.BaseSleepOverviewMonthPresenter
import com.solrerio.StepsChartView
import androidx.lifecycle.Transformations
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepOverviewMonthPresenter(mView: StepsChartView,
                                  mUserRepository: UserRepository,
                                  mSummariesRepository: SleepSummariesRepository,
                                  mApp: PortfolioApp) : BaseSleepOverviewMonthPresenter() {
    private val view: StepsChartView
    private val userRepository: UserRepository
    private val sleepSummariesRepository: SleepSummariesRepository
    private val app: PortfolioApp
    /**
     * Resolved once at construction from the active device serial; getDeviceType returns this
     * cached value.
     */
    private val deviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())
    private var dateLiveData = MutableLiveData<Date>()
    private var mDate: Date? = null
    private var mStartDate: Date? = null
    private var mEndDate: Date? = null
    private var mCreatedDate: Date? = null
    private var mSleepSummaries: LiveData<Resource<List<MFSleepDay>>> = MutableLiveData()
    private var chartData: TreeMap<Long, Float>? = null
    private var mSleepDays: List<MFSleepDay> = ArrayList()

    init {
        view = mView
        userRepository = mUserRepository
        sleepSummariesRepository = mSummariesRepository
        app = mApp
    }

    /**
     * Builds one entry per summary, keyed by the day's timestamp in milliseconds; a later summary
     * with the same timestamp overwrites an earlier one. The date argument is only logged, and a
     * null list gives an empty map.
     */
    private fun transferSummariesToDetailChart(
            date: Date, summaries: List<MFSleepDay>?): TreeMap<Long, Float> {
        FLogger.getLocal().d(TAG, "transferSummariesToDetailChart - date=" + date + ", summaries=" + summaries?.size)
        val startCal = Calendar.getInstance()
        val rawData = TreeMap<Long, Float>()
        if (summaries != null) {
            for (sleepDay in summaries) {
                val (sleepDate, minuteAsleep, sleepMinutes) = sleepDay
                startCal.time = sleepDate
                if (minuteAsleep > 0) {
                    // The value is the third component divided by the second: 240 and 480 give
                    // 0.5. A zero or negative divisor stores 0 instead.
                    rawData[startCal.timeInMillis] = sleepMinutes.toFloat() / minuteAsleep

                } else {
                    rawData[startCal.timeInMillis] = 0f

                }
            }
        }
        return rawData
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return deviceType
    }

    override fun setDate(date: Date) {
        val oldDate = dateLiveData.value
        // Same-day dates are dropped so the switchMap does not query the repository again.
        if (oldDate == null || !BaseDateHelper.isSameDate(oldDate, date)) {
            dateLiveData.value = date
        }
    }

    /**
     * Start is the creation date, or now when it is unknown. It moves to the first of the month
     * when it falls outside the given day's month: created 15 March with a day in April gives 1
     * April. End is now for the current month, otherwise the month's end. Returns false when end
     * precedes start.
     */
    private fun updateDateRange(day: Date): Boolean {
        mStartDate = if (mCreatedDate == null) {
            Date()
        } else {
            mCreatedDate
        }
        if (!BaseDateHelper.isSameMonth(mStartDate!!.time, day.time)) {
            val calendar = BaseDateHelper.getFirstDayOfMonthOf(day)
            mStartDate = calendar.time
        }
        mEndDate = if (BaseDateHelper.isSameMonthAsNow(day)) {
            Date()
        } else {
            BaseDateHelper.getEndOfMonthOf(day).time
        }
        return mEndDate!!.time >= mStartDate!!.time
    }

    /**
     * When the range is invalid, the previous summaries source is returned again, so the view
     * keeps its last data.
     */
    private var dateTransformations: LiveData<Resource<List<MFSleepDay>>> = Transformations.switchMap(dateLiveData) { input ->
        if (updateDateRange(input)) {
            mSleepSummaries = sleepSummariesRepository.getSleepSummaries(mStartDate!!, mEndDate!!, true)
        }
        mSleepSummaries
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "start")
        loadData()
        dateTransformations.observe(view as SleepOverviewMonthFragment, Observer<Resource<List<MFSleepDay>>> { result ->
            FLogger.getLocal()
                    .d(TAG, "mDateTransformations - status=" + result?.status + " -- data.size=" + result?.data?.size)
            // Database-loading emissions are ignored, and a list equal to the one last charted is
            // skipped, so the chart is rebuilt only on real changes.
            if (result?.status != Status.DATABASE_LOADING) {
                val summaries = result?.data
                if (summaries != null && summaries != mSleepDays) {
                    getMainScope().launch {
                        mSleepDays = summaries
                        chartData = withContext(getBackgroundDispatcher()) {
                            transferSummariesToDetailChart(dateLiveData.value!!, summaries)
                        }
                        view.setFloatChartData(chartData
                                ?: TreeMap<Long, Float>())
                    }
                }
            }
        })
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
        try {
            // Both removals use the view cast to the fragment, the lifecycle owner used in start;
            // any exception is only logged.
            dateTransformations.removeObservers(view as SleepOverviewMonthFragment)
            mSleepSummaries.removeObservers(view)
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "stop - e=$e")
        }

    }

    fun loadData() {
        FLogger.getLocal().d(TAG, "loadData")
        // Reloads at most once per day: an mDate from today skips the user fetch.
        if (mDate == null || !BaseDateHelper.isSameDayAsNow(mDate!!)) {
            mDate = Date()
            FLogger.getLocal().d(TAG, "loadData - mDate=$mDate")
            getMainScope().launch {
                val user = withContext(getIoDispatcher()) {
                    userRepository.getCurrentUser()
                }
                // With no current user nothing is posted, so no summaries are requested.
                user?.let {
                    mCreatedDate = BaseDateHelper.parseIsoDate(it.createdAt)
                    view.setDateRange(mDate!!, mCreatedDate ?: Date())
                    // Posting today triggers the switchMap and with it the first repository query.
                    dateLiveData.value = Date()
                }
            }
        } else {
            FLogger.getLocal().d(TAG, "loadData - mDate=$mDate")
        }
    }

    fun attachView() {
        view.setPresenter(this)
    }

    companion object {
        private const val TAG = "SleepOverviewMonthPresenter"
    }
}
