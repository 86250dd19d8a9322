/*
 * Keeps the local sleep-day, sleep-setting and sleep-statistic tables in step with the remote
 * sleep API. The suspend fetch and push methods call the API through handleRequest and write fresh
 * results straight into mSleepDao. The LiveData methods wrap NetworkBoundResource: loadFromDb
 * reads a DAO stream, shouldFetch decides whether to call the API, and saveCallResult writes the
 * response through the internal save helpers. Summary writes go through mFitnessDataDao first and
 * are skipped when fitness data rows exist for the range. Paging factories made by
 * getSummariesPaging are kept in mSourceFactoryList until removePagingListener or cleanUp detaches
 * and clears them.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SuccessResource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.SleepStatistic
import com.portfolio.platform.data.SleepSummary
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.MFSleepSettings
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.sleep.SleepDao
import com.portfolio.platform.data.source.local.sleep.SleepDatabase
import com.portfolio.platform.data.source.local.sleep.SleepSummaryDataSourceFactory
import com.portfolio.platform.data.source.local.sleep.SleepSummaryLocalDataSource
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.response.sleep.SleepDayParse
import com.portfolio.platform.util.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Holds no cached values of its own apart from mSourceFactoryList; every read goes to mSleepDao,
 * mFitnessDataDao or mApiService.
 */
class SleepSummariesRepository(private val mSleepDao: SleepDao, private val mApiService: ApiServiceV2,
                               private val mFitnessDataDao: FitnessDataDao) {
    /**
     * Grows by one factory per getSummariesPaging call and is emptied only by
     * removePagingListener, so each factory's local source can still have its paging observer
     * removed later.
     */
    private var mSourceFactoryList: MutableList<SleepSummaryDataSourceFactory> = mutableListOf()

    companion object {
        internal val TAG = SleepSummariesRepository::class.java.simpleName
    }

    /**
     * Requests summaries for the range with the fixed paging arguments 0 and 100. Parsed days are
     * upserted only for a non-null body that is not from cache, and unlike saveSleepSummaries no
     * fitness data check is made first. Parse errors are logged and swallowed, and the raw result
     * is returned either way.
     */
    suspend fun fetchSleepSummaries(startDate: Date, endDate: Date): RepoResult<JsonObject> {
        FLogger.local.d(TAG, "loadSummaries")
        val result = handleRequest { mApiService.getSleepSummaries(DateHelper.formatShortDate(startDate),
            DateHelper.formatShortDate(endDate), 0, 100) }
        if (result is SuccessResource) {
            if (result.data != null && result.isFromCache == false) {

                try {

                    val sleepDayParses = mutableListOf<MFSleepDay>()
                    val gson = GsonBuilder().create()
                    // The JsonObject is turned back into text and parsed again; the anonymous
                    // TypeToken subclass keeps the generic ApiResponse<SleepDayParse> type at
                    // runtime for Gson.
                    val response = gson.fromJson<ApiResponse<SleepDayParse>>(result.data.toString(),
                        object : TypeToken<ApiResponse<SleepDayParse>>() {}.type)

                    response?.let {
                        // Items whose mfSleepBySleepDayParse is null are dropped, so the list can
                        // be shorter than the response or empty.
                        it._items?.forEach { it1 ->
                            it1.mfSleepBySleepDayParse?.let { mfSleepDay ->
                                sleepDayParses.add(mfSleepDay)
                            }
                        }
                    }

                    // Runs even when nothing was parsed, in which case an empty list is upserted.
                    mSleepDao.upsertSleepDays(sleepDayParses)

                } catch (e: Exception) {
                    FLogger.local.d(TAG, "loadSummaries exception=" + e)
                }
            }
        } else if (result is Failure) {
            // The logged message falls back from message to userMessage and then to an empty
            // string.
            FLogger.local.d(TAG, "loadSummaries Failure code=${result.code} message=${result.serverError?.message ?: result.serverError?.userMessage ?: ""}")
        }

        return result
    }

    /**
     * A fresh goal goes through saveSleepSettingToDB, which also updates today's sleep day row,
     * not only the settings row.
     */
    suspend fun fetchLastSleepGoal(): RepoResult<MFSleepSettings> {
        FLogger.local.d(TAG, "fetchLastSleepGoal")
        val result = handleRequest { mApiService.getSleepSetting() }
        if (result is SuccessResource) {
            if (result.data != null && result.isFromCache == false) {
                saveSleepSettingToDB(result.data.sleepGoal)
            }
        } else if (result is Failure) {
            FLogger.local.d(TAG, "fetchActivitySettings Failure code=${result.code} message=${result.serverError?.message ?: result.serverError?.userMessage ?: ""}")
        }
        return result
    }

    private fun getSleepStatisticDB(): SleepStatistic? {
        FLogger.local.d(TAG, "getSleepStatisticDB")
        return mSleepDao.getSleepStatistic()
    }

    /**
     * Paging observers are removed and the factory list cleared before all sleep days are deleted;
     * settings and statistic rows are left as they are.
     */
    fun cleanUp() {
        FLogger.local.d(TAG, "cleanUp")
        removePagingListener()
        mSleepDao.deleteAllSleepDays()
    }

    /**
     * Falls back to 480 when no settings row exists; the goal is in minutes (the push body calls
     * it currentGoalMinutes), so that is 8 hours.
     */
    fun getCurrentLastSleepGoal(): Int {
        // get current goal from local db
        val setting = mSleepDao.getSleepSettings()
        return (if (setting != null) {
            setting.sleepGoal
        } else {
            480
        })
    }

    /**
     * shouldFetch always returns true, so each call requests the settings again; the response is
     * saved through saveSleepSettingToDB while loadFromDb keeps serving the stored goal.
     */
    fun getLastSleepGoal(): LiveData<Resource<Int>> {
        return object : NetworkBoundResource<Int, MFSleepSettings>() {
            override fun loadFromDb(): LiveData<Int> {
                return mSleepDao.getLastSleepGoal()
            }

            override fun shouldFetch(data: Int?): Boolean {
                return true
            }

            override suspend fun createCall(): Response<MFSleepSettings> {
                return mApiService.getSleepSetting()
            }

            override fun onFetchFailed(e: Throwable?) {
                FLogger.local.d(TAG, "getActivitySettings onFetchFailed")
            }

            override fun saveCallResult(item: MFSleepSettings) {
                FLogger.local.d(TAG, "getActivitySettings saveCallResult goal: $item")
                saveSleepSettingToDB(item.sleepGoal)
            }
        }.asLiveData()
    }

    /**
     * The caller's flag alone decides the fetch; the cached statistic passed to shouldFetch is
     * ignored.
     */
    fun getSleepStatistic(shouldFetch: Boolean): LiveData<Resource<SleepStatistic>> {
        FLogger.local.d(TAG, "getSleepStatistic - shouldFetch=" + shouldFetch)
        return object : NetworkBoundResource<SleepStatistic, SleepStatistic>() {
            override fun shouldFetch(statistic: SleepStatistic?): Boolean {
                return shouldFetch
            }

            override fun loadFromDb(): LiveData<SleepStatistic> {
                return mSleepDao.getSleepStatisticLiveData()
            }

            override suspend fun createCall(): Response<SleepStatistic> {
                return mApiService.getSleepStatistic()
            }

            override fun saveCallResult(item: SleepStatistic) {
                FLogger.local.d(TAG, "getSleepStatistic - saveCallResult -- item=$item")
                // The upsert is launched on a new Dispatchers.IO scope and not awaited, so
                // saveCallResult returns before the row is stored.
                CoroutineScope(Dispatchers.IO).launch {
                    mSleepDao.upsertSleepStatistic(item)
                }
            }

            override fun onFetchFailed(e: Throwable?) {
                FLogger.local.d(TAG, "getSleepStatistic - onFetchFailed")
            }
        }.asLiveData()
    }

    /**
     * A stored statistic is returned without any network call; only when none exists is the API
     * asked, and a non-null body is stored then returned. An empty body or a Failure gives null,
     * and isFromCache is not checked here.
     */
    suspend fun getSleepStatisticAwait(): SleepStatistic? {
        FLogger.local.d(TAG, "getSleepStatisticAwait")
        val dbStatistic = getSleepStatisticDB()
        if (dbStatistic != null) {
            return dbStatistic
        }
        val result = handleRequest { mApiService.getSleepStatistic() }
        if (result is SuccessResource) {
            if (result.data != null) {
                mSleepDao.upsertSleepStatistic(result.data)
                return result.data
            } else {
                return null
            }
        } else if (result is Failure) {
            FLogger.local.e(TAG, "getSleepStatisticAwait - Failure -- code=${result.code}, message=${result.serverError?.message}")
            return null
        } else {
            return null
        }
    }

    /**
     * Each emission of the fitness data stream for the range builds a new NetworkBoundResource.
     * calculateRangeDownload gives a nullable pair of nullable dates; a null pair disables the
     * fetch even when shouldFetch is true, so only the DB is read.
     */
    fun getSleepSummaries(startDate: Date, endDate: Date, shouldFetch: Boolean): LiveData<Resource<List<MFSleepDay>>> {
        FLogger.local.d(TAG, "getSleepSummaries: startDate = $startDate, endDate = $endDate")
        val start = DateHelper.formatShortDate(startDate)
        val end = DateHelper.formatShortDate(endDate)
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(startDate, endDate)) {
            val downloadingDate = calculateRangeDownload(it, startDate, endDate)
            object : NetworkBoundResource<List<MFSleepDay>, JsonObject>() {

                override suspend fun createCall(): Response<JsonObject> {
                    // A null end of the pair falls back to the requested bound, e.g. a pair of
                    // (null, D) requests startDate to D.
                    return mApiService.getSleepSummaries(DateHelper.formatShortDate(downloadingDate?.first
                        ?: startDate), DateHelper.formatShortDate(downloadingDate?.second ?: endDate), 0, 100)
                }

                override fun shouldFetch(data: List<MFSleepDay>?): Boolean {
                    return shouldFetch && downloadingDate != null
                }

                override fun saveCallResult(item: JsonObject) {
                    FLogger.local.d(TAG, "getSleepSummaries saveCallResult onResponse: response = $item")
                    saveSleepSummaries(item, startDate, endDate, downloadingDate)
                }

                override fun loadFromDb(): LiveData<List<MFSleepDay>> {
                    // Always reads the full requested range, even when the download covered only
                    // part of it.
                    return mSleepDao.getSleepDaysLiveData(start, end)
                }

                override fun onFetchFailed(e: Throwable?) {
                    FLogger.local.e(TAG, "getActivityList onFetchFailed")
                }
            }.asLiveData()
        }
    }

    /**
     * Rebuilds the resource whenever the fitness data for this one date changes; the network is
     * asked only while that list is empty.
     */
    fun getSleepSummary(date: Date): LiveData<Resource<MFSleepDay>> {
        FLogger.local.d(TAG, "getSleepSummary date=$date")
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(date, date)) {
            object : NetworkBoundResource<MFSleepDay, JsonObject>() {
                override fun loadFromDb(): LiveData<MFSleepDay> {
                    var calendar = Calendar.getInstance()
                    calendar.time = date
                    return mSleepDao.getSleepDayLiveData(DateHelper.formatShortDate(date))
                }

                override fun shouldFetch(data: MFSleepDay?): Boolean {
                    // it is the fitness data list from the switchMap, not the cached sleep day,
                    // which is ignored.
                    return it.isEmpty()
                }

                override suspend fun createCall(): Response<JsonObject> {
                    val startDate = DateHelper.getStartOfDay(date)
                    val endDate = DateHelper.getEndOfDay(date)
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = 0
                    // Both bounds are the start and end of the given day passed through
                    // formatShortDate, with the same paging arguments 0 and 100 as the range
                    // fetch.
                    return mApiService.getSleepSummaries(DateHelper.formatShortDate(startDate), DateHelper.formatShortDate(endDate), 0, 100)
                }

                override fun saveCallResult(item: JsonObject) {
                    FLogger.local.d(TAG, "getSleepSummary saveCallResult onResponse: response = $item")
                    saveSleepSummary(item, date)
                }

                override fun onFetchFailed(e: Throwable?) {
                    FLogger.local.d(TAG, "getActivityList onFetchFailed")
                }
            }.asLiveData()
        }
    }

    /**
     * Synchronous DAO read keyed by Date, while the LiveData reads above use formatted date
     * strings.
     */
    fun getSleepSummaryFromDb(date: Date): MFSleepDay? {
        try {
            FLogger.local.d(TAG, "getSummary: calendar = $date")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mSleepDao.getSleepDay(date)
    }

    /**
     * The first key comes from SleepSummaryLocalDataSource.calculateNextKey applied to the current
     * time and createdDate, and is handed to the factory in a Calendar. The factory is registered
     * in mSourceFactoryList so its observer can later be removed.
     */
    fun getSummariesPaging(summariesRepository: SleepSummariesRepository,
                           sessionsRepository: SleepSessionsRepository,
                           fitnessDataRepository: FitnessDataRepository, sleepDao: SleepDao, sleepDatabase: SleepDatabase,
                           createdDate: Date, appExecutors: DataLayerExecutors, listener: PagingRequestHelper.Listener): Listing<SleepSummary> {
        FLogger.local.d(TAG, "getSummariesPaging - createdDate=$createdDate")
        val calendar = Calendar.getInstance()
        calendar.time = SleepSummaryLocalDataSource.calculateNextKey(calendar.time, createdDate)
        val sourceFactory = SleepSummaryDataSourceFactory(summariesRepository, sessionsRepository, fitnessDataRepository, sleepDao, sleepDatabase, createdDate, appExecutors, listener, calendar)
        mSourceFactoryList.add(sourceFactory)
        // switchMap follows whichever data source the factory currently holds, so after refresh
        // invalidates a source the new source's network state is observed.
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.mNetworkState
        }
        // Pages and the first load are 30 items each; the next page is requested when 5 items
        // remain; placeholders are off, so the list only holds loaded items.
        val config = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(30)
            .setPrefetchDistance(5)
            .build()
        val builder = LivePagedListBuilder(sourceFactory, config)
        // refresh and retry act on the factory's current source and do nothing while it has not
        // produced one yet (value is null).
        return Listing(
            pagedList = builder.build(),
            networkState = networkState,
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            retry = {
                sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed()
            }
        )
    }

    /**
     * Upserts the goal setting, then mirrors it into today's sleep day. With no row for today a
     * new one is made with the goal, zeroed values and both timestamps set to now; an existing row
     * only has goalMinutes changed and keeps its other fields.
     */
    internal fun saveSleepSettingToDB(sleepGoal: Int) {
        mSleepDao.upsertSleepSettings(sleepGoal)
        var oldSleepDay = mSleepDao.getSleepDay(Date())
        if (oldSleepDay == null) {
            oldSleepDay = MFSleepDay(Date(), sleepGoal, 0,
                SleepDistribution(0, 0, 0), DateTime(Calendar.getInstance().timeInMillis), DateTime(Calendar.getInstance().timeInMillis))
        } else {
            oldSleepDay.goalMinutes = sleepGoal
        }
        mSleepDao.upsertSleepDay(oldSleepDay)
    }

    /**
     * Parses the response, then picks the range to check: each non-null end of downloadingDate
     * replaces the matching bound, e.g. (null, D) checks startDate to D. Any fitness data in that
     * range makes it return without writing, so the parsed days are discarded. Any exception is
     * printed and logged instead of thrown.
     */
    internal fun saveSleepSummaries(item: JsonObject, startDate: Date, endDate: Date, downloadingDate: Pair<Date?, Date?>?) {
        try {
            val sleepDayParses = mutableListOf<MFSleepDay>()
            val gson = GsonBuilder().create()
            val response = gson.fromJson<ApiResponse<SleepDayParse>>(item.toString(),
                object : TypeToken<ApiResponse<SleepDayParse>>() {}.type)

            response?.let {
                it._items?.forEach { it1 ->
                    it1.mfSleepBySleepDayParse?.let { mfSleepDay ->
                        sleepDayParses.add(mfSleepDay)
                    }
                }
            }
            var start = startDate
            var end = endDate
            downloadingDate?.let {
                if (it.first != null) {
                    start = it.first!!
                }
                if (it.second != null) {
                    end = it.second!!
                }
            }
            val fitnessDatas = mFitnessDataDao.getFitnessData(start, end)
            FLogger.local.d(TAG, "fitnessDatasSize ${fitnessDatas.size}")
            if (fitnessDatas.isNotEmpty()) {
                return
            }
            mSleepDao.upsertSleepDays(sleepDayParses)
        } catch (e: Exception) {
            e.printStackTrace()
            FLogger.local.e(TAG, "getSleepSummaries saveCallResult exception=$e")
        }

    }

    /**
     * Writes only the first parsed day, and only when something was parsed and no fitness data
     * exists for that date; any further items are ignored.
     */
    internal fun saveSleepSummary(item: JsonObject, date: Date) {
        try {
            val sleepDayParses = mutableListOf<MFSleepDay>()
            val gson = GsonBuilder().create()
            val response = gson.fromJson<ApiResponse<SleepDayParse>>(item.toString(),
                object : TypeToken<ApiResponse<SleepDayParse>>() {}.type)

            response?.let {
                it._items?.forEach { it1 ->
                    it1.mfSleepBySleepDayParse?.let { mfSleepDay ->
                        sleepDayParses.add(mfSleepDay)
                    }
                }
            }
            // get FitnessData of the given date
            val fitnessDatas = mFitnessDataDao.getFitnessData(date, date)
            FLogger.local.d(TAG, "fitnessDatasSize ${fitnessDatas.size}")
            if (sleepDayParses.isNotEmpty() && fitnessDatas.isEmpty()) {
                // only save when there is no update of FitnessData
                mSleepDao.upsertSleepDay(sleepDayParses[0])
            }
        } catch (e: Exception) {
            FLogger.local.d(TAG, "getSleepSummary exception=" + e)
        }
    }

    /**
     * Sends the goal with the default zone's raw offset in seconds, e.g. UTC+7 gives 25200000 /
     * 1000 = 25200; rawOffset leaves daylight saving out. The request result is discarded and no
     * local table is touched.
     */
    suspend fun pushLastSleepGoalToServer(sleepGoal: Int) {
        FLogger.local.d(TAG, "pushLastSleepGoalToServer sleepGoal=" + sleepGoal)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("currentGoalMinutes", sleepGoal)
            jsonObject.addProperty("timezoneOffset", (TimeZone.getDefault().rawOffset / 1000))
        } catch (e : Exception) {
        }
        handleRequest { mApiService.setSleepSetting(jsonObject) }
    }

    /**
     * The update request stands in for the fetch: shouldFetch is always true, so every call sends
     * the goal. The local goal changes only when the server answers with settings, saved through
     * saveSleepSettingToDB; until then loadFromDb emits the old value.
     */
    fun updateLastSleepGoal(sleepGoal: Int): LiveData<Resource<Int>> {
        FLogger.local.d(TAG, "updateLastSleepGoal sleepGoal=" + sleepGoal)
        return object : NetworkBoundResource<Int, MFSleepSettings>() {
            override fun loadFromDb(): LiveData<Int> {
                return mSleepDao.getLastSleepGoal()
            }

            override fun shouldFetch(data: Int?): Boolean {
                return true
            }

            override suspend fun createCall(): Response<MFSleepSettings> {
                val jsonObject = JsonObject()
                try {
                    jsonObject.addProperty("currentGoalMinutes", sleepGoal)
                    // Same seconds offset as in pushLastSleepGoalToServer, read again at call
                    // time.
                    jsonObject.addProperty("timezoneOffset", (TimeZone.getDefault().rawOffset / 1000))
                } catch (e : Exception) {
                }
                return mApiService.setSleepSetting(jsonObject)
            }

            override fun onFetchFailed(e: Throwable?) {
                FLogger.local.d(TAG, "fetchActivitySettings onFetchFailed")
            }

            override fun saveCallResult(item: MFSleepSettings) {
                FLogger.local.d(TAG, "updateLastSleepGoal saveCallResult goal: $item")
                saveSleepSettingToDB(item.sleepGoal)
            }
        }.asLiveData()
    }

    /**
     * Factories whose localSource is null are skipped; the list is then cleared so later calls do
     * not reach the same factories again.
     */
    fun removePagingListener() {
        for (sourceFactory in mSourceFactoryList) {
            sourceFactory.localSource?.removePagingObserver()
        }
        mSourceFactoryList.clear()
    }
}
