/*
 * Presents one selected day of goal-tracking records and that day's summary, and draws a detail
 * bar chart. A date range held in LiveData is switch-mapped to repository summaries, and a
 * separate paged listing supplies the selected day's records. The summary observer and the
 * paged-list observer each raise a readiness flag, and the chart is drawn only once both have
 * delivered since the last range change. A mutex orders the same-range branch of setDate, record
 * reloads and chart building, so summary and dataList are read together. start must subscribe
 * before setDate results can reach the view.
 */
package com.portfolio.platform.uirenew.home.details.goaltracking

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.DetailChartTransformer
import com.solrerio.GoalTrackingDetailBasePresenter
import com.solrerio.GoalTrackingDetailFragment
import com.solrerio.GoalTrackingDetailView
import com.solrerio.Resource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase
import com.portfolio.platform.enums.Status
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.ui.view.chart.base.BarChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.Pair

/**
 * The constructor's DAO, database and executors are only passed through to the repository's paging
 * builder. Each observer uses mView cast to GoalTrackingDetailFragment as its lifecycle owner, so
 * the view must be that fragment.
 */
class GoalTrackingDetailPresenter(
    private val mView: GoalTrackingDetailView,
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mGoalTrackingDao: GoalTrackingDao,
    private val mGoalTrackingDatabase: GoalTrackingDatabase,
    private val mAppExecutors: DataLayerExecutors
) : GoalTrackingDetailBasePresenter(), PagingRequestHelper.Listener {
    companion object {
        private const val TAG = "GoalTrackingDetailPresenter"
    }

    /**
     * Loaded at most once, on the first setDate, and reused after that.
     */
    private var mUserRegisterDate: Date? = null
    private var mDate: Date = Date()
    private val dateRange = MutableLiveData<Pair<Date, Date>>()
    /**
     * Both flags are cleared when the range changes. summaryReady is set by the summary observer
     * and chartReady by the paged-list observer.
     */
    private var summaryReady: Boolean = false
    private var chartReady: Boolean = false
    private val mutex = Mutex()
    private var summaries: List<GoalTrackingSummary>? = mutableListOf()
    private var summary: GoalTrackingSummary? = null
    /**
     * Raw records for mDate, used as the chart input by showDetailChart.
     */
    private var dataList: List<GoalTrackingData>? = null
    /**
     * Each new dateRange value replaces the previous repository source, so only the latest range's
     * summaries arrive.
     */
    private val summaryLiveData: LiveData<Resource<List<GoalTrackingSummary>>> =
        Transformations.switchMap(dateRange) { input ->
            mGoalTrackingRepository.getSummaries(input.first, input.second, true)
        }

    private var listing: Listing<GoalTrackingData>? = null

    /**
     * Gives the first summary on the same calendar day as date, or null when the list is null or
     * no day matches.
     */
    private fun findSummary(date: Date, data: List<GoalTrackingSummary>?): GoalTrackingSummary? {
        var currentSummary: GoalTrackingSummary? = null
        if (data != null) {
            return data.find { DateHelper.isSameDate(it.date, date) }
        }
        return currentSummary
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        subscribeGoalTrackingSummaryData()
    }

    private fun subscribeGoalTrackingSummaryData() {
        summaryLiveData.observe(
            mView as GoalTrackingDetailFragment,
            Observer { goalTrackingSummary ->
                FLogger.local.d(TAG, "start - mGoalTrackingSummary -- goalTrackingSummary=$goalTrackingSummary")
                // Emissions still loading from the database are skipped. A null resource passes
                // this check and leaves summaries null while marking it ready.
                if (goalTrackingSummary?.status != Status.DATABASE_LOADING) {
                    summaries = goalTrackingSummary?.data
                    summaryReady = true
                    presenterScope.launch {
                        val currentSummary = withContext(backgroundDispatcher) {
                            findSummary(mDate, summaries)
                        }
                        // The view is refreshed when no summary was shown yet or the day's summary
                        // changed. Only then can this path redraw the chart.
                        if (summary == null || summary != currentSummary) {
                            summary = currentSummary
                            mView.showDayDetail(summary)
                            if (summaryReady && chartReady) {
                                showDetailChart()
                            }
                        }
                    }
                }
            }
        )
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        summaryLiveData.removeObservers(mView as GoalTrackingDetailFragment)
    }

    override fun removeDataSourceObserver() {
        try {
            // Before any paging subscription exists there is nothing to remove.
            val result = listing ?: return
            val pagedList = result.pagedList
            if (pagedList != null) {
                pagedList.removeObservers(mView as GoalTrackingDetailFragment)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FLogger.local.e(TAG, "removeDataSourceObserver - ex=${ex}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The selected day is kept as epoch milliseconds.
        outState.putLong("KEY_LONG_TIME", mDate.time)

    }

    override fun deleteRecord(raw: GoalTrackingData) {
        FLogger.local.d(TAG, "deleteRecord GoalTrackingData=$raw")
        presenterScope.launch {
            withContext(ioDispatcher) {
                mGoalTrackingRepository.deleteGoalTracking(raw)
            }
        }
    }

    override fun retryAllFailed() {
        FLogger.local.d(TAG, "retry all failed request")
        listing?.let {
            // retry may be null, in which case nothing is retried.
            it.retry?.invoke()
        }
    }

    override fun moveToNextDate() {
        // Goes through setDate, so moving into another range triggers a summary reload.
        val nextDate = DateHelper.getNextDate(mDate)
        setDate(nextDate)
    }

    override fun moveToPrevDate() {
        val prevDate = DateHelper.getPrevDate(mDate)
        setDate(prevDate)
    }

    override fun loadData(date: Date) {
        observeGoalTrackingDataPaging(date)
    }

    fun registerPresenter() {
        mView.setPresenter(this)
    }

    override fun addRecord(date: Date) {
        FLogger.local.d(TAG, "addRecord date=$date")
        presenterScope.launch {
            // Each added record gets a fresh random id.
            val uuid = UUID.randomUUID().toString()
            // getOffset is in milliseconds and includes daylight saving at the record's time. For
            // example, UTC+7 gives 25200000 ms, which becomes 25200 s.
            val offset = TimeZone.getDefault().getOffset(date.time) / 1000
            // The arguments are the id, the local date-time built with the offset, the offset in
            // seconds, the raw date, and two current-time millisecond stamps.
            val goalTrackingData = GoalTrackingData(
                uuid,
                DateHelper.toDateTimeWithOffset(date, offset),
                offset,
                date,
                Date().time,
                Date().time
            )
            withContext(ioDispatcher) {
                mGoalTrackingRepository.insertFromDevice(listOf(goalTrackingData))
            }
        }
    }

    override fun setDate(date: Date) {
        presenterScope.launch {
            // The registration date is fetched once, off the main path.
            if (mUserRegisterDate == null) {
                mUserRegisterDate = withContext(backgroundDispatcher) {
                    PortfolioApp.instance.getCreatedDate()
                }
            }
            FLogger.local.d(TAG, "setDate - date=$date, createdAt=$mUserRegisterDate")
            mDate = date
            // Both day checks call DateHelper.isOnOrAfterDay, with the registration date and then
            // the current time as the first argument. isOldDate is the negation of the second
            // result.
            val isBeforeCreatedDate = DateHelper.isOnOrAfterDay(mUserRegisterDate, date)
            val currentDate = DateHelper.isOnOrAfterDay(Date(), date)
            val isOldDate = !currentDate
            mView.showDay(
                date,
                isBeforeCreatedDate,
                DateHelper.isSameDayAsNow(date),
                isOldDate
            )
            // Fetch summary out of range
            val newRange = DateHelper.getClampedRange(date, mUserRegisterDate)
            val rangeDateValue = dateRange.value
            FLogger.local.d(
                TAG,
                "setDate - rangeDateValue=$rangeDateValue, newRange=${Pair(newRange.first, newRange.second)}"
            )
            // Ranges are compared by calendar day only, so a new range with different times on the
            // same days does not reload.
            if (rangeDateValue == null || !DateHelper.isSameDate(rangeDateValue.first, newRange.first) || !DateHelper.isSameDate(
                    rangeDateValue.second,
                    newRange.second
                )
            ) {
                // Both flags are reset before the new range is pushed, so the chart waits for
                // fresh summaries and a fresh page.
                summaryReady = false
                chartReady = false
                observeGoalTrackingDataPaging(mDate)
                dateRange.value = Pair(newRange.first, newRange.second)
            } else {
                // Within the same range, the cached summaries are reused. The day's summary is
                // looked up again under the mutex, and the chart is redrawn only if both sources
                // have already delivered.
                mutex.withLock {
                    val currentSummary =
                        withContext(backgroundDispatcher) {
                            findSummary(mDate, summaries)
                        }
                    if (summary != currentSummary) {
                        summary = currentSummary
                    }
                    mView.showDayDetail(summary)
                    observeGoalTrackingDataPaging(mDate)
                    if (summaryReady && chartReady) {
                        showDetailChart()
                    }
                }
            }
        }
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        if (report.hasError()) {
            mView.resetLoadMore()
        }
    }

    /**
     * The previous listing's observer is removed first, so only one day's paged list feeds the
     * view. Passing this registers onStatusChange, which resets load-more on a paging error.
     */
    private fun observeGoalTrackingDataPaging(date: Date) {
        removeDataSourceObserver()
        listing =
            mGoalTrackingRepository.getGoalTrackingDataPaging(
                date,
                mGoalTrackingRepository,
                mGoalTrackingDao,
                mGoalTrackingDatabase,
                mAppExecutors,
                this
            )
        listing?.pagedList?.observe(
            mView as GoalTrackingDetailFragment,
            Observer { data ->
                FLogger.local.d(TAG, "getGoalTrackingDataPaging observer size=${data?.size}")
                // Null pages are ignored. chartReady is set at once, before the records are
                // reloaded.
                if (data != null) {
                    chartReady = true
                    presenterScope.launch {
                        mutex.withLock {
                            // The date used here is the one captured at subscription, not the
                            // current mDate.
                            dataList =
                                withContext(Dispatchers.IO) {
                                    mGoalTrackingRepository.getGoalTrackingDataInDate(date)
                                }
                            mView.showDayDetailData(data)
                            if (summaryReady && chartReady) {
                                showDetailChart()
                            }
                        }
                    }
                }
            })
    }

    private fun showDetailChart(): Job {
        return presenterScope.launch {
            mutex.withLock {
                // The transformer gets mDate and the current dataList, and returns the chart model
                // and the detail chart together.
                val (chartModelGT, detailChartGT) = withContext(backgroundDispatcher) {
                    DetailChartTransformer.instance.transferGoalTrackingSamplesToDetailChart(mDate, dataList)
                }
                FLogger.local.d(TAG, "showDetailChart - date=$mDate, data=$chartModelGT")
                // Highest total of the first bar-point list among all bars
                val maxValue = withContext(backgroundDispatcher) {
                    val maxValueLocal: Int?
                    maxValueLocal = chartModelGT.maxByOrNull { data ->
                        data.barPoints[0].sumBy { it.value }
                    }?.let {
                        it.barPoints?.get(0)?.sumBy { value -> value.value }
                    } ?: 0
                    maxValueLocal
                }
                // Without a summary or goal target the value is 8. A goal target of 64 gives 4.
                val result = summary?.goalTarget?.div(16) ?: 8
                // With result 4, result / 16 is 0, so the largest bar total is used unless it is
                // negative.
                val maxValueGT = Math.max(maxValue, result / 16)
                mView.showDayDetailChart(
                    BarChart.ChartModel(maxValueGT, result, chartModelGT),
                    detailChartGT
                )
            }
        }
    }

}
