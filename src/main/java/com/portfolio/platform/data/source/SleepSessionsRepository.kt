/*
 * Keeps sleep sessions in step between a local sleep DAO and the remote API. Reads go through a
 * NetworkBoundResource that is rebuilt on every fitness-data emission, pages the server by offset
 * and limit, and merges each page through insert, where the newer updatedAt wins. Sessions coming
 * from the device go through insertFromDevice instead, which never overwrites and skips overlaps.
 * Pending sessions are pushed in batches of 100 on an IO coroutine, and the outcome arrives later
 * through PushPendingSleepSessionsCallback. fetchSleepSessions is a suspending alternative that
 * downloads every page by recursion.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.solrerio.AppDatabaseManager
import kotlinx.coroutines.CoroutineScope
import com.solrerio.DateHelper
import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure
import com.google.gson.GsonBuilder
import retrofit2.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SuccessResource
import androidx.lifecycle.Transformations
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.SleepSession
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.sleep.SleepDao
import com.portfolio.platform.data.source.local.sleep.SleepDatabase
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.data.source.remote.UpsertApiResponse
import com.portfolio.platform.helper.GsonConvertDateTime
import com.portfolio.platform.helper.GsonConverterShortDate
import com.portfolio.platform.helper.GsonISOConvertDateTime
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.response.sleep.SleepSessionParse
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Date
import org.joda.time.DateTime

class SleepSessionsRepository(
    private val mSleepDao: SleepDao,
    private val mApiService: ApiServiceV2,
    private val mSleepDatabase: SleepDatabase,
    private val mFitnessDataDao: FitnessDataDao
) {

    /**
     * The DB query and the fallback request range use day-widened bounds. The fitness-data
     * LiveData that drives the switchMap is queried with the raw start and end.
     */
    fun getSleepSessionList(start: Date, end: Date, shouldFetch: Boolean): LiveData<Resource<List<MFSleepSession>>> {
        val startDate = DateHelper.getStartOfDay(start)
        val endDate = DateHelper.getEndOfDay(end)
        FLogger.getLocal().d(TAG, "getSleepSessionList: start = $startDate, end = $endDate")
        // Each emission of the fitness data builds a new resource with its own offset of 0, so
        // paging starts over from the first page whenever that data changes.
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(start, end)) { fitnessDataList ->
            var offset = 0
            val limit = 300
            // A null range turns fetching off in shouldFetch. Otherwise it replaces the
            // day-bounded dates in the request.
            val downloadingDate: Pair<Date, Date>? = calculateRangeDownload(fitnessDataList, startDate, endDate)
            object : NetworkBoundResource<List<MFSleepSession>, JsonObject>() {

                override suspend fun createCall(): Response<JsonObject> {
                    val startDateString = DateHelper.formatShortDate(downloadingDate?.first
                        ?: startDate)
                    val endDateString = DateHelper.formatShortDate(downloadingDate?.second
                        ?: endDate)
                    return mApiService.getSleepSessions(startDateString, endDateString, offset, limit)
                }

                override fun loadFromDb(): LiveData<List<MFSleepSession>> {
                    FLogger.getLocal().d(TAG, "getSleepSessionList: startMilli = ${startDate.time}, endMilli = ${endDate.time}")
                    return mSleepDao.getSleepSessionsLiveData(startDate.time, endDate.time)
                }

                // The cached data is not inspected. Fetching happens only when the caller asks for
                // it and a download range was computed.
                override fun shouldFetch(data: List<MFSleepSession>?): Boolean = shouldFetch && downloadingDate != null

                // Parsing and the DB write share one try, so a malformed page or a DAO exception
                // is only logged. That page then stores nothing, and the resource does not see a
                // failure.
                override fun saveCallResult(item: JsonObject) {
                    FLogger.getLocal().d(TAG, "getSleepSessionList saveCallResult onResponse: response = $item")
                    val sleepSessions = arrayListOf<MFSleepSession>()
                    try {
                        val gson = GsonBuilder()
                            .registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                            .registerTypeAdapter(Date::class.java, GsonConverterShortDate())
                            .create()
                        val apiResponse = gson.fromJson<ApiResponse<SleepSessionParse>>(item.toString(), object : TypeToken<ApiResponse<SleepSessionParse>>() {}.type)
                        apiResponse?._items?.forEach { sleepSessionParse ->
                            sleepSessions.add(sleepSessionParse.mfSleepSessionBySleepSessionParse)
                        }
                        insert(sleepSessions)
                    } catch (e: Exception) {
                        FLogger.getLocal().e(TAG, "getSleepSessionList saveCallResult exception=$e")
                    }
                }

                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.getLocal().d(TAG, "getSleepSessionList onFetchFailed")
                }

                // The response is parsed a second time here. The method returns true only when
                // _range says hasNext, and offset is advanced before returning so that the
                // following createCall requests the next page. A missing _range ends paging.
                override fun processContinueFetching(response: JsonObject): Boolean {
                    val gson = GsonBuilder()
                        .registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                        .registerTypeAdapter(Date::class.java, GsonConverterShortDate())
                        .create()
                    val apiResponse = gson.fromJson<ApiResponse<SleepSessionParse>>(response.toString(), object : TypeToken<ApiResponse<SleepSessionParse>>() {}.type)
                    apiResponse._range?.let {
                        if (it.isHasNext) {
                            FLogger.getLocal().d(TAG, "getSleepSessionList getActivityList processContinueFetching hasNext")
                            offset += limit
                            return true
                        }
                    }
                    return false
                }
            }.asLiveData()
        }
    }

    /**
     * Merges server sessions keyed by realEndTime. Sessions with a negative date are skipped. An
     * existing row with a non-null updatedAt is replaced only when the incoming updatedAt is
     * strictly later: stored 1000 against incoming 2000 upserts, while incoming 1000 is ignored. A
     * missing row, or one with a null updatedAt, is always upserted. Every upsert copies the real*
     * values into the edited* fields, which replaces any edited values held by the row being
     * overwritten.
     */
    internal fun insert(sleepSessionList: List<MFSleepSession>) {
        FLogger.getLocal().d(TAG, "insert: sleepSessionList = $sleepSessionList")
        for (sleepSession in sleepSessionList) {
            if (sleepSession.date < 0) {
                continue
            }
            val lastUpdatedSleepSession: MFSleepSession? = mSleepDao.getSleepSession(sleepSession.realEndTime.toLong())
            if (lastUpdatedSleepSession != null) {
                val lastUpdatedAt = lastUpdatedSleepSession.updatedAt
                if (lastUpdatedAt != null) {
                    if (lastUpdatedAt.millis < sleepSession.updatedAt.millis) {
                        sleepSession.editedSleepMinutes = sleepSession.realSleepMinutes
                        sleepSession.editedStartTime = sleepSession.realStartTime
                        sleepSession.editedEndTime = sleepSession.realEndTime
                        sleepSession.editedSleepStateDistInMinute = sleepSession.realSleepStateDistInMinute
                        FLogger.getLocal().d(TAG, "Edit sleep session - date=${DateHelper.formatShortDate(Date(sleepSession.date))}, sleepDistribution=${sleepSession.editedSleepStateDistInMinute}")
                        mSleepDao.upsertSleepSession(sleepSession)
                    }
                    // This skip keeps an equal or older copy from reaching the unconditional
                    // upsert below.
                    continue
                }
            }
            sleepSession.editedSleepMinutes = sleepSession.realSleepMinutes
            sleepSession.editedStartTime = sleepSession.realStartTime
            sleepSession.editedEndTime = sleepSession.realEndTime
            sleepSession.editedSleepStateDistInMinute = sleepSession.realSleepStateDistInMinute
            FLogger.getLocal().d(TAG, "Insert sleep session - date=${DateHelper.formatShortDate(Date(sleepSession.date))}, sleepDistribution=${sleepSession.editedSleepStateDistInMinute}")
            mSleepDao.upsertSleepSession(sleepSession)
        }
    }

    /**
     * Device sessions are only added, never merged. A session is dropped if it overlaps any stored
     * session on the same day, or if a row with the same realEndTime already exists. The edited*
     * fields are left as they arrive.
     */
    fun insertFromDevice(sleepSessionList: List<MFSleepSession>) {
        FLogger.getLocal().d(TAG, "insertFromDevice: sleepSessionList = $sleepSessionList")
        for (sleepSession in sleepSessionList) {
            if (isExistsSleepSession(sleepSession)) {
                FLogger.getLocal().d(TAG, ".saveSyncResult - Sleep session already existed")
            } else if (mSleepDao.getSleepSession(sleepSession.realEndTime.toLong()) == null) {
                FLogger.getLocal().d(TAG, ".saveSyncResult - Saving sleep session to local database")
                mSleepDao.addSleepSession(sleepSession)
            } else {
                FLogger.getLocal().d(TAG, ".saveSyncResult - Sleep session already existed")
            }
        }
    }

    /**
     * Uploads in batches of 100 on a new IO-scoped coroutine and returns its Job at once; for
     * example, 250 sessions go as [0,100), [100,200) and [200,250). The callback runs on that
     * coroutine, and only while the last batch is being handled. An earlier batch that fails is
     * logged, and the loop goes on with the next batch.
     */
    private fun saveSleepSessionsToServer(userId: String, allSleepSessionList: List<MFSleepSession>, callback: PushPendingSleepSessionsCallback?) = CoroutineScope(Dispatchers.IO).launch {
        FLogger.getLocal().d(TAG, "saveSleepSessionsToServer")
        val numberOfItems = 100
        val pinItemList = mutableListOf<MFSleepSession>()
        var startIndex = 0
        var endIndex: Int
        while (startIndex < allSleepSessionList.size) {
            endIndex = startIndex + numberOfItems

            // min(endIndex, allSleepSessionList.size)
            if (endIndex > allSleepSessionList.size) {
                endIndex = allSleepSessionList.size
            }
            FLogger.getLocal().d(TAG, "saveSleepSessionsToServer startIndex=$startIndex endIndex=$endIndex")
            val sleepSessionList = allSleepSessionList.subList(startIndex, endIndex)
            val response = insertSleepSessionList(userId, sleepSessionList)
            // startIndex is advanced before the result is examined, so the logs below show the
            // start of the next batch.
            startIndex += numberOfItems
            when (response) {
                is SuccessResource -> {
                    FLogger.getLocal().d(TAG, "saveSleepSessionsToServer success, bravo!!! startIndex=$startIndex endIndex=$endIndex")
                    // On success, data is the batch list that insertSleepSessionList sent. Those
                    // sessions get pinType 0 and are written back, then collected for the final
                    // onSuccess.
                    response.data!!.run {
                        forEach {
                            it.pinType = 0
                        }
                        // store the uploaded sessions with their pin type cleared
                        mSleepDao.upsertSleepSessionList(this)
                        pinItemList.addAll(this)
                        if (endIndex >= allSleepSessionList.size) {
                            callback?.onSuccess(pinItemList)
                            return@launch
                        }
                    }
                }
                is Failure -> {
                    FLogger.getLocal().d(TAG, "saveSleepSessionsToServer failed, errorCode=${response.code} startIndex=$startIndex endIndex=$endIndex")
                    val errorCode = response.code
                    // 422 is handled per item. Each entry i in errorItems with code 409000 or
                    // 409001, or with a non-null realEndTime, clears pinType on the batch session
                    // at the same index i. This relies on the server returning items in request
                    // order.
                    if (errorCode == 422) {
                        val sleepSessionErrorList = mutableListOf<MFSleepSession>()
                        if (!TextUtils.isEmpty(response.errorItems)) {
                            val type = object : TypeToken<UpsertApiResponse<SleepSession>>() {}.type
                            try {
                                val sleepSession: UpsertApiResponse<SleepSession> = Gson().fromJson(response.errorItems, type)
                                val sleepData = sleepSession._items
                                if (sleepData.isNotEmpty()) {
                                    for (i in sleepData.indices) {
                                        if ((sleepData[i].code != null && sleepData[i].code == 409000)
                                            || (sleepData[i].code != null && sleepData[i].code == 409001)
                                            || sleepData[i].realEndTime != null
                                        ) {
                                            sleepSessionList[i].pinType = 0
                                            sleepSessionErrorList.add(sleepSessionList[i])
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                FLogger.getLocal().e(TAG, "saveSleepSessionsToServer ex=$e")
                            }
                            mSleepDao.upsertSleepSessionList(sleepSessionErrorList)
                            // The whole batch goes into the success list, including sessions whose
                            // pinType was not cleared.
                            pinItemList.addAll(sleepSessionList)
                            // A 422 on the final batch with non-empty errorItems counts as
                            // success. With empty errorItems, control falls through to onFail
                            // below.
                            if (endIndex >= allSleepSessionList.size) {
                                callback?.onSuccess(pinItemList)
                                return@launch
                            }
                        }
                    }

                    // A failure on the final batch reports only its own code. Sessions collected
                    // from earlier successful batches are not passed on.
                    if (endIndex >= allSleepSessionList.size) {
                        callback?.onFail(response.code)
                        return@launch
                    }

                }
            }

        }
    }

    /**
     * The range is widened to the start of the first day and the end of the last day before the
     * DAO query.
     */
    fun getPendingSleepSessions(startDate: Date, endDate: Date): List<MFSleepSession> {
        val startTimeEncode = DateHelper.getStartOfDay(startDate)
        val endTimeEncode = DateHelper.getEndOfDay(endDate)
        return mSleepDao.getPendingSleepSessions(startTimeEncode, endTimeEncode)
    }

    /**
     * The DAO and user lookups run synchronously on the caller's thread, and only the upload moves
     * to IO. The code 404 here means either nothing is pending or there is no user id. It is not a
     * server response.
     */
    fun pushPendingSleepSessions(callback: PushPendingSleepSessionsCallback?) {
        FLogger.getLocal().d(TAG, "pushPendingActivities fitnessDb=$mSleepDatabase")
        val pendingSleepSessions = mSleepDao.getPendingSleepSessions()
        val user = AppDatabaseManager.getInstance().userDao().user
        val userId = user?.userId
        if (pendingSleepSessions.isEmpty() || TextUtils.isEmpty(userId)) {
            callback?.onFail(404)
            return
        }
        userId?.run {
            saveSleepSessionsToServer(this, pendingSleepSessions, callback)
        }
    }

    /**
     * Deletes every stored sleep session without reference to any date range.
     */
    fun cleanUp() {
        FLogger.getLocal().d(TAG, "cleanUp")
        mSleepDao.deleteAllSleepSessions()
    }

    /**
     * Defaults to pages of 100 items. The dates are sent as short dates without day widening. Each
     * page is merged through insert before recursing.
     */
    suspend fun fetchSleepSessions(start: Date, end: Date, offset: Int = 0, limit: Int = 100): RepoResult<JsonObject> {
        FLogger.getLocal().d(TAG, "fetchSleepSessions: start = $start, end = $end")
        val response = handleRequest {
            val tempStart = DateHelper.formatShortDate(start)
            val tempEnd = DateHelper.formatShortDate(end)
            mApiService.getSleepSessions(tempStart, tempEnd, offset, limit)
        }
        when (response) {
            is SuccessResource -> {
                response.data?.let {
                    val sleepSessions = arrayListOf<MFSleepSession>()
                    try {
                        val gson = GsonBuilder()
                            .registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                            .registerTypeAdapter(Date::class.java, GsonConverterShortDate())
                            .create()
                        val temp = gson.fromJson<ApiResponse<SleepSessionParse>>(it.toString(), object : TypeToken<ApiResponse<SleepSessionParse>>() {}.type)
                        temp?._items?.forEach { sleepSessionParse ->
                            sleepSessions.add(sleepSessionParse.mfSleepSessionBySleepSessionParse)
                        }
                        // Every page is inserted. Pages are then fetched by recursion on
                        // _range.isHasNext, so depth grows with page count and the last page's
                        // response is returned.
                        insert(sleepSessions)
                        // Without a _range the current page is treated as the last one.
                        val range = temp?._range ?: return response
                        if (range.isHasNext) {
                            return fetchSleepSessions(start, end, offset + limit, limit)
                        }
                        return response
                    } catch (e: Exception) {
                        FLogger.getLocal().d(TAG, "fetchSleepSessions exception=$e")
                    }
                }
                return response
            }
            is Failure -> {
                FLogger.getLocal().d(TAG, "fetchSleepSessions Failure code=${response.code} message=${response.serverError?.message ?: response.serverError?.userMessage ?: ""}")
            }
        }
        return response
    }

    /**
     * Each session is wrapped with userId and serialized using the ISO date converter. A session
     * that fails to serialize is left out of the request but is still part of the success value,
     * because success returns the input list rather than server data.
     */
    suspend fun insertSleepSessionList(userId: String, sleepSessionList: List<MFSleepSession>): RepoResult<List<MFSleepSession>> {
        FLogger.getLocal().d(TAG, "insertSleepSessionList sleepSessionList=$sleepSessionList")
        val jsonArray = JsonArray()
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonISOConvertDateTime())
            .create()

        val iterator = sleepSessionList.iterator()
        while (iterator.hasNext()) {
            try {
                jsonArray.add(gson.toJsonTree(SleepSession(userId, iterator.next()), SleepSession::class.java))
            } catch (e: Exception) {
                FLogger.getLocal().e(TAG, "insertSleepSessionList exception=$e")
            }
        }
        FLogger.getLocal().d(TAG, "insertSleepSessionList jsonArray=$jsonArray")

        val insertJsonObject = JsonObject()
        insertJsonObject.add("_items", jsonArray)
        return when (val response: RepoResult<JsonObject> = handleRequest {
            mApiService.insertSleepSessions(insertJsonObject)
        }) {
            is SuccessResource -> {
                FLogger.getLocal().d(TAG, "insertSleepSession onResponse: response = $response")
                SuccessResource(sleepSessionList, false)
            }
            is Failure -> {
                FLogger.getLocal().e(TAG, "insertSleepSession Failure code=${response.code} message=${response.serverError?.message}")
                // The Failure is rebuilt field by field so that errorItems reaches the 422
                // handling in saveSleepSessionsToServer.
                Failure(response.code, response.serverError, response.throwable, response.errorItems)
            }
        }
    }

    /**
     * The goal is only downloaded, not stored; callers persist it through upsertRecommendedGoals.
     * A Failure keeps only the code and the serverError.
     */
    suspend fun downloadRecommendedGoals(age: Int, weightInGrams: Int, heightInCentimeters: Int, gender: String): RepoResult<SleepRecommendedGoal> {
        val response = handleRequest {
            mApiService.getRecommendedSleepGoalRaw(age, weightInGrams, heightInCentimeters, gender)
        }
        return when (response) {
            is SuccessResource -> {
                SuccessResource(response.data!!, false)
            }
            is Failure -> {
                Failure(response.code, response.serverError, null, null)
            }
        }
    }

    fun upsertRecommendedGoals(recommendedGoal: SleepRecommendedGoal) {
        mSleepDao.upsertSleepRecommendedGoal(recommendedGoal)
    }

    /**
     * Checks for overlap against the sessions stored for the same day, using startTime and
     * endTime. The match is true if the stored session contains the new start, contains the new
     * end, lies inside the new session, or ends inside it. Touching ends count: a stored
     * 22:00–06:00 session against a new 06:00–07:00 session matches.
     */
    private fun isExistsSleepSession(sleepSession: MFSleepSession): Boolean {
        val sleepSessionList = mSleepDao.getSleepSessions(sleepSession.day.time)
        val startTime = sleepSession.startTime
        val endTime = sleepSession.endTime
        sleepSessionList.forEach {
            val sleepSessionStartTime = it.startTime
            val sleepSessionEndTime = it.endTime
            if (sleepSessionStartTime <= startTime && sleepSessionEndTime >= startTime || sleepSessionStartTime <= endTime && sleepSessionEndTime >= endTime || startTime <= sleepSessionStartTime && sleepSessionEndTime <= endTime || startTime <= sleepSessionEndTime && endTime >= sleepSessionEndTime) {
                return true
            }
        }
        return false
    }

    /**
     * onSuccess and onFail are called from the IO coroutine after uploads, and onFail(404) is
     * called directly on the caller's thread when nothing can be pushed.
     */
    interface PushPendingSleepSessionsCallback {
        fun onSuccess(items: List<MFSleepSession>)

        fun onFail(errorCode: Int)
    }

    companion object {
        internal val TAG: String = SleepSessionsRepository::class.java.simpleName
    }
}
