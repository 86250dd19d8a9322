/*
 * Keeps goal-tracking events, daily summaries and the goal setting in sync between a local DAO and
 * a remote API. Server reads are written into the DAO, and callers read DAO data, either directly
 * or as LiveData that a NetworkBoundResource refreshes. Records recorded on the device are stored
 * locally first, then every pending record is pushed in pages of 100, split into inserts and
 * deletes. The LiveData readers re-run whenever the pending records in their range change, and
 * they skip the server fetch while any are pending. Paging factories are kept in two lists so that
 * removePagingListener and cleanUp can detach their observers later.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure
import retrofit2.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import androidx.lifecycle.Transformations
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.GoalSetting
import com.portfolio.platform.data.model.ServerError
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.goaltracking.response.GoalDailySummary
import com.portfolio.platform.data.model.goaltracking.response.GoalEvent
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDataSourceFactory
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryDataSourceFactory
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryLocalDataSource
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.data.source.remote.UpsertApiResponse
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * All reads go to the DAO, and the API service only feeds data into it. The database object is
 * handed on to paging factories and logged, but it is never queried here.
 */
class GoalTrackingRepository(
  private val mGoalTrackingDatabase: GoalTrackingDatabase,
  val mGoalTrackingDao: GoalTrackingDao,
  private val mUserRepository: UserRepository,
  private val mSharedPreferencesManager: SharedPreferencesManager,
  val mApiServiceV2: ApiServiceV2) {
    /**
     * Each call to getSummariesPaging adds one factory to this list. Only removePagingListener
     * empties it, after detaching the paging observer of each factory.
     */
    private var mSourceFactoryList: MutableList<GoalTrackingSummaryDataSourceFactory> = mutableListOf()
    /**
     * Filled by getGoalTrackingDataPaging and emptied by removePagingListener, the same way as
     * mSourceFactoryList.
     */
    private var mSourceDataFactoryList: MutableList<GoalTrackingDataSourceFactory> = mutableListOf()
    companion object {
        val TAG: String = GoalTrackingRepository::class.java.simpleName
    }

    /**
     * onSuccess receives the records the server accepted across all pages. onFail receives 600
     * when no page succeeded and 404 when nothing was pending.
     */
    interface PushPendingGoalTrackingDataListCallback {
        fun onSuccess(goalTrackingDataList: List<GoalTrackingData>)
        fun onFail(errorCode: Int)
    }

    /**
     * updateGoalSetting calls both methods on Dispatchers.Main.
     */
    interface UpdateGoalSettingCallback {
        fun onSuccess(success: SuccessResource<GoalSetting>)
        fun onFail(failure: Failure<GoalSetting>)
    }

    /**
     * Fetches the summaries between the two dates and stores them. The response is returned
     * unchanged whether storing worked or not, so callers still see a Failure as it came back.
     */
    suspend fun loadSummaries(startDate: Date, endDate: Date): RepoResult<ApiResponse<GoalDailySummary>> {
        FLogger.local.d(TAG, "loadSummaries startDate=$startDate, endDate=$endDate")

        val response = handleRequest({
            val startDateString = DateHelper.formatShortDate(startDate)
            val endDateString = DateHelper.formatShortDate(endDate)
            // Only the first page is requested: offset 0 with limit 100, and no follow-up pages. A
            // range holding more than 100 summaries is cut short.
            mApiServiceV2.getGoalTrackingSummaries(startDateString, endDateString, 0, 100)
        })

        if (response is SuccessResource) {
            response.data?.let { apiResponse ->
                if (!response.isFromCache) {
                    try {
                        // If any item converts to null, requireNoNulls throws
                        // IllegalArgumentException. The catch then logs it, so none of the
                        // summaries in this response are stored.
                        apiResponse._items
                            .map {
                                it.toGoalTrackingSummary()
                            }
                            .requireNoNulls()
                            .toList()
                            .let { summaries ->
                                mGoalTrackingDao.upsertGoalTrackingSummaries(summaries)

                                // The completed flag is set only when at least one day has
                                // mTotalTracked above 0. A response made only of zero days leaves
                                // the flag as it was.
                                apiResponse._items
                                    .filter {
                                        it.mTotalTracked > 0
                                    }
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        mSharedPreferencesManager.setGoalTrackingSettingCompleted(true)
                                    }
                            }
                    } catch (e: Exception) {
                        FLogger.local.e(TAG, "loadSummaries exception=$e")
                        e.printStackTrace()
                    }
                }
            }
        } else if (response is Failure) {
            FLogger.local.d(TAG, "loadSummaries Failure code=${response.code} message=${response.serverError?.message
                ?: response.serverError?.userMessage ?: ""}")
        }

        return response
    }

    /**
     * Fetches one page of events, upserts it, and recurses with offset + limit while the range
     * reports isHasNext. For example, with limit 100 it asks for offsets 0, 100, 200 and so on
     * until the range has no next page.
     */
    suspend fun loadGoalTrackingDataList(startDate: Date, endDate: Date, offset: Int = 0, limit: Int = 100): RepoResult<ApiResponse<GoalEvent>> {
        FLogger.local.d(TAG, "loadGoalTrackingDataList startDate=$startDate, endDate=$endDate")

        val response = handleRequest({
            val startDateString = DateHelper.formatShortDate(startDate)
            val endDateString = DateHelper.formatShortDate(endDate)
            mApiServiceV2.getGoalTrackingDataList(startDateString, endDateString, offset, limit)
        })

        if (response is SuccessResource) {
            response.data?.let { apiResponse ->
                if (!response.isFromCache) {
                    try {
                        apiResponse._items
                            .map {
                                it.toGoalTrackingData()
                            }
                            .requireNoNulls()
                            .toList()
                            .let {
                                mGoalTrackingDao.upsertGoalTrackingDataList(it)
                                // Unlike loadSummaries, any non-empty page sets the completed
                                // flag, even when it holds no tracked totals.
                                apiResponse._items
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        mSharedPreferencesManager.setGoalTrackingSettingCompleted(true)
                                    }
                                // load the next page and hand its result back
                                apiResponse._range
                                    ?.takeIf { it.isHasNext }
                                    ?.let {
                                        // Only the last page's response reaches the caller.
                                        // Earlier pages have already been stored in the DAO by
                                        // then.
                                        return loadGoalTrackingDataList(startDate, endDate, offset + limit, limit)
                                    }
                            }
                    } catch (e: Exception) {
                        FLogger.local.e(TAG, "loadGoalTrackingDataList exception=$e")
                        e.printStackTrace()
                    }
                }
            }
        } else if (response is Failure) {
            FLogger.local.d(TAG, "loadGoalTrackingDataList Failure code=${response.code} message=${response.serverError?.message
                ?: response.serverError?.userMessage ?: ""}")
        }

        return response
    }

    /**
     * Stores the device records and then pushes every pending record in the DAO, not only the ones
     * passed in. The completed flag is set only for a non-empty list.
     */
    suspend fun insertFromDevice(goalTrackingDataList: List<GoalTrackingData>) {
        FLogger.local.d(TAG, "insertFromDevice: goalTrackingDataList = ${goalTrackingDataList.size}")
        mGoalTrackingDao.addGoalTrackingRawDataList(goalTrackingDataList)
        goalTrackingDataList.takeIf { it.isNotEmpty() }
            ?.let {
                mSharedPreferencesManager.setGoalTrackingSettingCompleted(true)
            }
        pushPendingGoalTrackingDataList()
    }

    /**
     * Sends the list in pages of 100, using insert or delete for each page. It collects what the
     * server accepted and reports once, through the listener, at the end. A page that fails is
     * logged and the loop goes on to the next one.
     */
    suspend fun saveGoalTrackingDataListToServer(goalTrackingDataList: List<GoalTrackingData>, listener: PushPendingGoalTrackingDataListCallback?) {
        // An empty list returns before the listener is called, so the caller gets neither
        // onSuccess nor onFail.
        if (goalTrackingDataList.isEmpty()) {
            return
        }
        val mPendingGoalTrackingDataList: MutableList<GoalTrackingData> = mutableListOf()
        val pageLimit = 100 // limit 100 data
        var pageIndex = 0
        do {
            val offsetMin = pageIndex * pageLimit
            val offsetMax = (pageIndex + 1) * pageLimit
            // Example with 250 records: the pages are [0,100), [100,200) and [200,250). The last
            // endIndex is capped at the size of 250. The loop ends when pageIndex reaches 3,
            // because 300 is not below 250.
            val endIndex = offsetMax.coerceAtMost(goalTrackingDataList.size)
            FLogger.local.d(TAG, "saveGoalTrackingDataListToServer startIndex=$offsetMin endIndex=$endIndex")
            var sub = goalTrackingDataList.subList(offsetMin, endIndex)
            // Records with pinType 3 go to delete(). Every other pinType value goes to insert().
            val subAdded = sub.asSequence().filter { it.pinType != 3 }.toList()
            val subDeleted = sub.asSequence().filter { it.pinType == 3 }.toList()

            // Add
            if (subAdded.isNotEmpty()) {
                val response = insert(subAdded)
                if (response is SuccessResource) {
                    FLogger.local.d(TAG, "saveGoalTrackingDataListToServer success, bravo!!! startIndex=$offsetMin endIndex=$endIndex")
                    // On success, insert always returns the list it sent, so data is not null
                    // here.
                    mPendingGoalTrackingDataList.addAll(response.data!!)
                } else if (response is Failure) {
                    FLogger.local.d(TAG, "saveGoalTrackingDataListToServer failed, errorCode=${response.code} startIndex=$offsetMin endIndex=$endIndex")
                }
            }

            // Remove
            if (subDeleted.isNotEmpty()) {
                val response = delete(subDeleted)
                if (response is SuccessResource) {
                    FLogger.local.d(TAG, "saveGoalTrackingDataListToServer success, bravo!!! startIndex=$offsetMin endIndex=$endIndex")
                    // On success, delete returns the list it was given, so data is not null here.
                    mPendingGoalTrackingDataList.addAll(response.data!!)
                } else if (response is Failure) {
                    FLogger.local.d(TAG, "saveGoalTrackingDataListToServer failed, errorCode=${response.code} startIndex=$offsetMin endIndex=$endIndex")
                }
            }

            pageIndex++
        } while (pageIndex * pageLimit < goalTrackingDataList.size)

        // A run where every page failed leaves this list empty, and that is reported as 600, the
        // same as a run where the server accepted nothing.
        if (mPendingGoalTrackingDataList.isNotEmpty()) {
            listener?.onSuccess(mPendingGoalTrackingDataList)
        } else {
            listener?.onFail(600)
        }
    }

    suspend fun pushPendingGoalTrackingDataList() {
        FLogger.local.d(TAG, "pushPendingGoalTrackingDataList")
        pushPendingGoalTrackingDataList(object : PushPendingGoalTrackingDataListCallback {
            override fun onSuccess(goalTrackingDataList: List<GoalTrackingData>) {
                FLogger.local.d(TAG, "pushPendingGoalTrackingDataList onSuccess")
            }

            override fun onFail(errorCode: Int) {
                FLogger.local.d(TAG, "pushPendingGoalTrackingDataList onFail, errorCode=$errorCode")
            }
        })
    }

    /**
     * Reads every pending record from the DAO. The result goes to
     * saveGoalTrackingDataListToServer, or reaches onFail(404) when nothing is pending.
     */
    suspend fun pushPendingGoalTrackingDataList(callback: PushPendingGoalTrackingDataListCallback?) {
        FLogger.local.d(TAG, "pushPendingGoalTrackingDataList mGoalTrackingDatabase=$mGoalTrackingDatabase")
        val listGoalTrackingDataPending = mGoalTrackingDao.getPendingGoalTrackingDataList()
        if (listGoalTrackingDataPending.isNotEmpty()) {
            saveGoalTrackingDataListToServer(listGoalTrackingDataPending, callback)
        } else {
            callback?.onFail(404)
        }
    }

    /**
     * Posts the records as one batch. On success it sets pinType to 0 on each record sent and
     * saves them. With no current user, or an empty userId, it returns Failure(600) without making
     * a network call.
     */
    suspend fun insert(goalTrackingDataList: List<GoalTrackingData>): RepoResult<List<GoalTrackingData>> {
        FLogger.local.d(TAG, "insertGoalTrackingDataList: sampleRawList =" + goalTrackingDataList.size)
        val currentUser = mUserRepository.getCurrentUser()
        val userId = currentUser?.userId ?: ""
        if (userId.isEmpty()) {
            FLogger.local.d(TAG, "insertGoalTrackingDataList userId is null")
            return Failure(600, ServerError(600, ""), null)
        }
        val items = JsonArray()
        val sentGoalTrackingDataList = mutableListOf<GoalTrackingData>()
        // A record whose fields throw while being serialized is left out of the request. It is
        // also left out of the pinType update that follows.
        for (data in goalTrackingDataList) {
            try {
                val item = JsonObject()
                item.addProperty("id", data.id)
                item.addProperty("date", DateHelper.formatDateYmd(data.date))
                item.addProperty("trackedAt", DateHelper.formatUtcIsoDateTime(data.trackedAt))
                item.addProperty("timezoneOffset", data.timezoneOffsetInSecond)
                items.add(item)
                // Records are added here in the same order as items, so position i in the request
                // is position i in this list.
                sentGoalTrackingDataList.add(data)
            } catch (e: Exception) {
                FLogger.local.e(TAG, "updateGoalSetting exception=$e")
                e.printStackTrace()
            }
        }

        val body = JsonObject()
        body.add("_items", items)
        // handleRequest turns the Retrofit call into a RepoResult: either a SuccessResource or a
        // Failure.
        val response = handleRequest({ mApiServiceV2.insertGoalTrackingDataList(body) })
        if (response is SuccessResource) {
            FLogger.local.d(TAG, "insertGoalTrackingDataList onResponse: response = $response")
            // On success every record that was sent is set to pinType 0 and written back, so the
            // DAO no longer lists them as pending.
            updateGoalTrackingPinType(sentGoalTrackingDataList, 0)
            return SuccessResource(sentGoalTrackingDataList)
        } else if (response is Failure) {
            FLogger.local.d(TAG, "insertGoalTrackingDataList Failure code=${response.code} message=${response.serverError?.message}")
            // On a 422 response, the error items are parsed to find the records the server
            // reported.
            if (response.code == 422) {
                val updatedGoalTrackingList = mutableListOf<GoalTrackingData>()
                if (!TextUtils.isEmpty(response.errorItems)) {
                    val typeToken = object : TypeToken<UpsertApiResponse<ServerError>>() {}
                    try {
                        val errorData = Gson().fromJson<UpsertApiResponse<ServerError>>(response.errorItems, typeToken.type)
                        if(errorData._items.isNotEmpty()) {
                            // Error items are matched to request records by position: the i-th
                            // error belongs to sentGoalTrackingDataList[i]. If there are more error
                            // items than records, the index throws and the catch stops the scan.
                            // Matches found before that point are still saved below.
                            for (i in errorData._items.indices) {
                                val errorItem = errorData._items[i]
                                // Error items with code 409000 or 409001 get pinType 0 on their
                                // record, and the record is saved like a successful insert. Other
                                // codes leave the record unchanged. The method still returns the
                                // Failure, so the caller does not count these records as accepted.
                                if(errorItem.code == 409000 || errorItem.code == 409001) {
                                    val goalTrackingDataError = sentGoalTrackingDataList[i]
                                    goalTrackingDataError.pinType = 0
                                    updatedGoalTrackingList.add(goalTrackingDataError)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        FLogger.local.e(TAG, "insertGoalTrackingDataList ex=$e")
                        e.printStackTrace()
                    }
                    mGoalTrackingDao.upsertListGoalTrackingData(updatedGoalTrackingList)
                }
                SuccessResource(goalTrackingDataList)
            }
            // The Failure is rebuilt with the same code, server error, throwable and errorItems.
            return Failure(response.code, response.serverError, response.throwable, response.errorItems)
        }
        // Reached only if handleRequest returns a RepoResult that is neither a SuccessResource nor
        // a Failure.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Sends the ids of the records under "_ids". On success it removes them from the DAO by id.
     * Unlike insert, it does not check for a current user.
     */
    suspend fun delete(goalTrackingDataList: List<GoalTrackingData>): RepoResult<List<GoalTrackingData>> {
        FLogger.local.d(TAG, "deleteGoalTrackingDataList: sampleRawList =" + goalTrackingDataList.size)
        val listIds = JsonArray()
        for (data in goalTrackingDataList) {
            try {
                listIds.add(data.id)
            } catch (e: Exception) {
                FLogger.local.e(TAG, "updateGoalSetting exception=$e")
                e.printStackTrace()
            }
        }

        val body = JsonObject().apply {
            this.add("_ids", listIds)
        }
        val response = handleRequest({ mApiServiceV2.deleteGoalTrackingData(body) })
        if (response is SuccessResource) {
            FLogger.local.d(TAG, "deleteGoalTrackingDataList onResponse: response = $response")
            removeDeletedGoalTrackingList(goalTrackingDataList)
            return SuccessResource(goalTrackingDataList)
        } else if (response is Failure) {
            FLogger.local.d(TAG, "deleteGoalTrackingDataList Failure code=${response.code} message=${response.serverError?.message}")
            // On a 422 response, error items are matched to records by position, the same way as
            // in insert.
            if (response.code == 422) {
                val deletedGoalTrackingList = mutableListOf<GoalTrackingData>()
                if (!TextUtils.isEmpty(response.errorItems)) {
                    val typeToken = object : TypeToken<UpsertApiResponse<ServerError>>() {}
                    try {
                        val errorData = Gson().fromJson<UpsertApiResponse<ServerError>>(response.errorItems, typeToken.type)
                        if (errorData._items.isNotEmpty()) {
                            for (i in errorData._items.indices) {
                                val errorItem = errorData._items[i]
                                // Records reported with code 404001 are removed locally as well.
                                // Items with other codes, and the records that follow a parse
                                // failure, stay in the DAO.
                                if (errorItem.code == 404001) {
                                    val dataError = goalTrackingDataList[i]
                                    dataError.pinType = 0
                                    deletedGoalTrackingList.add(dataError)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        FLogger.local.e(TAG, "insertGoalTrackingDataList ex=$e")
                        e.printStackTrace()
                    }
                    removeDeletedGoalTrackingList(deletedGoalTrackingList)
                }
                SuccessResource(goalTrackingDataList)
            }
            return Failure(response.code, response.serverError, response.throwable, response.errorItems)
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Fetches the goal setting and saves it through saveSettingToDB only when the response carries
     * data. The response is returned as received.
     */
    suspend fun fetchGoalSetting(): RepoResult<GoalSetting> {
        FLogger.local.d(TAG, "fetchGoalSetting")
        val response = handleRequest({
            mApiServiceV2.getGoalSetting()
        })

        if (response is SuccessResource) {
            response.data?.let {
                saveSettingToDB(it)
            }
        } else if (response is Failure) {
            val serverError = response.serverError
            FLogger.local.e(TAG, "fetchGoalSettings Failure code=${response.code} message=${serverError?.message
                ?: serverError?.userMessage ?: ""}")
        }

        return response
    }

    /**
     * Upserts the target on the server. On success it saves the setting that was passed in, not a
     * value from the server response.
     */
    suspend fun updateGoalSetting(goalSetting: GoalSetting, listener: UpdateGoalSettingCallback) {
        val body = JsonObject()

        try {
            body.addProperty("currentTarget", goalSetting.currentTarget)
            val timeZone = TimeZone.getDefault()
            // rawOffset is in milliseconds and ignores daylight saving. For example, a UTC+05:30
            // zone gives 19800000 / 1000 = 19800 seconds.
            body.addProperty("timezoneOffset", (timeZone.rawOffset/1000))
        } catch (e: Exception) {
            FLogger.local.e(TAG, "updateGoalSetting exception=$e")
            e.printStackTrace()
        }

        val response = handleRequest({
            mApiServiceV2.upsertGoalSetting(body)
        })
        if (response is SuccessResource) {
            FLogger.local.d(TAG, "updateGoalSetting onResponse: response = $response")
            saveSettingToDB(goalSetting)
            // Both listener calls are switched to the main thread, so the listener may update UI
            // directly.
            withContext(Dispatchers.Main) {
                listener.onSuccess(SuccessResource(goalSetting))
            }
        } else if (response is Failure) {
            FLogger.local.d(TAG, "updateGoalSetting Failure code=${response.code} message=${response.serverError?.message}")
            withContext(Dispatchers.Main) {
                listener.onFail(response)
            }
        }
    }

    /**
     * Upserts the setting and then copies its currentTarget into the summary the DAO returns for
     * the current Date(). When the DAO has none, a new summary is built for the current date with
     * the new target and the current time as both timestamps.
     */
    fun saveSettingToDB(goalSetting: GoalSetting) {
        mGoalTrackingDao.upsertGoalSettings(goalSetting)
        val currentGoalTrackingSummary = mGoalTrackingDao.getGoalTrackingSummary(Date())
        val newGoalTrackingSummary = if (currentGoalTrackingSummary == null) {
            GoalTrackingSummary(Date(), 0, goalSetting.currentTarget, Date().time, Date().time)
        } else {
            currentGoalTrackingSummary.goalTarget = goalSetting.currentTarget
            currentGoalTrackingSummary
        }
        mGoalTrackingDao.upsertGoalTrackingSummary(newGoalTrackingSummary)
    }

    private fun getPendingGoalTrackingDataListLiveData(startDate: Date, endTime: Date): LiveData<List<GoalTrackingData>> {
        return mGoalTrackingDao.getPendingGoalTrackingDataListLiveData(startDate, endTime)
    }

    fun getPendingGoalTrackingDataList(startDate: Date, endDate: Date): List<GoalTrackingData> {
        return mGoalTrackingDao.getPendingGoalTrackingDataList(startDate, endDate)
    }

    fun getGoalTrackingDataInDate(date: Date): List<GoalTrackingData> {
        return mGoalTrackingDao.getGoalTrackingDataInDate(date)
    }

    /**
     * shouldFetch is always true, so every observer start calls the API. The DAO's last goal value
     * is emitted meanwhile, and each result is saved through saveSettingToDB.
     */
    fun getLastGoalSetting(): LiveData<Resource<Int>> {
        return object : NetworkBoundResource<Int, GoalSetting>() {
            override fun onFetchFailed(throwable: Throwable?) {
                FLogger.local.d(TAG, "getLastGoalSetting onFetchFailed")
            }

            override fun saveCallResult(item: GoalSetting) {
                FLogger.local.d(TAG, "getLastGoalSetting saveCallResult goal: $item")
                saveSettingToDB(item)
            }

            override fun shouldFetch(data: Int?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<Int> {
                return mGoalTrackingDao.getLastGoalSettingLiveData()
            }

            override suspend fun createCall(): Response<GoalSetting> {
                return mApiServiceV2.getGoalSetting()
            }
        }.asLiveData()
    }

    /**
     * Each time the pending list for the day changes, switchMap builds a new NetworkBoundResource,
     * so a finished upload can trigger a fresh fetch.
     */
    fun getSummary(date: Date): LiveData<Resource<GoalTrackingSummary?>> {
        FLogger.local.d(TAG, "getSummary date=$date")
        return Transformations.switchMap(getPendingGoalTrackingDataListLiveData(date, date)) { pendingList ->
            object : NetworkBoundResource<GoalTrackingSummary?, ApiResponse<GoalDailySummary>>() {
                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.local.d(TAG, "getSummary onFetchFailed")
                }

                override fun saveCallResult(item: ApiResponse<GoalDailySummary>) {
                    // mapNotNull drops items that fail to convert, while loadSummaries discards
                    // the whole batch when one item fails.
                    mGoalTrackingDao.upsertGoalTrackingSummaries(item._items.mapNotNull { it.toGoalTrackingSummary() })
                }

                // local changes waiting for upload must not be overwritten by server data
                override fun shouldFetch(data: GoalTrackingSummary?): Boolean {
                    return pendingList.isEmpty()
                }

                override fun loadFromDb(): LiveData<GoalTrackingSummary?> {
                    return mGoalTrackingDao.getGoalTrackingSummaryLiveData(date)
                }

                override suspend fun createCall(): Response<ApiResponse<GoalDailySummary>> {
                    val dateString = DateHelper.formatShortDate(date)
                    return mApiServiceV2.getGoalTrackingSummaries(dateString, dateString, 0, 100)
                }
            }.asLiveData()
        }
    }

    /**
     * Builds a paged LiveData of summaries. The first key comes from calculateNextKey applied to
     * now and createdDate. The factory is registered so that removePagingListener can later detach
     * its observer.
     */
    fun getSummariesPaging(goalTrackingRepository: GoalTrackingRepository,
                           goalTrackingDao: GoalTrackingDao,
                           goalTrackingDatabase: GoalTrackingDatabase,
                           createdDate: Date,
                           appExecutors: DataLayerExecutors,
                           listener: PagingRequestHelper.Listener): Listing<GoalTrackingSummary> {
        FLogger.local.d(TAG, "getSummariesPaging")
        val sourceFactory = GoalTrackingSummaryDataSourceFactory(
            goalTrackingRepository,
            goalTrackingDao,
            goalTrackingDatabase,
            createdDate,
            appExecutors,
            listener,
            Calendar.getInstance().apply {
                time = GoalTrackingSummaryLocalDataSource.calculateNextKey(Calendar.getInstance().time, createdDate)
            }
        )
        // Pages of 30 without placeholders, with the next page loaded when 5 items remain.
        mSourceFactoryList.add(sourceFactory)
        val pagedDataConfig = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(30)
            .setPrefetchDistance(5)
            .build()
        val pagedList = LivePagedListBuilder(sourceFactory, pagedDataConfig).build()
        // switchMap follows whichever data source the factory created last, because an invalidate
        // replaces the source.
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.mNetworkState }
        return Listing(
            pagedList = pagedList,
            networkState = networkState,
            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
            retry = { sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed() }
        )
    }

    /**
     * Same wiring as getSummariesPaging, with pages of 100 and no starting key passed to the
     * factory.
     */
    fun getGoalTrackingDataPaging(currentDate: Date,
                                  goalTrackingRepository: GoalTrackingRepository,
                                  goalTrackingDao: GoalTrackingDao,
                                  goalTrackingDatabase: GoalTrackingDatabase,
                                  appExecutors: DataLayerExecutors,
                                  listener: PagingRequestHelper.Listener): Listing<GoalTrackingData> {
        FLogger.local.d(TAG, "getGoalTrackingDataPaging")
        val sourceFactory = GoalTrackingDataSourceFactory(
            goalTrackingRepository,
            goalTrackingDao,
            goalTrackingDatabase,
            currentDate,
            appExecutors,
            listener
        )
        mSourceDataFactoryList.add(sourceFactory)
        val pagedDataConfig = PagedList.Config.Builder()
            .setPageSize(100)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(100)
            .setPrefetchDistance(5)
            .build()
        val pagedList = LivePagedListBuilder(sourceFactory, pagedDataConfig).build()
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.mNetworkState }
        return Listing(
            pagedList = pagedList,
            networkState = networkState,
            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
            retry = { sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed() }
        )
    }

    /**
     * Fetches only when the caller asks for it and no record in the range is pending. Only the
     * first 100 server items are requested.
     */
    fun getSummaries(startDate: Date, endDate: Date, shouldFetch: Boolean): LiveData<Resource<List<GoalTrackingSummary>>> {
        FLogger.local.d(TAG, "getSummaries startDate=$startDate, endDate=$endDate")
        return Transformations.switchMap(getPendingGoalTrackingDataListLiveData(startDate, endDate)) { pendingList ->
            object : NetworkBoundResource<List<GoalTrackingSummary>, ApiResponse<GoalDailySummary>>() {
                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.local.d(TAG, "getSummaries onFetchFailed")
                }

                override fun saveCallResult(item: ApiResponse<GoalDailySummary>) {
                    mGoalTrackingDao.upsertGoalTrackingSummaries(item._items.mapNotNull { it.toGoalTrackingSummary() })
                }

                // local changes waiting for upload must not be overwritten by server data
                override fun shouldFetch(data: List<GoalTrackingSummary>?): Boolean {
                    // Example: with shouldFetch true but two pending records in the range, this
                    // returns false and only DAO data is emitted.
                    return shouldFetch && pendingList.isEmpty()
                }

                override fun loadFromDb(): LiveData<List<GoalTrackingSummary>> {
                    return mGoalTrackingDao.getGoalTrackingSummariesLiveData(startDate, endDate)
                }

                override suspend fun createCall(): Response<ApiResponse<GoalDailySummary>> {
                    return mApiServiceV2.getGoalTrackingSummaries(DateHelper.formatShortDate(startDate),
                        DateHelper.formatShortDate(endDate), 0, 100)
                }
            }.asLiveData()
        }
    }

    /**
     * Synchronous DAO read, with no network call and no pending check.
     */
    fun getGoalTrackingSummaries(startDate: Date, endDate: Date): List<GoalTrackingSummary> {
        return mGoalTrackingDao.getGoalTrackingSummaries(startDate, endDate)
    }

    /**
     * Same pattern as getSummaries, applied to individual events.
     */
    fun getGoalTrackingDataList(startDate: Date, endDate: Date, shouldFetch: Boolean): LiveData<Resource<List<GoalTrackingData>>> {
        FLogger.local.d(TAG, "getGoalTrackingDataList startDate=$startDate, endDate=$endDate")
        return Transformations.switchMap(getPendingGoalTrackingDataListLiveData(startDate, endDate)) { pendingList ->
            object : NetworkBoundResource<List<GoalTrackingData>, ApiResponse<GoalEvent>>() {
                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.local.d(TAG, "getGoalTrackingDataList onFetchFailed")
                }

                override fun saveCallResult(item: ApiResponse<GoalEvent>) {
                    mGoalTrackingDao.upsertGoalTrackingDataList(item._items.mapNotNull { it.toGoalTrackingData() })
                }

                // local changes waiting for upload must not be overwritten by server data
                override fun shouldFetch(data: List<GoalTrackingData>?): Boolean {
                    return shouldFetch && pendingList.isEmpty()
                }

                override fun loadFromDb(): LiveData<List<GoalTrackingData>> {
                    return mGoalTrackingDao.getGoalTrackingDataListLiveData(startDate, endDate)
                }

                override suspend fun createCall(): Response<ApiResponse<GoalEvent>> {
                    return mApiServiceV2.getGoalTrackingDataList(DateHelper.formatShortDate(startDate),
                        DateHelper.formatShortDate(endDate), 0, 100)
                }
            }.asLiveData()
        }
    }

    /**
     * The first component of each record is bound as id and passed to the DAO, one call per
     * record.
     */
    private fun removeDeletedGoalTrackingList(goalTrackingDataList: List<GoalTrackingData>) {
        FLogger.local.d(TAG, "removeDeletedGoalTrackingList goalTrackingDataList size= ${goalTrackingDataList.size}")
        for ((id) in goalTrackingDataList) {
            mGoalTrackingDao.removeDeletedGoalTrackingData(id)
        }
    }

    /**
     * Changes pinType on the caller's objects in place and then upserts all of them in one call.
     */
    private fun updateGoalTrackingPinType(goalTrackingDataList: List<GoalTrackingData>,
                                         pinType: Int) {
        for (goalTrackingData in goalTrackingDataList) {
            goalTrackingData.pinType = pinType
        }
        mGoalTrackingDao.upsertListGoalTrackingData(goalTrackingDataList)
    }

    /**
     * Detaches the paging observers first, then deletes all summaries, events and the goal setting
     * from the DAO.
     */
    fun cleanUp() {
        FLogger.local.d(TAG, "cleanUp")
        removePagingListener()
        mGoalTrackingDao.deleteAllGoalTrackingSummaries()
        mGoalTrackingDao.deleteAllGoalTrackingData()
        mGoalTrackingDao.deleteGoalSetting()
    }

    /**
     * localDataSource is null for a factory that has not yet created a source, so that factory is
     * skipped. Both lists are emptied afterwards.
     */
    fun removePagingListener() {
        for (sourceFactory in mSourceDataFactoryList) {
            sourceFactory.localDataSource?.removePagingObserver()
        }
        mSourceDataFactoryList.clear()
        for (sourceFactory in mSourceFactoryList) {
            sourceFactory.localDataSource?.removePagingObserver()
        }
        mSourceFactoryList.clear()
    }

    /**
     * The DAO call runs before the push, so whatever pending state it leaves is picked up by
     * getPendingGoalTrackingDataList.
     */
    suspend fun deleteGoalTracking(data: GoalTrackingData) {
        FLogger.local.d(TAG, "deleteGoalTracking $data")
        mGoalTrackingDao.deleteGoalTrackingRawData(data)
        pushPendingGoalTrackingDataList()
    }
}
