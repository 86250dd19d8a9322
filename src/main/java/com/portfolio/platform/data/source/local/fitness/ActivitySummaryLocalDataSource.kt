/*
 * Pages activity summaries backward in time, newest first, out of the local Room database, and
 * fetches matching ranges through SummariesRepository in the background. loadInitial and loadAfter
 * read days through getDataInDatabase, which raises today's steps to the live count, stores weekly
 * totals on each week's newest item and fills days that have no row with zero-valued placeholders.
 * Separately, PagingRequestHelper runs loadData on the IO dispatcher over a window of about 14
 * weeks (mStartDate to mEndDate); loadAfter queues further windows in mRequestAfterQueue and
 * loadData consumes them from the head. A change to the tracked table invalidates the source so
 * Paging builds a new one, and removePagingObserver must be called when the source is discarded.
 */
package com.portfolio.platform.data.source.local.fitness

import androidx.lifecycle.LiveData
import com.solrerio.DataLayerExecutors
import kotlinx.coroutines.CoroutineScope
import com.solrerio.DateHelper
import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure
import com.solrerio.FitnessHelper
import androidx.room.InvalidationTracker
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import com.solrerio.SuccessResource
import com.solrerio.createStatusLiveData
import kotlinx.coroutines.launch
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.helper.PagingRequestHelper
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * key is a mutable Calendar: loadInitial reads it as the older bound of its page and loadAfter
 * moves it back, so the new position is seen by anything else holding the same Calendar.
 * mCreatedDate is the oldest date paging may reach.
 */
class ActivitySummaryLocalDataSource(private val mSummariesRepository: SummariesRepository,
                                     private val mFitnessHelper: FitnessHelper,
                                     private val mFitnessDataRepository: FitnessDataRepository,
                                     private val mActivitySummaryDao: ActivitySummaryDao,
                                     private val mFitnessDatabase: FitnessDatabase,
                                     private val mCreatedDate: Date,
                                     appExecutors: DataLayerExecutors,
                                     private val listener: PagingRequestHelper.Listener,
                                     private val key: Calendar) : PageKeyedDataSource<Date, ActivitySummary>() {

    companion object {
        internal val TAG = ActivitySummaryLocalDataSource::class.java.simpleName

        /**
         * Moves the key back 7 weeks to the end of that week, but never before createdDate. For
         * example, if the date is the last day of a week, the result is the last day of the week 7
         * weeks earlier, so a page spans 49 days.
         */
        fun calculateNextKey(date: Date, createdDate: Date): Date {
            FLogger.getLocal().d(TAG, "calculateNextKey")
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.WEEK_OF_YEAR, -7)
            val calendarKey = DateHelper.getEndOfWeek(calendar)
            if (DateHelper.isAfterDay(createdDate, calendarKey.time)) {
                calendarKey.time = createdDate
            }
            return calendarKey.time
        }
    }

    var mHelper: PagingRequestHelper = PagingRequestHelper(appExecutors.networkIO())
    var mNetworkState: LiveData<NetworkState>

    /**
     * Both start at construction time; loadInitial uses mStartDate as the newest day of its first
     * query before the INITIAL request overwrites it.
     */
    var mEndDate: Date = Date()
    var mStartDate: Date = Date()

    /**
     * Synchronized because loadAfter appends on the paging thread while loadData's coroutine
     * removes the head on the IO dispatcher.
     */
    private lateinit var mRequestAfterQueue: MutableList<Pair<Date, Date>>

    private val mObserver: InvalidationTracker.Observer

    init {
        mNetworkState = mHelper.createStatusLiveData()
        mRequestAfterQueue = Collections.synchronizedList(mutableListOf())
        mHelper.addListener(listener)
        // Any change to the "sampleday" table invalidates this source, so Paging requests a new
        // one that rereads the database.
        mObserver = object : InvalidationTracker.Observer("sampleday") {
            override fun onInvalidated(tables: Set<String>) {
                invalidate()
            }
        }
        mFitnessDatabase.invalidationTracker.addObserver(mObserver)
    }

    /**
     * Sets mStartDate to about 14 weeks before mEndDate, rounded to the day after that week's end,
     * which is the start of the next week. It is then clamped so it is never earlier than the
     * argument; the argument shadows the field, so this.mStartDate is the computed value.
     */
    private fun calculateStartDate(mStartDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = mEndDate
        calendar.add(Calendar.WEEK_OF_YEAR, -14)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val calendarStart = DateHelper.getEndOfWeek(calendar)
        calendarStart.add(Calendar.DATE, 1)
        FLogger.getLocal().d(TAG, "calculateStartDate endDate=$mEndDate, startDate=${calendarStart.time}")
        this.mStartDate = calendarStart.time

        // make sure we don't go over the oldest created date
        if (DateHelper.isAfterDay(mStartDate, this.mStartDate)) {
            this.mStartDate = mStartDate
        }
    }

    /**
     * Expects summaries newest first. It stores a TotalValuesOfWeek on the newest item of each
     * week found in the list. Example: for Wed, Tue, Mon, Sun and the Sat before them, Wed gets
     * the sum of Wed through Sun. Sat gets its own values plus the earlier days of its week, read
     * from the DAO.
     */
    private fun calculateSummaries(summaries: List<ActivitySummary>) {
        if (summaries.isNotEmpty()) {
            val item = summaries.last()
            var totalSteps = 0
            var totalCalories = 0
            var totalActiveTimes = 0

            // - if the last item are over lap between 2 weeks, we need to correct its weeks, steps, calories values
            val calendarTmp = Calendar.getInstance()
            calendarTmp.time = item.date
            // A Sunday is treated as the first day of its week, so there are no earlier days to
            // add. Otherwise the days from the week start up to the day before the oldest item are
            // summed.
            if (calendarTmp.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                val calendarItem = DateHelper.getStartOfWeek(calendarTmp.time)
                calendarTmp.add(Calendar.DATE, -1)
                val weekSummary = mActivitySummaryDao.getTotalValuesOfWeek(calendarItem.time, calendarTmp.time)
                totalSteps = weekSummary.totalStepsOfWeek.toInt()
                totalCalories = weekSummary.totalCaloriesOfWeek.toInt()
                totalActiveTimes = weekSummary.totalActiveTimeOfWeek
            }
            // last day of the week before the most recent item's week
            val lastItem = summaries.first()
            val lastCalendar = Calendar.getInstance()
            lastCalendar.time = lastItem.date
            val calendarEndTmp = DateHelper.getStartOfWeek(lastCalendar.time)
            calendarEndTmp.add(Calendar.DATE, -1)
            var weekTotalStep = 0.0
            var weekTotalCalori = 0.0
            var weekTotalActiveTime = 0
            var indexParent = 0
            var indexChild = 0
            for (summary in summaries) {
                // Reaching a date on or before calendarEndTmp means the loop has crossed into an
                // older week, so the finished week's totals go onto that week's first (newest)
                // item.
                val dateTmp = summary.date
                // if this is last summary for a week
                if (!DateHelper.isAfterDay(dateTmp, calendarEndTmp.time)) {
                    // add summary for this week
                    summaries[indexParent].totalValuesOfWeek = ActivitySummary.TotalValuesOfWeek(weekTotalStep, weekTotalCalori, weekTotalActiveTime)
                    // reset total week values for next passed week
                    while (!DateHelper.isAfterDay(dateTmp, calendarEndTmp.time)) {
                        // Steps back whole weeks, so a gap of several weeks with no rows still
                        // lands on the correct week boundary.
                        calendarEndTmp.add(Calendar.DATE, -7)
                    }
                    indexParent = indexChild
                    weekTotalStep = 0.0
                    weekTotalCalori = 0.0
                    weekTotalActiveTime = 0
                }
                weekTotalStep += summary.steps
                weekTotalCalori += summary.calories
                weekTotalActiveTime += summary.activeTime
                // the oldest item also carries the earlier days of its week
                if (indexChild == summaries.size - 1) {
                    weekTotalStep += totalSteps
                    weekTotalCalori += totalCalories
                    weekTotalActiveTime += totalActiveTimes
                }
                indexChild++
            }
            // Stores the totals of the oldest week, which the loop never closes itself.
            summaries[indexParent].totalValuesOfWeek = ActivitySummary.TotalValuesOfWeek(weekTotalStep, weekTotalCalori, weekTotalActiveTime)
        }
        FLogger.getLocal().d(TAG, "calculateSummaries summaries.size=${summaries.size}")
    }


    /**
     * Builds a placeholder with zero values that takes only its timezone and DST offset from
     * summary. Calendar months start at 0, so 1 is added.
     */
    private fun dummySummary(summary: ActivitySummary, date: Date): ActivitySummary {
        val dummyCalendar = Calendar.getInstance()
        dummyCalendar.time = date
        val dummySummary = ActivitySummary(dummyCalendar.get(Calendar.YEAR),
                dummyCalendar.get(Calendar.MONTH) + 1,
                dummyCalendar.get(Calendar.DAY_OF_MONTH),
                summary.timezoneName,
                summary.dstOffset,
                0.0, 0.0, 0.0, listOf(0, 0, 0))
        dummySummary.createdAt = DateTime.now()
        dummySummary.updatedAt = DateTime.now()
        return dummySummary
    }

    private fun getDataInDatabase(startDate: Date, endDate: Date): List<ActivitySummary> {
        FLogger.getLocal().d(TAG, "getDataInDatabase - startDate=$startDate, endDate=$endDate")
        // If start is after end, the query shrinks to the single end day instead of an inverted
        // range.
        val fixStartDate = if (DateHelper.isAfterDay(startDate, endDate)) {
            endDate
        } else {
            startDate
        }
        val summaries = mActivitySummaryDao.getActivitySummariesDesc(fixStartDate, endDate)
        // assign realtime step to the latest item in summaries
        if (summaries.isNotEmpty()) {
            // Today's stored row can lag behind the device, so the larger of the live step count
            // and the stored steps is kept.
            if (DateHelper.isToday(summaries.first().date)) {
                val realtimeSteps = mFitnessHelper.getRealTimeStep(Date())
                summaries.first().steps = Math.max(realtimeSteps.toDouble(), summaries.first().steps)
            }
        }

        calculateSummaries(summaries)
        // fill data to start date
        val result = mutableListOf<ActivitySummary>()
        // Filling stops at the later of the DAO's last date and startDate. Rows dated before that
        // point are left out of the result.
        val lastActivitySummaryDate: Date = mActivitySummaryDao.getLastDate() ?: startDate

        val summariesCopy = mutableListOf<ActivitySummary>()
        summariesCopy.addAll(summaries)
        val activitySummary = mActivitySummaryDao.getActivitySummary(endDate)
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        // Placeholders borrow their timezone fields from the end day's row, or from this default
        // when that day has no row.
        val summaryParent = activitySummary ?: ActivitySummary(
                endCalendar[Calendar.YEAR],
                endCalendar[Calendar.MONTH] + 1,
                endCalendar[Calendar.DAY_OF_MONTH], "",
                0, 0.0, 0.0, 0.0, listOf(0, 0, 0)).apply {
            activeTimeGoal = 30
            stepGoal = 5000
            caloriesGoal = 140
        }
        var startDateToFill = lastActivitySummaryDate
        if (DateHelper.isAfterDay(startDate, startDateToFill)) {
            startDateToFill = startDate
        }
        FLogger.getLocal().d(TAG, "getDataInDatabase - summaries.size=${summaries.size}, summaryParent=$summaryParent, " +
                "lastDate=$lastActivitySummaryDate, startDateToFill=$startDateToFill")
        var currentDate = endDate
        // Walks one day at a time from endDate down to startDateToFill, inclusive. For example,
        // Mon down to the previous Fri yields 4 items. If startDateToFill is after endDate, the
        // result is empty.
        while (DateHelper.isOnOrAfterDay(currentDate, startDateToFill)) {
            val summaryCorrect = summariesCopy.find {
                DateHelper.isSameDate(it.date, currentDate)
            }
            if (summaryCorrect == null) {
                result.add(dummySummary(summaryParent, currentDate))
            } else {
                result.add(summaryCorrect)
                // Removing the match shrinks later searches. A second row for the same day is
                // never used, because later iterations look at other dates.
                summariesCopy.remove(summaryCorrect)
            }
            currentDate = DateHelper.getPrevDate(currentDate)
        }
        if (result.isNotEmpty()) {
            // IF activity is available today, add a copy of the current day's activity at the top
            val todaySummary = result.first()
            if (DateHelper.isToday(todaySummary.date)) {
                // When the newest day is today, a copy built from it is put at the top, so today
                // appears twice in the page.
                result.add(0, ActivitySummary(todaySummary))
            }
        }
        return result
    }

    override fun isInvalid(): Boolean {
        // Makes the tracker apply pending table changes now, so a write that has not yet been
        // reported still marks this source invalid before Paging relies on it.
        mFitnessDatabase.invalidationTracker.refreshVersionsSync()
        return super.isInvalid()
    }

    override fun loadInitial(params: LoadInitialParams<Date>, callback: LoadInitialCallback<Date, ActivitySummary>) {
        FLogger.getLocal().d(TAG, "loadInitial - createdDate=$mCreatedDate, key.time=${key.time}")
        // The page runs from the day after key (or mCreatedDate when key is that day) up to
        // mStartDate. There is no previous key because loadBefore loads nothing.
        val endQueryDate = mStartDate
        val startQueryDate = if (DateHelper.isSameDate(mCreatedDate, key.time)) {
            mCreatedDate
        } else {
            DateHelper.getNextDay(key.time)
        }
        FLogger.getLocal().d(TAG, "loadInitial - nextKey=${key.time}, startQueryDate=$startQueryDate, endQueryDate=$endQueryDate")
        callback.onResult(getDataInDatabase(startQueryDate, endQueryDate), null, key.time)
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
            override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                // The window is computed only now, ending at mEndDate, so the local page above
                // still used the construction-time mStartDate.
                calculateStartDate(mCreatedDate)
                loadData(PagingRequestHelper.RequestType.INITIAL, mStartDate, mEndDate, helperCallback)
            }
        })
    }

    override fun loadAfter(params: LoadParams<Date>, callback: LoadCallback<Date, ActivitySummary>) {
        FLogger.getLocal().d(TAG, "loadAfter - createdDate=$mCreatedDate, param.key=${params.key}")
        // Once the key reaches mCreatedDate, nothing more is loaded and the callback is not
        // called.
        if (DateHelper.isAfterDay(params.key, mCreatedDate)) {
            val endQueryDate = params.key
            val nextKey = calculateNextKey(params.key, mCreatedDate)
            // for next case
            key.time = nextKey
            val startQueryDate = if (DateHelper.isSameDate(mCreatedDate, nextKey)) {
                mCreatedDate
            } else {
                DateHelper.getNextDay(nextKey)
            }

            FLogger.getLocal().d(TAG, "loadAfter - nextKey=$nextKey, startQueryDate=$startQueryDate, " +
                    "endQueryDate=$endQueryDate")
            callback.onResult(getDataInDatabase(startQueryDate, endQueryDate), nextKey)
            // check if need to get data from server
            if (DateHelper.isAfterDay(mStartDate, endQueryDate)) {
                mEndDate = endQueryDate
                calculateStartDate(mCreatedDate)
                FLogger.getLocal().d(TAG, "loadAfter startDate=$mStartDate, endDate=$mEndDate")
                mRequestAfterQueue.add(Pair(mStartDate, mEndDate))
                mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, object : PagingRequestHelper.Request {
                    override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                        // Reads the queue head when the request runs, which may be an older window
                        // still pending rather than the pair just added.
                        val (first, second) = mRequestAfterQueue.first()
                        loadData(PagingRequestHelper.RequestType.AFTER, first, second, helperCallback)
                    }
                })
            }
        }
    }

    /**
     * Paging only extends toward older dates; newer data arrives through invalidation.
     */
    override fun loadBefore(params: LoadParams<Date>, callback: LoadCallback<Date, ActivitySummary>) {
    }

    private fun loadData(type: PagingRequestHelper.RequestType, startDate: Date, endDate: Date, helperCallback: PagingRequestHelper.Request.Callback) {
        FLogger.getLocal().d(TAG, "loadData start=$startDate, end=$endDate")
        // Runs on its own IO scope, so the result reaches the helper callback asynchronously,
        // after the local page has already been delivered.
        CoroutineScope(Dispatchers.IO).launch {
            val listFitnessData = mFitnessDataRepository.getFitnessData(startDate, endDate)
            // A null range means nothing needs downloading, so the request counts as a success and
            // its queued window is dropped.
            val rangeQuery = calculateRangeDownload(listFitnessData, startDate, endDate) ?: run {
                if (type == PagingRequestHelper.RequestType.AFTER) {
                    if (mRequestAfterQueue.isNotEmpty()) {
                        mRequestAfterQueue.removeAt(0)
                    }
                }
                helperCallback.recordSuccess()
                return@launch
            }
            // Only a success removes the queued AFTER window. A failure leaves it at the head, so
            // the next AFTER request reads the same range.
            when (val response = mSummariesRepository.loadSummaries(rangeQuery.first, rangeQuery.second)) {
                is SuccessResource -> {
                    if (type == PagingRequestHelper.RequestType.AFTER) {
                        if (mRequestAfterQueue.isNotEmpty()) {
                            mRequestAfterQueue.removeAt(0)
                        }
                    }
                    helperCallback.recordSuccess()
                }
                is Failure -> {
                    // The failure message prefers the throwable, then the server's user message,
                    // then its plain message, and falls back to an empty message.
                    if (response.throwable != null) {
                        helperCallback.recordFailure(response.throwable)
                    } else {
                        val errorServer = response.serverError
                        if (errorServer != null) {
                            val message = errorServer.userMessage ?: errorServer.message ?: ""
                            helperCallback.recordFailure(Throwable(message))
                        } else {
                            helperCallback.recordFailure(Throwable(""))
                        }
                    }
                }
            }
        }
    }

    /**
     * The tracker keeps the observer until it is removed here, and until then it keeps calling
     * invalidate on this source.
     */
    fun removePagingObserver() {
        mHelper.removeListener(listener)
        mFitnessDatabase.invalidationTracker.removeObserver(mObserver)
    }
}
