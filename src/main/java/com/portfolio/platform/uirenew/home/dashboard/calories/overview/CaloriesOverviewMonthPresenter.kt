/*
 * Loads a month of activity summaries and turns them into per-day calorie-goal ratios for a chart
 * view. loadData fetches the current user off the main thread, keeps the account creation date,
 * sets the view's date range and pushes today into mDate. The switchMap built in init works out a
 * start and end date for each new mDate value and switches to a repository LiveData for that
 * range. start observes the result, converts each new list to a TreeMap on the background
 * dispatcher and hands it to the view. stop removes the observers; both start and stop cast mView
 * to LifecycleOwner.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.LifecycleOwner
import com.solrerio.BasePresenter
import com.solrerio.DateHelper
import com.solrerio.Resource
import com.solrerio.SleepChartView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class CaloriesOverviewMonthPresenter(
    mView: SleepChartView,
    mUserRepository: UserRepository,
    mSummariesRepository: SummariesRepository,
    mApp: PortfolioApp
) : BasePresenter() {
    private val mView: SleepChartView = mView
    private val mUserRepository: UserRepository = mUserRepository
    private val mSummariesRepository: SummariesRepository = mSummariesRepository
    private val mPortfolioApp: PortfolioApp = mApp
    private var mDateTransformations: LiveData<Resource<List<ActivitySummary>>>
    private val mDate: MutableLiveData<Date> = MutableLiveData()
    /**
     * Worked out once, when the presenter is built, from the serial of the active device.
     */
    private val mCurrentDeviceType: FossilDeviceSerialPatternUtil.DEVICE = FossilDeviceSerialPatternUtil.getDeviceBySerial(mPortfolioApp.getActiveDeviceSerial())
    private var mCreatedDate: Date? = null
    private lateinit var mStartDate: Date
    private lateinit var mEndDate: Date
    private lateinit var mCurrentDate: Date
    private var mActivitySummaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    private var mSummaries: List<ActivitySummary> = ArrayList()
    private var mChartData: TreeMap<Long, Float>? = null

    fun setDate(date: Date) {
        // Ignores a date on the same calendar day as the current one, so the switchMap does not
        // query again for an unchanged day.
        if (mDate.value == null || !DateHelper.isSameDate(mDate.value!!, date)) {
            mDate.value = date
        }
    }

    /**
     * The range starts at the user's creation date when that falls in the same month as date,
     * otherwise at the start of date's month. It ends now for the current month, otherwise at the
     * end of the month. Example: created on the 10th of a past month and asked for that month
     * gives the 10th to the month's end. A false result leaves mActivitySummaries on its previous
     * source.
     */
    private fun updateDateRange(date: Date): Boolean {
        // Until loadData has parsed the creation date, the current time stands in as the start.
        mStartDate = mCreatedDate ?: Date()
        if (!DateHelper.isSameMonth(mStartDate.time, date.time)) {
            mStartDate = DateHelper.getStartOfMonth(date).time
        }
        mEndDate = if (DateHelper.isThisMonth(date)) {
            Date()
        } else {
            DateHelper.getEndOfMonth(date).time
        }
        return mEndDate.time >= mStartDate.time
    }

    /**
     * Each key is local midnight of a summary's day; the value is calories divided by goal, so
     * 1500 of 2000 gives 0.75. A goal of zero or less gives 0, a null list gives an empty map, and
     * a later summary for the same day overwrites an earlier one. date is only logged.
     */
    private fun transferSummariesToChart(date: Date, list: List<ActivitySummary>?): TreeMap<Long, Float> {
        FLogger.INSTANCE.getLocal().d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${list?.size}")
        val result = TreeMap<Long, Float>()
        val calendar = Calendar.getInstance()
        if (list != null) {
            for (item in list) {
                // The summary month counts from 1 and Calendar months count from 0, hence the
                // minus one.
                calendar.set(item.year, item.month - 1, item.day, 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                if (item.caloriesGoal > 0) {
                    result[calendar.timeInMillis] = (item.calories.toFloat() / item.caloriesGoal)
                } else {
                    result[calendar.timeInMillis] = 0f
                }
            }
        }
        return result
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        loadData()
        mDateTransformations.observe(mView as LifecycleOwner, Observer { resource ->
            FLogger.INSTANCE.getLocal().d(TAG, "mDateTransformations - status=${resource?.status} -- data.size=${resource?.data?.size}")
            // Interim database-loading emissions are skipped, so the chart is not redrawn from
            // partial data.
            if (resource?.status == Status.DATABASE_LOADING) {
                // ignore
            } else {
                val list = resource?.data
                // An equal list is not converted or drawn again.
                if (list != null && mSummaries != list) {
                    getPresenterScope().launch {
                        mSummaries = list
                        mChartData = withContext(getBackgroundDispatcher()) {
                            // mDate has a value here because the switchMap only emits after mDate
                            // has been set.
                            transferSummariesToChart(mDate.value!!, list)
                        }
                        mView.setFloatChartData(mChartData ?: TreeMap())
                    }
                }
            }
        })
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        try {
            mDateTransformations.removeObservers(mView as LifecycleOwner)
            mActivitySummaries.removeObservers(mView)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "stop - e=$e")
        }
    }

    fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return mCurrentDeviceType
    }

    /**
     * Reloads only on the first call or after the day has changed since the last load. If the user
     * is null, mDate is left untouched and nothing is queried.
     */
    fun loadData() {
        // load data
        if (!::mCurrentDate.isInitialized || !DateHelper.isSameDayAsNow(mCurrentDate)) {
            mCurrentDate = Date()
            FLogger.INSTANCE.getLocal().d(TAG, "loadData - mDate=$mCurrentDate")
            getPresenterScope().launch {
                val user = withContext(getBackgroundDispatcher()) {
                    mUserRepository.getCurrentUser()
                }
                if (user != null) {
                    mCreatedDate = DateHelper.parseIsoDate(user.createdAt)
                    mView.setDateRange(mCurrentDate, mCreatedDate ?: Date())
                    // Assigning the value directly skips setDate's same-day check, so the current
                    // month is fetched again after a day change.
                    mDate.value = Date()
                }
            }
        } else {
            FLogger.INSTANCE.getLocal().d(TAG, "loadData - mDate=$mCurrentDate")
        }
    }

    fun attachPresenter() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "CaloriesOverviewMonthPresenter"
    }

    init {
        // Runs for each new mDate value while the result is observed.
        mDateTransformations = Transformations.switchMap(mDate) { inputDate ->
            if (updateDateRange(inputDate)) {
                mActivitySummaries = mSummariesRepository.getSummaries(mStartDate, mEndDate, true)
            }
            mActivitySummaries
        }
    }
}
