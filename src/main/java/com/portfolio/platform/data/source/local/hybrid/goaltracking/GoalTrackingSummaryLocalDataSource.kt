package com.portfolio.platform.data.source.local.hybrid.goaltracking

import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.room.InvalidationTracker
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.createStatusLiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.goaltracking.GoalTrackingDataKt.calculateRangeDownload
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Date-keyed paged source whose pages run backward in time: each page is read from the local
 * repository, with placeholder summaries for missing days, and a network sync of the matching
 * range is started through the helper. Keys are day boundaries, and the Calendar key passed in is
 * updated as older pages load.
 */
class GoalTrackingSummaryLocalDataSource(
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mGoalTrackingDao: GoalTrackingDao,
    private val mGoalTrackingDatabase: GoalTrackingDatabase,
    private val mCreatedDate: Date,
    appExecutors: DataLayerExecutors,
    private val listener: PagingRequestHelper.Listener,
    private val key: Calendar) : PageKeyedDataSource<Date, GoalTrackingSummary>() {

    /**
     * Requests run on the network IO executor, and each load passes through runIfNotRunning with
     * its request type, INITIAL or AFTER.
     */
    var mHelper: PagingRequestHelper = PagingRequestHelper(appExecutors.networkIO())
    /**
     * Holds the construction time until calculateStartDate first runs, so the first page read by
     * loadInitial ends at that moment.
     */
    var mStartDate: Date = Date()
    /**
     * End of the range to sync; it stays at construction time until loadAfter moves it back to an
     * older page end.
     */
    var mEndDate: Date = Date()
    var mNetworkState: LiveData<NetworkState>
    /**
     * Ranges waiting for an AFTER sync, oldest first. The head is the range the next AFTER request
     * loads, and it is removed only by loadData, so access is synchronized on the list.
     */
    private val mRequestAfterQueue: MutableList<Pair<Date, Date>> = ArrayList()
    /**
     * Any change to the goalTrackingDay table invalidates this source, so the paging library
     * builds a new one over the fresh data.
     */
    private val mObserver: InvalidationTracker.Observer = object : InvalidationTracker.Observer("goalTrackingDay") {
        override fun onInvalidated(tables: MutableSet<String>) {
            invalidate()
        }
    }

    init {
        mNetworkState = mHelper.createStatusLiveData()
        mHelper.addListener(listener)
        // These registrations last until removePagingObserver is called.
        mGoalTrackingDatabase.invalidationTracker.addObserver(mObserver)
    }

    override fun isInvalid(): Boolean {
        // Flushing pending table changes first lets onInvalidated run before the check, so recent
        // writes are seen here.
        mGoalTrackingDatabase.invalidationTracker.refreshVersionsSync()
        return super.isInvalid()
    }

    /**
     * Works out which part of startDate..endDate still needs downloading from the pending data,
     * fetches only that, and reports the result to the helper callback. It runs in its own IO
     * scope, so the caller does not wait for it.
     */
    private fun loadData(requestType: PagingRequestHelper.RequestType, startDate: Date, endDate: Date, helperCallback: PagingRequestHelper.Request.Callback) = CoroutineScope(Dispatchers.IO).launch {
        FLogger.local.d(TAG, "loadData start=$startDate, end=$endDate")
        val pendingList = mGoalTrackingRepository.getPendingGoalTrackingDataList(startDate, endDate)
        val rangeDownload = calculateRangeDownload(pendingList, startDate, endDate)
        // A null range means nothing needs downloading. The AFTER head is still dequeued so that a
        // later AFTER request takes the next range.
        if (rangeDownload == null) {
            if (requestType == PagingRequestHelper.RequestType.AFTER) {
                synchronized(mRequestAfterQueue) {
                    if (mRequestAfterQueue.isNotEmpty()) {
                        mRequestAfterQueue.removeAt(0)
                    }
                }
            }
            helperCallback.recordSuccess()
            return@launch
        }
        // The download covers only the narrowed range, not the whole window that was asked for.
        val response = mGoalTrackingRepository.loadSummaries(rangeDownload.first, rangeDownload.second)
        if (response is SuccessResource) {
            synchronized(mRequestAfterQueue) {
                if (requestType == PagingRequestHelper.RequestType.AFTER && mRequestAfterQueue.isNotEmpty()) {
                    mRequestAfterQueue.removeAt(0)
                }
            }
            // Both success and failure are reported on the main thread after a download.
            withContext(Dispatchers.Main) {
                helperCallback.recordSuccess()
            }
        } else if (response is Failure) {
            withContext(Dispatchers.Main) {
                (response as? Failure)?.apply {
                    if (throwable != null) {
                        helperCallback.recordFailure(throwable)
                    } else {
                        serverError?.apply {
                            val errorMessage = userMessage ?: message ?: ""
                            helperCallback.recordFailure(Throwable(errorMessage))
                        } ?: helperCallback.recordFailure(Throwable(""))
                    }
                }
            }
        }
    }

    /**
     * The first page spans from the day after the key, or the creation day itself, up to
     * mStartDate, newest day first. It has no previous key, and key.time is the next key.
     */
    override fun loadInitial(params: LoadInitialParams<Date>, callback: LoadInitialCallback<Date, GoalTrackingSummary>) {
        FLogger.local.d(TAG, "loadInitial - createdDate=$mCreatedDate, key.time=${key.time}")
        val endQueryDate = mStartDate
        // loadAfter stops once the key reaches the creation day, so that day must be included here
        // or it would never appear.
        val tempStartDate = if (DateHelper.isSameDate(mCreatedDate, key.time)) {
            mCreatedDate
        } else {
            DateHelper.getNextDay(key.time)
        }
        FLogger.local.d(TAG, "loadInitial - nextKey=${key.time}, startQueryDate=$tempStartDate, endQueryDate=$endQueryDate")
        callback.onResult(getDataInDatabase(tempStartDate, endQueryDate), null, key.time)

        // Local data is delivered first. The sync window then ends at mEndDate and reaches 14
        // weeks back, but never before the creation day.
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            calculateStartDate(mCreatedDate)
            loadData(PagingRequestHelper.RequestType.INITIAL, mStartDate, mEndDate, it)
        }
    }

    /**
     * Pages only move toward older dates through loadAfter.
     */
    override fun loadBefore(params: LoadParams<Date>, callback: LoadCallback<Date, GoalTrackingSummary>) {

    }

    override fun loadAfter(params: LoadParams<Date>, callback: LoadCallback<Date, GoalTrackingSummary>) {
        FLogger.local.d(TAG, "loadAfter - createdDate=$mCreatedDate, param.key=${params.key}")
        // No more pages are loaded once the key is on or before the creation day.
        if (DateHelper.isAfterDay(params.key, mCreatedDate)) {
            val endQueryDate = params.key
            // The new page ends on the key day and goes back to the end of the week seven weeks
            // earlier, clamped to the creation day. Writing it into key keeps the caller's
            // Calendar at the oldest boundary loaded.
            val nextKey = calculateNextKey(params.key, mCreatedDate)
            key.time = nextKey
            val startQueryDate = if (DateHelper.isSameDate(mCreatedDate, nextKey)) {
                mCreatedDate
            } else {
                DateHelper.getNextDay(nextKey)
            }
            FLogger.local.d(TAG, "loadAfter - nextKey=$nextKey, startQueryDate=$startQueryDate, endQueryDate=$endQueryDate")
            callback.onResult(getDataInDatabase(startQueryDate, endQueryDate), nextKey)

            // A sync is queued only when this page reaches older than the synced window. The new
            // window then ends at this page's end and reaches back about 14 weeks.
            if (DateHelper.isAfterDay(mStartDate, endQueryDate)) {
                mEndDate = endQueryDate
                calculateStartDate(mCreatedDate)
                FLogger.local.d(TAG, "loadAfter startDate=$mStartDate, endDate=$mEndDate")
                synchronized(mRequestAfterQueue) {
                    mRequestAfterQueue.add(Pair(mStartDate, mEndDate))
                }
                // If an AFTER request is already running this block does not run, and the range
                // stays queued. Whichever request runs next always takes the oldest queued range.
                mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                    val currentPair = synchronized(mRequestAfterQueue) { mRequestAfterQueue.first() }
                    loadData(PagingRequestHelper.RequestType.AFTER, currentPair.first, currentPair.second, it)
                }
            }
        }
    }

    /**
     * The parameter shadows the field. The result is mEndDate minus 14 weeks, set to midnight,
     * moved to the end of that week, then one day later. If the creation date passed in is after
     * that day, it is used instead.
     */
    private fun calculateStartDate(mStartDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = mEndDate
        calendar.add(Calendar.WEEK_OF_YEAR, -14)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val endWeekCalendar = DateHelper.getEndOfWeek(calendar)
        endWeekCalendar.add(Calendar.DATE, 1)
        FLogger.local.d(TAG, "calculateStartDate endDate=$mEndDate, startDate=${endWeekCalendar.time}")
        this.mStartDate = endWeekCalendar.time
        if (DateHelper.isAfterDay(mStartDate, this.mStartDate)) {
            this.mStartDate = mStartDate
        }
    }

    /**
     * Builds one entry per day from endDateInput back to startDate, newest first. Stored summaries
     * are matched by walking from the last element backward, so they must be ascending by date.
     * For example, start Mon, end Wed and stored [Mon, Wed] gives [Wed, placeholder Tue, Mon].
     */
    private fun getDataInDatabase(startDate: Date, endDateInput: Date): MutableList<GoalTrackingSummary> {
        FLogger.local.d(TAG, "getDataInDatabase - startDate=$startDate, endDate=$endDateInput")
        val summaries = mGoalTrackingRepository.getGoalTrackingSummaries(startDate, endDateInput)
        val resultDataList: MutableList<GoalTrackingSummary> = mutableListOf()
        var index = summaries.size - 1
        FLogger.local.d(TAG, "getDataInDatabase - summaries.size=${summaries.size}, " +
                "startDate=$startDate, endDateToFill=$endDateInput")
        var endDateToFill = endDateInput
        // A start after the end leaves the list empty, and the later steps skip an empty list.
        while (DateHelper.isOnOrAfterDay(endDateToFill, startDate)) {
            if (index >= 0 && DateHelper.isSameDate(summaries[index].date, endDateToFill)) {
                resultDataList.add(summaries[index])
                index--
            } else {
                resultDataList.add(dummySummary(endDateToFill))
            }
            endDateToFill = DateHelper.getPrevDate(endDateToFill)
        }
        calculateSummaries(resultDataList)
        // When the newest day is today, a copy of its summary is put in front, so today's entry
        // appears twice at the start.
        if (resultDataList.isNotEmpty()) {
            val mostRecentSummary = resultDataList.first()
            val isToday = DateHelper.isToday(mostRecentSummary.date)
            if (isToday) {
                resultDataList.add(0, mostRecentSummary.copy(
                        date = mostRecentSummary.date,
                        totalTracked = mostRecentSummary.totalTracked,
                        goalTarget = mostRecentSummary.goalTarget
                ))
            }
        }
        return resultDataList
    }

    /**
     * Expects summaries newest first. It stores each calendar week's total of tracked values and
     * targets on that week's newest entry. A week is closed when the loop reaches
     * tempCheckingDate, the day before the current week's start, and that date then moves back
     * seven days.
     */
    private fun calculateSummaries(summaries: MutableList<GoalTrackingSummary>): MutableList<GoalTrackingSummary> {
        if (summaries.isNotEmpty()) {
            var totalValueOfWeek = 0
            var totalTargetOfWeek = 0
            var tempLastWeekValue = 0
            var tempLastWeekTarget = 0
            // Get last week value/target
            val lastItem = summaries.last()
            val lastCalendar = Calendar.getInstance()
            lastCalendar.time = lastItem.date
            // The oldest entry may fall in the middle of a week. The days of that week before it
            // are read from the DAO and added to the final week's total. When the oldest day is a
            // Sunday, nothing earlier is fetched.
            if (lastCalendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                val lastStartWeek = DateHelper.getStartOfWeek(lastCalendar.time)
                lastCalendar.add(Calendar.DAY_OF_MONTH, -1)
                val pairValues = mGoalTrackingDao.getGoalTrackingValueAndTarget(lastStartWeek.time, lastCalendar.time)
                tempLastWeekValue = pairValues.values
                tempLastWeekTarget = pairValues.targets
            }

            val calendar = Calendar.getInstance()
            val firstItem = summaries.first()
            calendar.time = firstItem.date
            val tempCheckingDate = DateHelper.getStartOfWeek(calendar.time)
            tempCheckingDate.add(Calendar.DAY_OF_MONTH, -1)

            // Index of the item that receives the totals of the week being summed
            var weekIndex = 0
            for ((index, summary) in summaries.withIndex()) {
                if (DateHelper.isSameDate(summary.date, tempCheckingDate.time)) {
                    // weekIndex still points at the newest entry of the week just finished, so its
                    // totals are written there before moving on.
                    summaries[weekIndex].totalValueOfWeek = totalValueOfWeek
                    summaries[weekIndex].totalTargetOfWeek = totalTargetOfWeek
                    tempCheckingDate.add(Calendar.DAY_OF_MONTH, -7)
                    weekIndex = index
                    totalValueOfWeek = 0
                    totalTargetOfWeek = 0
                }
                totalValueOfWeek += summary.totalTracked
                totalTargetOfWeek += summary.goalTarget
                if (index == summaries.size - 1) {
                    totalValueOfWeek += tempLastWeekValue
                    totalTargetOfWeek += tempLastWeekTarget
                }
            }
            // The last week's totals, which include the earlier-day values, are written after the
            // loop ends.
            summaries[weekIndex].totalValueOfWeek = totalValueOfWeek
            summaries[weekIndex].totalTargetOfWeek = totalTargetOfWeek
            FLogger.local.d(TAG, "calculateSummaries summaries.size=${summaries.size}")
            return summaries
        }
        return summaries
    }

    /**
     * A placeholder has zero tracked and the nearest stored target for that date, with both
     * timestamps set to now.
     */
    private fun dummySummary(date: Date): GoalTrackingSummary {
        val lastTarget = mGoalTrackingDao.getNearestGoalTrackingTargetFromDate(date)
        return GoalTrackingSummary(date, 0, lastTarget, Date().time, Date().time)
    }

    /**
     * Undoes the listener and observer registrations made in init.
     */
    fun removePagingObserver() {
        mHelper.removeListener(listener)
        mGoalTrackingDatabase.invalidationTracker.removeObserver(mObserver)
    }

    companion object {
        const val TAG = "GoalTrackingSummaryLocalDataSource"

        /**
         * Moves the date back 7 weeks and takes the end of that week, never going earlier than
         * createdDate. For example, with a date 7 weeks after the creation day's week, the result
         * is the creation date itself.
         */
        fun calculateNextKey(date: Date, createdDate: Date): Date {
            FLogger.local.d(TAG, "calculateNextKey")
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.WEEK_OF_YEAR, -7)
            val endWeek = DateHelper.getEndOfWeek(calendar)
            if (DateHelper.isAfterDay(createdDate, endWeek.time)) {
                endWeek.time = createdDate
            }
            return endWeek.time
        }
    }
}
