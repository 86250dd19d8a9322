package com.portfolio.platform.uirenew.home.dashboard.activetime.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.LifecycleOwner
import com.solrerio.ActiveTimeOverviewMonthView
import com.solrerio.BasePresenter
import com.solrerio.DateHelper
import com.solrerio.Resource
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

/**
 * Presenter for a monthly active-time chart. loadData fetches the user and sets date. The
 * switchMap on date loads that month's summaries, and the observer in start turns them into goal
 * ratios for the view. mView is cast to LifecycleOwner in start and stop.
 */
class ActiveTimeOverviewMonthPresenter(private val mView: ActiveTimeOverviewMonthView, private val mUserRepository: UserRepository, private val mSummariesRepository: SummariesRepository, private val mApp: PortfolioApp) : BasePresenter() {

    companion object {
        private const val TAG = "ActiveTimeOverviewMonthPresenter"
    }

    /**
     * Resolved once at construction from the active device serial, so a later change of active
     * device is not picked up here.
     */
    val currentDeviceType: FossilDeviceSerialPatternUtil.DEVICE = FossilDeviceSerialPatternUtil.getDeviceBySerial(mApp.getActiveDeviceSerial())


    /**
     * Each new value reruns the switchMap below; setDate filters out same-day values so the range
     * is not rebuilt for nothing.
     */
    private val date = MutableLiveData<Date>()
    private lateinit var currentDate: Date
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    /**
     * Filled from the user's createdAt in loadData; until then updateDateRange starts its range
     * from the current time.
     */
    private var createdDate: Date? = null

    private var activitySummaries: LiveData<Resource<List<ActivitySummary>>> = MutableLiveData()
    /**
     * When updateDateRange reports an empty range, the previous LiveData is returned again, so the
     * view keeps the last data instead of issuing a new query.
     */
    private val dateTransformations : LiveData<Resource<List<ActivitySummary>>>
            = Transformations.switchMap(date) { date ->
        if (updateDateRange(date)) {
            activitySummaries = mSummariesRepository.getSummaries(startDate, endDate, true)
        }
        activitySummaries
    }

    private var summaries: List<ActivitySummary> = ArrayList()
    private var chartData: TreeMap<Long, Float>? = null

    /**
     * Keys are local-midnight epoch millis for each summary's day, and values are activeTime
     * divided by activeTimeGoal, with no upper cap. For example, 45 over a goal of 30 gives 1.5,
     * and a goal of 0 gives 0. Summaries for the same day overwrite each other, a null list gives
     * an empty map, and date is only logged.
     */
    fun transferSummariesToChart(date: Date, list: List<ActivitySummary>?): TreeMap<Long, Float> {
        FLogger.INSTANCE.getLocal()
            .d(TAG, "transferSummariesToDetailChart - date=$date, summaries=${list?.size}")
        val reformData: TreeMap<Long, Float> = TreeMap()
        val calendar = Calendar.getInstance()
        list?.forEach { summary ->
            calendar.set(summary.year, summary.month - 1, summary.day, 0, 0, 0)
            // set() leaves milliseconds from getInstance untouched, so they are cleared to keep
            // keys on exact midnights.
            calendar.set(Calendar.MILLISECOND, 0)
            if (summary.activeTimeGoal > 0) {
                reformData[calendar.timeInMillis] =
                    summary.activeTime.toFloat() / summary.activeTimeGoal
            } else {
                reformData[calendar.timeInMillis] = 0f
            }
        }
        return reformData
    }

    fun setDate(date: Date) {
        if (this.date.value == null || !DateHelper.isSameDate(this.date.value, date)) {
            this.date.value = date
        }
    }

    /**
     * Start is the creation date (or now) when it falls in the same month as date, otherwise the
     * first of date's month. End is now for the current month, otherwise the month's end. The
     * return value tells whether end is not before start.
     */
    fun updateDateRange(date: Date): Boolean {
        // Update the start/end dates
        startDate = createdDate ?: Date()
        if (!DateHelper.isSameMonth(startDate.time, date.time)) {
            startDate = DateHelper.getStartOfMonth(date).time
        }
        endDate = if (DateHelper.isThisMonth(date)) Date() else DateHelper.getEndOfMonth(date).time
        return endDate.time >= startDate.time
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        loadData()
        dateTransformations
            .observe(mView as LifecycleOwner, Observer<Resource<List<ActivitySummary>>> { resource ->
                FLogger.INSTANCE.getLocal()
                    .d(
                        TAG,
                        "mDateTransformations - status=${resource?.status} -- data.size=${resource?.data?.size}"
                    )
                // Loading states and null data are skipped so the chart is not cleared while the
                // database is still loading.
                if (resource?.status != Status.DATABASE_LOADING) {
                    val list = resource?.data
                    if (list != null) {
                        // List equality compares elements, so an identical reload does not redraw
                        // the chart.
                        if (list != summaries) {
                            summaries = list
                            presenterScope().launch {
                                chartData = withContext(
                                    backgroundDispatcher()
                                ) {
                                    transferSummariesToChart(
                                        date.value!!,
                                        list
                                    )
                                }
                                mView.showChart(chartData ?: TreeMap())
                            }
                        }
                    }
                }
            })
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        // Failures, such as mView not being a LifecycleOwner, are logged and swallowed so stop
        // never throws.
        try {
            dateTransformations.removeObservers(mView as LifecycleOwner)
            activitySummaries.removeObservers(mView)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "stop - e=$e")
        }
    }

    fun loadData() {
        // Data is loaded at most once per day
        if (::currentDate.isInitialized && DateHelper.isSameDayAsNow(currentDate)) {
            FLogger.INSTANCE.getLocal().d(TAG, "loadData - mDate=$currentDate")
            return
        }
        currentDate = Date()
        FLogger.INSTANCE.getLocal().d(TAG, "loadData - mDate=$currentDate")
        presenterScope().launch {
            val currentUser = withContext(ioDispatcher()) {
                mUserRepository.getCurrentUser()
            }
            // With no current user, date is never set and no summaries are ever requested.
            if (currentUser != null) {
                createdDate = DateHelper.parseIsoDate(currentUser.createdAt)
                mView.showDateRange(
                    currentDate,
                    if (createdDate != null) createdDate!! else Date()
                )
                // Assigned directly rather than through setDate, so the switchMap reruns even if
                // today was already set.
                date.value = Date()
            }
        }
    }

    fun attachView() {
        // Must be called before the view calls back into the presenter.
        mView.setPresenter(this)
    }
}
