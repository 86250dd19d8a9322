/*
 * Pages daily heart rate summaries backwards in time from a shared Calendar key down to
 * mCreatedDate. Each page is read from the local DAO, and days with no stored row are filled with
 * placeholder entries. loadInitial and loadAfter each return a database page first and then hand a
 * network refresh to PagingRequestHelper, whose loadData coroutine downloads the needed range
 * through the repositories. The download window is kept in mStartDate and mEndDate, and ranges
 * from loadAfter pass through mRequestAfterQueue, which is locked on itself. A Room observer on
 * the summary table invalidates the source whenever that table changes, so callers should call
 * removePagingObserver once they are done with it.
 */
package com.portfolio.platform.data.source.local.diana.heartrate

import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.room.InvalidationTracker
import com.solrerio.DataLayerExecutors
import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.createStatusLiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * key is shared with the caller: loadAfter writes each new page key into it, and loadInitial reads
 * it back as the lower bound of the first page.
 */
class HeartRateSummaryLocalDataSource(
    private val mSummariesRepository: HeartRateSummaryRepository,
    private val mFitnessDataRepository: FitnessDataRepository,
    private val mHeartRateSummaryDao: HeartRateDailySummaryDao,
    private val mFitnessDatabase: FitnessDatabase,
    private val mCreatedDate: Date,
    appExecutors: DataLayerExecutors,
    private val listener: PagingRequestHelper.Listener,
    private val key: Calendar
) : PageKeyedDataSource<Date, DailyHeartRateSummary>() {
    var mHelper: PagingRequestHelper = PagingRequestHelper(appExecutors.networkIO())
    var mNetworkState: LiveData<NetworkState>
    /**
     * Both fields start at the construction time; mEndDate is the newest day and mStartDate the
     * oldest day of the range last sent to the network.
     */
    var mStartDate = Date()
    var mEndDate = Date()
    /**
     * Ranges queued by loadAfter. An AFTER request downloads the last entry, and every successful
     * download removes the first one. The list is always accessed under synchronized on itself,
     * because loadAfter and the IO coroutine touch it from different threads.
     */
    private val mRequestAfterQueue: MutableList<Pair<Date, Date>> = mutableListOf()

    companion object {
        internal val TAG: String = HeartRateSummaryLocalDataSource::class.java.simpleName

        // Steps seven weeks back from date and snaps to the end of that week, but never earlier
        // than createdDate. The result is both the next page key and the exclusive lower bound of
        // the current page: a key on day D gives the end of the week containing D minus 49 days,
        // unless createdDate is later.
        fun calculateNextKey(date: Date, createdDate: Date): Date {
            FLogger.local.d(TAG, "calculateNextKey")
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.WEEK_OF_YEAR, -7)
            val nextKey = BaseDateHelper.getEndOfWeek(calendar).time
            return if (BaseDateHelper.isAfterDay(createdDate, nextKey)) createdDate else nextKey
        }
    }

    /**
     * Invalidates this data source whenever the daily heart rate summary table changes.
     */
    private val mObserver: InvalidationTracker.Observer = object : InvalidationTracker.Observer("daily_heart_rate_summary") {
        override fun onInvalidated(tables: MutableSet<String>) {
            invalidate()
        }
    }

    /**
     * The status LiveData is built from the helper before the listener is attached. The observer
     * stays registered with the database until removePagingObserver is called.
     */
    init {
        mNetworkState = mHelper.createStatusLiveData()
        mHelper.addListener(listener)
        // listen database
        mFitnessDatabase.invalidationTracker.addObserver(mObserver)
    }

    /**
     * The parameter shadows the field, so this.mStartDate is the field. It becomes the day after
     * the end of the week 14 weeks before mEndDate, with hour, minute, second and millisecond
     * cleared, but never earlier than the given date.
     */
    private fun calculateStartDate(mStartDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = mEndDate
        calendar.add(Calendar.WEEK_OF_YEAR, -14)
        calendar.set(Calendar.HOUR, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val calendarEndWeek = BaseDateHelper.getEndOfWeek(calendar)
        calendarEndWeek.add(Calendar.DATE, 1)
        FLogger.local.d(TAG, "calculateStartDate endDate=$mEndDate, startDate=${calendarEndWeek.time}")
        this.mStartDate = calendarEndWeek.time
        if (BaseDateHelper.isAfterDay(mStartDate, this.mStartDate)) {
            this.mStartDate = mStartDate
        }
    }

    private fun getDataInDatabase(startDate: Date, endDate: Date): MutableList<DailyHeartRateSummary> {
        FLogger.local.d(TAG, "getDataInDatabase - startDate=$startDate, endDate=$endDate")
        var startQueryDate = startDate
        // A reversed range is narrowed to endDate alone, so the DAO never receives a start later
        // than its end.
        if (BaseDateHelper.isAfterDay(startDate, endDate)) {
            startQueryDate = endDate
        }
        var summaries: MutableList<DailyHeartRateSummary> = ArrayList()
        summaries.addAll(calculateSummaries(mHeartRateSummaryDao.getDailyHeartRateSummariesDesc(startQueryDate, endDate)))
        val dataInDbSummaries: MutableList<DailyHeartRateSummary> = mutableListOf()
        // fill gap missing date
        var date = mHeartRateSummaryDao.getLastDate() ?: startDate
        val rawSummaries: MutableList<DailyHeartRateSummary> = mutableListOf()
        rawSummaries.addAll(summaries)
        // Filling stops at the later of startDate and that last date. If that day is after
        // endDate, the loop never runs and the page is empty.
        var startDateToFill = startDate
        if (!BaseDateHelper.isAfterDay(startDateToFill, date)) {
            startDateToFill = date
        }
        FLogger.local.d(TAG, "getDataInDatabase - summaries.size=${summaries.size}, lastDate=$date, startDateToFill=$startDateToFill")
        var currentDate = endDate
        // Walks one day at a time from endDate downwards, so the page is newest first with exactly
        // one entry per day, either the stored row or a placeholder.
        while (BaseDateHelper.isOnOrAfterDay(currentDate, startDateToFill)) {
            val summary = rawSummaries.firstOrNull { BaseDateHelper.isSameDate(it.date, currentDate) }
            if (summary == null) {
                dataInDbSummaries.add(dummySummary(currentDate))
            } else {
                dataInDbSummaries.add(summary)
                rawSummaries.remove(summary)
            }
            currentDate = BaseDateHelper.getPreviousDay(currentDate)
        }
        // When the newest entry is today, an extra entry built from it is put in front, so today's
        // summary appears twice at the head of the page.
        if (!dataInDbSummaries.isEmpty()) {
            val latestSummary = dataInDbSummaries.first()
            val now = BaseDateHelper.isSameDayAsNow(latestSummary.date)
            if (now) {
                dataInDbSummaries.add(0, DailyHeartRateSummary(latestSummary))
            }
        }
        return dataInDbSummaries
    }

    /**
     * Left empty: the first page already starts at the newest day, so the list only grows toward
     * older dates.
     */
    override fun loadBefore(params: LoadParams<Date>, callback: LoadCallback<Date, DailyHeartRateSummary>) {
    }

    override fun loadAfter(params: LoadParams<Date>, callback: LoadCallback<Date, DailyHeartRateSummary>) {
        FLogger.local.d(TAG, "loadAfter - createdDate=$mCreatedDate, param.key=${params.key}")
        // Keys on or before mCreatedDate load nothing further.
        if (BaseDateHelper.isAfterDay(params.key, mCreatedDate)) {
            val endDate = params.key
            val nextKey = calculateNextKey(params.key, mCreatedDate)
            // Stores the new key in the shared Calendar so that loadInitial can read it back.
            key.time = nextKey
            // The page covers the day after nextKey through endDate, so consecutive pages never
            // overlap. Only when nextKey was clamped to mCreatedDate is that day itself included.
            val startQueryDate = if (BaseDateHelper.isSameDate(mCreatedDate, nextKey)) {
                mCreatedDate
            } else {
                BaseDateHelper.getNextDay(nextKey)
            }
            FLogger.local.d(TAG, "loadAfter - nextKey=$nextKey, startQueryDate=$startQueryDate, endQueryDate=$endDate")
            callback.onResult(getDataInDatabase(startQueryDate, endDate), nextKey)
            // update info
            if (BaseDateHelper.isAfterDay(mStartDate, endDate)) {
                mEndDate = endDate
                calculateStartDate(mCreatedDate)
                FLogger.local.d(TAG, "loadAfter startDate=$mStartDate, endDate=$mEndDate")
                synchronized(mRequestAfterQueue) {
                    mRequestAfterQueue.add(Pair(mStartDate, mEndDate))
                }
                mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, object : PagingRequestHelper.Request {
                    override fun run(callback: PagingRequestHelper.Request.Callback) {
                        // Reads the newest queued range at run time rather than one captured when
                        // queued, so a request that starts after several pages downloads only the
                        // latest range.
                        val pair = synchronized(mRequestAfterQueue) { mRequestAfterQueue.last() }
                        loadData(pair.first, pair.second, callback)
                    }
                })
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Date>, callback: LoadInitialCallback<Date, DailyHeartRateSummary>) {
        // calculate bound
        FLogger.local.d(TAG, "loadInitial - createdDate=$mCreatedDate, key.time=${key.time}")
        // The first page ends at mStartDate, which is read before the INITIAL request below
        // recalculates it.
        val endDate = mStartDate
        // Uses the same lower-bound rule as loadAfter, with the key the caller left in the shared
        // Calendar.
        val startQueryDate = if (BaseDateHelper.isSameDate(mCreatedDate, key.time)) mCreatedDate else BaseDateHelper.getNextDay(key.time)
        FLogger.local.d(TAG, "loadInitial - nextKey=${key.time}, startQueryDate=$startQueryDate, endQueryDate=$endDate")
        // No previous key is given, because loadBefore never loads anything.
        callback.onResult(getDataInDatabase(startQueryDate, endDate), null, key.time)
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
            override fun run(callback: PagingRequestHelper.Request.Callback) {
                calculateStartDate(mCreatedDate)
                loadData(mStartDate, mEndDate, callback)
            }
        })
    }

    private fun loadData(startDate: Date, endDate: Date, helperCallback: PagingRequestHelper.Request.Callback): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            FLogger.local.d(TAG, "loadData start=$startDate, end=$endDate")
            val fitnessData = mFitnessDataRepository.getFitnessData(startDate, endDate)
            // A null range means the stored fitness data needs no download, and this counts as
            // success.
            val downloadingDate = calculateRangeDownload(fitnessData, startDate, endDate)
            if (downloadingDate == null) {
                helperCallback.recordSuccess()
                return@launch
            }
            val repoResponse = mSummariesRepository.loadSummaries(downloadingDate.first, downloadingDate.second)
            // A null response reports neither success nor failure to the helper.
            repoResponse?.let {
                if (it is SuccessResource<*>) {
                    synchronized(mRequestAfterQueue) {
                        if (!mRequestAfterQueue.isEmpty()) {
                            // Any success, whether INITIAL or AFTER, removes the oldest queued
                            // range.
                            mRequestAfterQueue.removeAt(0)
                        }
                    }
                    helperCallback.recordSuccess()
                } else if (it is Failure) {
                    // The failure message is chosen in this order: the throwable itself, then the
                    // server's user message, then its message, then an empty string.
                    val throwable = it.throwable
                    val serverError = it.serverError
                    if (throwable != null) {
                        helperCallback.recordFailure(throwable)
                    } else if (serverError != null) {
                        val userMessage = serverError.getUserMessage() ?: (serverError.message
                            ?: "")
                        helperCallback.recordFailure(Throwable(userMessage))
                    } else {
                        helperCallback.recordFailure(Throwable(""))
                    }
                }
            }
        }
    }

    /**
     * Asks Room to check for table changes in the background, so a pending change can fire
     * mObserver and invalidate this source later. The returned flag reflects only what is known
     * now.
     */
    override fun isInvalid(): Boolean {
        mFitnessDatabase.invalidationTracker.refreshVersionsAsync()
        return super.isInvalid()
    }

    /**
     * Undoes both registrations made in init. Without this call, the helper keeps the listener and
     * the tracker keeps mObserver, which refers to this source.
     */
    fun removePagingObserver() {
        mHelper.removeListener(listener)
        mFitnessDatabase.invalidationTracker.removeObserver(mObserver)
    }

    private fun dummySummary(date: Date): DailyHeartRateSummary {
        // Placeholder for a day with no stored row: zero values, current timestamps and a null
        // final argument.
        val result = DailyHeartRateSummary(0f, date, System.currentTimeMillis(), System.currentTimeMillis(), 0, 0, 0, null)
        result.createdAt = System.currentTimeMillis()
        result.updatedAt = System.currentTimeMillis()
        return result
    }

    /**
     * Groups the newest-first list into weeks and stores, on the newest entry of each week, the
     * integer average of that week's positive resting values. Entries are changed in place and the
     * same list is returned; an empty list is returned untouched.
     */
    private fun calculateSummaries(summaries: List<DailyHeartRateSummary>): List<DailyHeartRateSummary> {
        summaries.let { list ->
            if (!list.isEmpty()) {
                val lastDay: DailyHeartRateSummary = list.first()
                val calendar = Calendar.getInstance()
                calendar.time = lastDay.date
                var lastDayRestingInMinuteOfWeek = if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) 0 else lastDay.resting?.value
                    ?: 0
                val lastSummary = list.first()
                var minuteOfWeek = 0
                var restingDayCount = 0
                var totalOfRestingMinuteInWeek = 0
                val nextDate = Calendar.getInstance()
                nextDate.time = lastSummary.date
                // calendar becomes the day before the newest entry's week starts, so any entry on
                // or before it belongs to an older week.
                calendar.time = BaseDateHelper.getStartOfWeekOf(nextDate.time).time
                calendar.add(Calendar.DATE, -1)
                list.forEachIndexed { index, current ->
                    if (!BaseDateHelper.isAfterDay(current.date, calendar.time)) {
                        // Closes the previous week by putting its average on its newest entry; a
                        // zero count is divided as 1, so a week with no positive values gets 0.
                        // For example, resting values 60, 0 and 64 give 124 / 2 = 62.
                        list[minuteOfWeek].avgRestingHeartRateOfWeek = totalOfRestingMinuteInWeek / (if (restingDayCount > 0) restingDayCount else 1)
                        minuteOfWeek = index
                        // Moves the boundary back in whole weeks, so a run of empty weeks is
                        // skipped in one step.
                        while (!BaseDateHelper.isAfterDay(current.date, calendar.time)) {
                            calendar.add(Calendar.DATE, -7)
                        }
                        totalOfRestingMinuteInWeek = 0
                        restingDayCount = 0
                    }

                    current.resting?.let{
                        if(it.value > 0){
                            totalOfRestingMinuteInWeek += it.value
                            restingDayCount += 1
                        }
                    }
                    if (index == list.size - 1 && lastDayRestingInMinuteOfWeek > 0) {
                        totalOfRestingMinuteInWeek += lastDayRestingInMinuteOfWeek
                        restingDayCount += 1
                    }
                }
                // Closes the oldest week, which never reaches a boundary inside the loop.
                list[minuteOfWeek].avgRestingHeartRateOfWeek = totalOfRestingMinuteInWeek / (if (restingDayCount > 0) restingDayCount else 1)
            }
        }
        return summaries
    }
}
