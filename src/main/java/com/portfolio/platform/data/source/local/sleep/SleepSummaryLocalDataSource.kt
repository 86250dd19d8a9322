/*
 * Serves SleepSummary pages from the local sleep database, keyed by date and moving backward in
 * time, and fills days with no stored data with placeholder summaries. loadInitial and loadAfter
 * answer from the database at once, then start a background PagingRequestHelper request that
 * downloads missing summaries and sessions for a range of weeks. The database invalidation
 * observer registered in init ties the two halves together: when the download writes to the sleep
 * tables, this source is invalidated and the pager reloads. loadAfter queues its download ranges
 * in mRequestAfterQueue, and successful or empty downloads remove the head of that queue.
 */
package com.portfolio.platform.data.source.local.sleep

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
import com.solrerio.createStatusLiveData
import com.solrerio.Resource
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.SleepSummary
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * Page keys are dates; each page ends at an older date than the one before. The key Calendar is
 * shared and is mutated by loadAfter to hold the latest next key.
 */
class SleepSummaryLocalDataSource(private val mSleepSummariesRepository: SleepSummariesRepository,
                                  private val mSleepSessionsRepository: SleepSessionsRepository,
                                  private val mFitnessDataRepository: FitnessDataRepository,
                                  private val mSleepDao: SleepDao,
                                  private val mSleepDatabase: SleepDatabase, private val mCreatedDate: Date,
                                  appExecutors: DataLayerExecutors, private val listener: PagingRequestHelper.Listener,
                                  private val key: Calendar) : PageKeyedDataSource<Date, SleepSummary>() {

    /**
     * Runs requests on the disk IO executor; loadInitial and loadAfter start them through
     * runIfNotRunning under their own request types.
     */
    var mHelper: PagingRequestHelper = PagingRequestHelper(appExecutors.diskIO())
    /**
     * Status LiveData built from mHelper, exposing request progress and failures to observers.
     */
    var mNetworkState: LiveData<NetworkState> = mHelper.createStatusLiveData()
    /**
     * Calls invalidate() when the sleep_date or sleep_session tables change; removePagingObserver
     * must detach it.
     */
    private val mObserver: InvalidationTracker.Observer
    /**
     * Newest day of the next download range; stays at construction time until loadAfter sets it.
     */
    var mEndDate: Date = Date()
    /**
     * Oldest day of the current download range, set by calculateStartDate. Before that it equals
     * construction time, which is what loadInitial uses as the newest day of its page.
     */
    var mStartDate: Date = Date()
    /**
     * Pending (start, end) download ranges for AFTER requests, oldest request first. The list is
     * synchronized because the IO coroutine removes entries while the paging thread adds them.
     */
    private var mRequestAfterQueue: MutableList<Pair<Date, Date>>

    init {
        mRequestAfterQueue = Collections.synchronizedList(mutableListOf())
        mHelper.addListener(listener)
        mObserver = object : InvalidationTracker.Observer("sleep_date", "sleep_session") {
            override fun onInvalidated(tables: Set<String>) {
                invalidate()
            }
        }
        mSleepDatabase.getInvalidationTracker().addObserver(mObserver)
    }

    /**
     * The parameter shadows the field of the same name. Example: with mEndDate in week W, the time
     * is moved back 14 weeks and reset to midnight, and the start becomes the day after the end of
     * that week. A creation date later than that day wins instead.
     */
    private fun calculateStartDate(mCreatedDate: Date) {
        val cal = Calendar.getInstance()
        cal.time = mEndDate
        cal.add(Calendar.WEEK_OF_YEAR, -14)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val endOfWeek = DateHelper.getEndOfWeek(cal)
        endOfWeek.add(Calendar.DAY_OF_MONTH, 1)
        FLogger.INSTANCE.local.d(TAG, "calculateStartDate endDate=$mEndDate, startDate=${endOfWeek.time}")
        mStartDate = endOfWeek.time
        if (DateHelper.isAfterDay(mCreatedDate, mStartDate)) {
            mStartDate = mCreatedDate
        }
    }

    /**
     * Both responses must be SuccessResource to count as success. On failure the summaries error
     * is reported before the sessions error, so only one failure is recorded per request. The
     * message is taken from the throwable, then the server error's user message, then its message,
     * then an empty string.
     */
    internal fun combineData(type: PagingRequestHelper.RequestType, summariesResponse: RepoResult<JsonObject>, sessionsResponse: RepoResult<JsonObject>, helperCallback: PagingRequestHelper.Request.Callback) {
        if (summariesResponse is SuccessResource && sessionsResponse is SuccessResource) {
            if (type === PagingRequestHelper.RequestType.AFTER) {
                // remove current request
                synchronized(mRequestAfterQueue) {
                    // On success the finished range leaves the queue. A failed range stays at the
                    // head, so the next AFTER run retries it.
                    if (!mRequestAfterQueue.isEmpty()) {
                        mRequestAfterQueue.removeAt(0)
                    }
                }
            }
            helperCallback.recordSuccess()
        } else {
            if (summariesResponse is Failure) {
                val failure = summariesResponse
                if (failure.throwable != null) {
                    helperCallback.recordFailure(failure.throwable)
                    return
                } else {
                    val error = failure.serverError
                    if (error != null) {
                        var userMessage = error.getUserMessage()
                        if (userMessage == null) {
                            userMessage = error.getMessage()
                        }
                        if (userMessage == null) {
                            userMessage = ""
                        }
                        helperCallback.recordFailure(Throwable(userMessage))
                        return
                    } else {
                        helperCallback.recordFailure(Throwable(""))
                    }
                }
            } else if (sessionsResponse is Failure) {
                val failure = sessionsResponse
                if (failure.throwable != null) {
                    helperCallback.recordFailure(failure.throwable)
                } else {
                    val error = failure.serverError
                    if (error != null) {
                        var userMessage = error.getUserMessage()
                        if (userMessage == null) {
                            userMessage = error.getMessage()
                        }
                        if (userMessage == null) {
                            userMessage = ""
                        }
                        helperCallback.recordFailure(Throwable(userMessage))
                    } else {
                        helperCallback.recordFailure(Throwable(""))
                    }
                }
            }
        }
    }

    /**
     * Returns data from the database at once, with no previous key and key.time as the next key,
     * then schedules the first download in the background.
     */
    override fun loadInitial(params: LoadInitialParams<Date>, callback: LoadInitialCallback<Date, SleepSummary>) {
        FLogger.INSTANCE.local.d(TAG, "loadInitial - createdDate=$mCreatedDate, key.time=${key.time}")
        val startDate = mStartDate
        val endDate = key.time
        // Gets the oldest day of the page: the creation date if the key falls on it, otherwise the
        // day after the key, so this page does not overlap the page loadAfter returns for that
        // key.
        val startQueryDate = if (DateHelper.isSameDate(mCreatedDate, endDate)) {
            mCreatedDate
        } else {
            DateHelper.getNextDay(endDate)
        }
        FLogger.INSTANCE.local.d(TAG, "loadInitial - nextKey=${key.time}, startQueryDate=$startQueryDate, endQueryDate=$startDate")
        callback.onResult(getDataInDatabase(startQueryDate, startDate), null, key.time)
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL,
                object : PagingRequestHelper.Request {
                    override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                        // The range is worked out inside the request, so it only changes when the
                        // INITIAL request actually runs.
                        calculateStartDate(mCreatedDate)
                        loadData(PagingRequestHelper.RequestType.INITIAL, mStartDate, mEndDate, helperCallback)
                    }
                })
    }

    /**
     * The body is empty, so the list only grows toward older dates.
     */
    override fun loadBefore(params: LoadParams<Date>, callback: LoadCallback<Date, SleepSummary>) {

    }

    /**
     * Stops paging once the key is on or before the creation date.
     */
    override fun loadAfter(params: LoadParams<Date>, callback: LoadCallback<Date, SleepSummary>) {
        FLogger.INSTANCE.local.d(TAG, "loadAfter - createdDate=$mCreatedDate, param.key=${params.key}")
        if (DateHelper.isAfterDay(params.key, mCreatedDate)) {
            val endQueryDate = params.key
            // The next key is 7 weeks older, so each page covers about seven weeks, from
            // endQueryDate back to the day after nextKey.
            val nextKey = calculateNextKey(params.key, mCreatedDate)
            key.time = nextKey
            val startQueryDate = if (DateHelper.isSameDate(mCreatedDate, nextKey)) {
                mCreatedDate
            } else {
                DateHelper.getNextDay(nextKey)
            }
            FLogger.INSTANCE.local.d(TAG, "loadAfter - nextKey=$nextKey, startQueryDate=$startQueryDate, endQueryDate=$endQueryDate")
            callback.onResult(getDataInDatabase(startQueryDate, endQueryDate), key.time)
            // A download starts only when this page reaches older than the range already
            // requested. The new range is the 14-week window ending at this page's key.
            if (DateHelper.isAfterDay(mStartDate, endQueryDate)) {
                mEndDate = endQueryDate
                calculateStartDate(mCreatedDate)
                FLogger.INSTANCE.local.d(TAG, "loadAfter startDate=$mStartDate, endDate=$mEndDate")
                mRequestAfterQueue.add(Pair(mStartDate, mEndDate))
                mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER,
                        object : PagingRequestHelper.Request {
                            override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                                // Takes the head of the queue rather than the range just added.
                                // This way a range left behind by a failed request is retried
                                // first.
                                val pair = mRequestAfterQueue.first()
                                loadData(PagingRequestHelper.RequestType.AFTER, pair.first, pair.second, helperCallback)
                            }
                        }
                )
            }
        }
    }

    /**
     * Fitness data for the range decides which part, if any, still needs downloading. A null
     * result means nothing is missing and the request succeeds at once.
     */
    private fun loadData(type: PagingRequestHelper.RequestType, startDate: Date,
                         endDate: Date, helperCallback: PagingRequestHelper.Request.Callback): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            FLogger.INSTANCE.local.d(TAG, "loadData start=$startDate, end=$endDate")
            val data = mFitnessDataRepository.getFitnessData(startDate, endDate)
            val downloadingDate = calculateRangeDownload(data, startDate, endDate)
            if (downloadingDate == null) {
                if (type === PagingRequestHelper.RequestType.AFTER && mRequestAfterQueue.isNotEmpty()) {
                    mRequestAfterQueue.removeAt(0)
                }
                helperCallback.recordSuccess()
                return@launch
            }
            val downloadingStartDate = downloadingDate.first
            val downloadingEndDate = downloadingDate.second
            // Summaries and sessions are fetched at the same time on the IO scope. combineData
            // only runs after both have finished.
            val sleepSummariesRequest = async {
                mSleepSummariesRepository.fetchSleepSummaries(downloadingStartDate, downloadingEndDate)
            }
            val sleepSessionsRequest = async {
                mSleepSessionsRepository.fetchSleepSessions(downloadingStartDate, downloadingEndDate)
            }

            val summariesResponse = sleepSummariesRequest.await()
            val sessionsResponse = sleepSessionsRequest.await()

            combineData(type, summariesResponse, sessionsResponse, helperCallback)
        }
    }

    /**
     * Loads the summaries from the database, filling days without data with dummy summaries
     */
    private fun getDataInDatabase(startDate: Date, endDate: Date): MutableList<SleepSummary> {
        FLogger.INSTANCE.local.d(TAG, "getDataInDatabase - startDate=$startDate, endDate=$endDate")
        // Clamps the query start so that a start later than endDate still produces a valid range.
        val startQueryDate = if (DateHelper.isAfterDay(startDate, endDate)) {
            endDate
        } else {
            startDate
        }
        val summaries = mSleepDao.getSleepSummariesDesc(startQueryDate, endDate)
        val result = mutableListOf<SleepSummary>()

        val calculatedSummary = calculateSummaries(summaries)
        val lastSleepDay = mSleepDao.getLastSleepDay()
        // When the DAO has no sleep day, the fill stops at startDate.
        val lastDate = lastSleepDay?.date ?: startDate

        val sleeps = mutableListOf<SleepSummary>()
        sleeps.addAll(calculatedSummary)
        // Supplies the goal minutes for placeholder days: the stored summary for endDate, or a new
        // one using the nearest goal on or before that date.
        val summaryParent = mSleepDao.getSleepSummary(endDate) ?: SleepSummary(
                MFSleepDay(endDate,
                        mSleepDao.getNearestSleepGoalFromDate(endDate),
                        0,
                        SleepDistribution(), DateTime.now(), DateTime.now()))
        // Filling stops at whichever is later, startDate or lastDate.
        val startDateToFill = if (DateHelper.isAfterDay(startDate, lastDate)) {
            startDate
        } else {
            lastDate
        }
        FLogger.INSTANCE.local.d(TAG, "getDataInDatabase - summaries.size=${calculatedSummary.size}, summaryParent=${summaryParent}, lastDate=$lastDate, startDateToFill=$startDateToFill")
        var currentDate = endDate
        // Walks day by day from endDate back to startDateToFill, inclusive. Example: for days D,
        // D-1 and D-2 with a summary stored only for D-1, the result is placeholder D, stored D-1,
        // placeholder D-2.
        while (DateHelper.isOnOrAfterDay(currentDate, startDateToFill)) {
            val sleepSummary = sleeps.firstOrNull {
                DateHelper.isSameDate(it.date, currentDate)
            }
            if (sleepSummary == null) {
                result.add(dummySummary(summaryParent, currentDate))
            } else {
                result.add(sleepSummary)
                // Removing the match keeps the next lookups searching a smaller list.
                sleeps.remove(sleepSummary)
            }
            currentDate = DateHelper.getPrevDate(currentDate)
        }
        // When the newest entry is today, a copy of it is put at index 0, so today's entry appears
        // twice in the page.
        if (!result.isEmpty()) {
            var first = result.first()
            val isToday = DateHelper.isToday(first.date)
            if (isToday) {
                first = SleepSummary(first.sleepDay, first.sleepSessions)
                result.add(0, first)
            }
        }
        return result
    }

    /**
     * Stores each week's average sleep on the most recent day of that week
     */
    private fun calculateSummaries(summaries: List<SleepSummary>): List<SleepSummary> {
        // Expects the newest summary first. The averages are written into the given summaries'
        // sleep days, and the same list is returned.
        if (!summaries.isEmpty()) {
            val firstWeekValueAverage = summaries.last()
            val cal1st = Calendar.getInstance()
            cal1st.time = firstWeekValueAverage.date
            var totalSleepMinutesOfWeek = 0
            // When the oldest summary's week started before it, sleep from the week's start to the
            // day before is fetched. That total is added to the oldest week's sum but not to its
            // day count.
            if (cal1st.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                val firstSundayOfWeek = DateHelper.getStartOfWeek(cal1st.time)
                // up to the day before the oldest summary
                cal1st.add(Calendar.DATE, -1)
                totalSleepMinutesOfWeek = mSleepDao.getTotalSleep(firstSundayOfWeek.time, cal1st.time)
            }
            var lastAverageSleep = 0.0
            var countLastWeek = 0
            var lastWeekIndex = 0
            val lastWeekValueAverage = summaries.first()
            val cal2nd = Calendar.getInstance()
            cal2nd.time = lastWeekValueAverage.date
            // last day of the week before the newest summary's week
            val lastSundayOfWeek = DateHelper.getStartOfWeek(cal2nd.time)
            lastSundayOfWeek.add(Calendar.DATE, -1)

            val iterator = summaries.withIndex().iterator()
            while (iterator.hasNext()) {
                val (index, summary) = iterator.next()
                // Reaching a summary on or before the boundary closes the current week. Its
                // average is stored on that week's newest summary, found at lastWeekIndex.
                if (!DateHelper.isAfterDay(summary.date, lastSundayOfWeek.time)) {
                    // Days with 0 minutes add nothing to the count. Example: 420, 0 and 360 give
                    // 780 over 2, which is 390. With one or no counted days, the plain total is
                    // stored.
                    summaries[lastWeekIndex].sleepDay?.averageSleepOfWeek = if (countLastWeek > 1) {
                        lastAverageSleep / countLastWeek
                    } else {
                        lastAverageSleep
                    }
                    lastAverageSleep = 0.0
                    countLastWeek = 0
                    // Jumps back one or more weeks, so weeks with no summaries are skipped.
                    while (!DateHelper.isAfterDay(summary.date, lastSundayOfWeek.time)) {
                        lastSundayOfWeek.add(Calendar.DATE, -7)
                    }
                    lastWeekIndex = index
                }
                lastAverageSleep += summary.sleepDay?.sleepMinutes ?: 0
                if (summary.sleepDay?.sleepMinutes ?: 0 > 0) {
                    countLastWeek++
                }
                // The earlier-days total joins only the oldest week, on the last index.
                if (index == summaries.size - 1) {
                    lastAverageSleep += totalSleepMinutesOfWeek
                }
            }
            // Closes the oldest week, which the loop never closes itself.
            summaries[lastWeekIndex].sleepDay?.averageSleepOfWeek = if (countLastWeek > 1) {
                lastAverageSleep / countLastWeek
            } else {
                lastAverageSleep
            }
        }
        FLogger.INSTANCE.local.d(TAG, "calculateSummaries summaries.size=${summaries.size}")
        return summaries
    }

    /**
     * Syncing the tracker first delivers any pending table invalidation before validity is
     * checked.
     */
    override fun isInvalid(): Boolean {
        mSleepDatabase.getInvalidationTracker().refreshVersionsSync()
        return super.isInvalid()
    }

    /**
     * generate dummy data
     */
    private fun dummySummary(summaryParent: SleepSummary, date: Date): SleepSummary {
        // Placeholder day with zero sleep minutes and an empty distribution, keeping the parent's
        // goal, or 0 if the parent has no sleep day.
        return SleepSummary(
                MFSleepDay(date, summaryParent.sleepDay?.goalMinutes ?: 0, 0, SleepDistribution(), DateTime.now(), DateTime.now())
        )
    }

    /**
     * Detaches the helper listener and the database observer, which the tracker would otherwise
     * keep holding.
     */
    fun removePagingObserver() {
        mHelper.removeListener(listener)
        mSleepDatabase.getInvalidationTracker().removeObserver(mObserver)
    }

    companion object {
        const val TAG = "SleepSummaryLocalDataSource"

        /**
         * Moves 7 weeks back and snaps to the end of that week, without clearing the time of day.
         * A creation date on a later day replaces the result.
         */
        fun calculateNextKey(date: Date, createdDate: Date): Date {
            FLogger.INSTANCE.local.d(TAG, "calculateNextKey")
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.WEEK_OF_YEAR, -7)
            val endOfWeek = DateHelper.getEndOfWeek(cal)
            if (DateHelper.isAfterDay(createdDate, endOfWeek.time)) {
                endOfWeek.time = createdDate
            }
            return endOfWeek.time
        }
    }
}
