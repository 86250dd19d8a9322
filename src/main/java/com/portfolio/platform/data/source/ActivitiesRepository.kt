/*
 * Keeps activity samples in step between a remote activity API and two local tables:
 * ActivitySample rows shaped like server data, and SampleRaw rows recorded on the device that
 * carry a pinType. getActivityList watches fitness-data rows to work out which date range to
 * download. It then runs a NetworkBoundResource that pages the API 300 items at a time, upserts
 * each page, and serves stored samples, with today's samples merged with real-time steps. The
 * upload path starts in pushPendingActivities, which hands pending SampleRaw rows to
 * saveActivitiesToServer. That method sends them through insert in batches of 100, sets pinType to
 * 0 on rows the server accepted, and reports one result to a callback.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.solrerio.BaseDateHelper
import com.solrerio.FitnessHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SuccessResource
import androidx.lifecycle.Transformations
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Activity
import com.portfolio.platform.data.model.ServerError
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.SampleRaw
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.data.source.local.fitness.SampleRawDao
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.data.source.remote.UpsertApiResponse
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Calendar
import java.util.Date

/**
 * All collaborators are passed in; apart from per-call locals, the only mutable state is the
 * paging offset inside each resource built by getActivityList.
 */
class ActivitiesRepository(private val mApiService: ApiServiceV2,
                           private val mSampleRawDao: SampleRawDao,
                           private val mActivitySampleDao: ActivitySampleDao,
                           private val mFitnessDatabase: FitnessDatabase,
                           private val mFitnessDataDao: FitnessDataDao,
                           private val mUserRepository: UserRepository,
                           private val mFitnessHelper: FitnessHelper) {

    companion object {
        /**
         * Log tag passed to every FLogger call in this class.
         */
        internal val TAG: String = ActivitiesRepository::class.java.simpleName
    }

    /**
     * The data operation is focused on
     * [ActivitySample]
     */
    fun cleanUp() {
        FLogger.INSTANCE.local.d(TAG, "cleanUp")
        // Clears through both DAOs, the ActivitySample DAO first and then the SampleRaw DAO.
        mActivitySampleDao.deleteAllActivitySamples()
        mSampleRawDao.deleteAllActivitySamples()
    }

    /**
     * Pages recursively: while the server's _range reports hasNext, it calls itself with offset
     * advanced by limit, e.g. offsets 0, 100, 200 for limit 100. The value returned is the deepest
     * call's result, so earlier pages reach only the database, and a Failure on any page is
     * returned at once.
     */
    suspend fun fetchActivitySamples(start: Date, end: Date, offset: Int = 0, limit: Int = 100): RepoResult<ApiResponse<Activity>> {
        FLogger.INSTANCE.local.d(TAG, "fetchActivitySamples: start = $start, end = $end")
        val response = handleRequest {
            mApiService.getActivities(BaseDateHelper.formatDate(start), BaseDateHelper.formatDate(end), offset, limit)
        }
        var success: SuccessResource<ApiResponse<Activity>>
        if (response is SuccessResource) {
            success = response
        } else {
            if (response is Failure) {
                // The message falls back from message to userMessage to an empty string; it is
                // used only in the log line.
                var errorMessage = response.serverError?.message
                if (errorMessage == null) {
                    errorMessage = response.serverError?.userMessage
                    if (errorMessage == null) {
                        errorMessage = ""
                    }
                }
                FLogger.INSTANCE.local.d(TAG, "fetchActivitySamples Failure code=${response.code} message=$errorMessage")
            }
            // Any result that is not a SuccessResource is returned unchanged without paging
            // further.
            return response
        }
        // A success with no body ends paging and returns the response as is.
        val dataResponse = success.data ?: return response
        return try {
            val activitySamples: MutableList<ActivitySample> = arrayListOf()
            dataResponse._items.forEach {
                val activitySample = it.toActivitySample()
                activitySamples.add(activitySample)
            }
            FLogger.INSTANCE.local.d(TAG, "fetchActivitySamples: DBNAME=${mFitnessDatabase.openHelper.databaseName}")
            // Pages served from cache are not written back to the database; network pages are
            // upserted.
            if (!success.isFromCache) {
                mActivitySampleDao.upsertListActivitySample(activitySamples)
            }
            // A missing _range counts as no next page.
            if (dataResponse._range?.isHasNext == true) {
                fetchActivitySamples(start, end, offset + limit, limit)
            } else {
                response
            }
        } catch (e: Exception) {
            FLogger.INSTANCE.local.d(TAG, "fetchActivitySamples exception=$e")
            response
        }
    }

    /**
     * The shouldFetch argument is a hard gate: when false, no network call is made and only stored
     * data is emitted.
     */
    fun getActivityList(start: Date, end: Date, shouldFetch: Boolean): LiveData<Resource<List<ActivitySample>>> {
        FLogger.INSTANCE.local.d(TAG, "getActivityList: start = $start, end = $end shouldFetch=$shouldFetch")
        // Widen the range to whole days.

        val rangeStart = BaseDateHelper.getStartOfDay(start)
        // Widens to whole days, e.g. Monday 10:15 to Wednesday 09:00 becomes the start of Monday
        // to the end of Wednesday.
        val rangeEnd = BaseDateHelper.getEndOfDay(end)
        // Each time the fitness-data rows for the range change, a fresh resource is built, so the
        // download range is recomputed and paging restarts at offset 0.
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(rangeStart, rangeEnd)) { fitnessDataList ->
            val downloadingDate = calculateRangeDownload(fitnessDataList, rangeStart, rangeEnd)
            object : NetworkBoundResource<List<ActivitySample>, ApiResponse<Activity>>() {
                // Per-resource paging state; advanced only in processContinueFetching.
                private var mGetActivitiesOffset = 0
                private val mGetActivitiesRange = 300

                // A fetch needs both the caller's flag and a non-null download range from
                // calculateRangeDownload.
                override fun shouldFetch(data: List<ActivitySample>?): Boolean = shouldFetch && downloadingDate != null

                // Requests the download range when one exists, otherwise the whole widened range,
                // at the current offset.
                override suspend fun createCall(): Response<ApiResponse<Activity>> {
                    return mApiService.getActivities(
                            BaseDateHelper.formatDate(downloadingDate?.first ?: rangeStart),
                            BaseDateHelper.formatDate(downloadingDate?.second ?: rangeEnd),
                            mGetActivitiesOffset,
                            mGetActivitiesRange)
                }

                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.INSTANCE.local.d(TAG, "getActivityList onFetchFailed")
                }

                // Each page is converted to ActivitySample rows and upserted in one DAO call.
                override fun saveCallResult(item: ApiResponse<Activity>) {
                    FLogger.INSTANCE.local.d(TAG, "getActivityList saveCallResult onResponse: response = ${item._items.size} hasNext=${item._range?.isHasNext}")
                    val activitySamples: MutableList<ActivitySample> = arrayListOf()
                    val items = item._items
                    for (activity in items) {
                        val activitySample = activity.toActivitySample()
                        activitySamples.add(activitySample)
                    }

                    mActivitySampleDao.upsertListActivitySample(activitySamples)
                }

                // Moves the offset one page forward before asking for another page, so successive
                // calls request offsets 0, 300, 600 and so on.
                override fun processContinueFetching(item: ApiResponse<Activity>): Boolean {
                    val result = item._range?.isHasNext == true
                    if (result) {
                        FLogger.INSTANCE.local.d(TAG, "getActivityList processContinueFetching hasNext")
                        mGetActivitiesOffset += mGetActivitiesRange
                    }
                    return result
                }

                // Past ranges are read straight from the database. A range ending today reads
                // earlier days up to the previous day and appends today's samples, with real-time
                // steps added.
                override fun loadFromDb(): LiveData<List<ActivitySample>> {
                    if (!BaseDateHelper.isSameDayAsNow(rangeEnd)) {
                        FLogger.INSTANCE.local.d(TAG, "getActivityList loadFromDb isNotToday day = $end")
                        return mActivitySampleDao.getActivitySamplesLiveData(rangeStart, rangeEnd)
                    } else {
                        FLogger.INSTANCE.local.d(TAG, "getActivityList loadFromDb: isToday")
                        // Nested switchMap: today's query is subscribed again each time the
                        // earlier-days list changes, and each emission combines both lists.
                        return Transformations.switchMap(mActivitySampleDao.getActivitySamplesLiveData(
                                rangeStart,
                                BaseDateHelper.getPreviousDay(rangeEnd)
                        )) { resultList ->
                            FLogger.INSTANCE.local.d(TAG, "getActivityList loadFromDb: resultList=${resultList}")
                            Transformations.map(getActivitySamplesInDate(rangeEnd)) { activitySamples ->
                                FLogger.INSTANCE.local.d(TAG, "getActivityList getActivityList Transformations activitySamples=${activitySamples}")
                                val mergedList = resultList.toMutableList()
                                // With no samples yet for today, only the earlier days are
                                // emitted.
                                if (activitySamples.isNotEmpty()) {
                                    val samples = activitySamples.toMutableList()
                                    // Real-time steps are added to a copy of today's list, using
                                    // the uid of today's first sample.
                                    mFitnessHelper.addRealTimeStepToActivitySample(samples, activitySamples[0].uid)
                                    mergedList.addAll(samples)
                                }
                                mergedList.toList()
                            }
                        }
                    }
                }
            }.asLiveData()
        }
    }

    /**
     * The data operation is focused on
     * [SampleRaw]
     */
    fun getActivityListByUAPinType(uaPinType: Int): List<SampleRaw> {
        FLogger.INSTANCE.local.d(TAG, "getActivityListByUAPinType: uaPinType = $uaPinType")
        // Returns the raw rows that have the given pin type, read synchronously from the DAO.
        return mSampleRawDao.getListActivitySampleByUaType(uaPinType)
    }

    /**
     * Limits the query to the calendar day containing the given date.
     */
    internal fun getActivitySamplesInDate(date: Date): LiveData<List<ActivitySample>> {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = date

        BaseDateHelper.setStartOfDay(startCalendar)
        // setEndOfDay changes the calendar it gets, so it works on a clone; otherwise the start
        // time would move to the end of the day.
        val endCalendar = startCalendar.clone() as Calendar
        BaseDateHelper.setEndOfDay(endCalendar)

        return mActivitySampleDao.getActivitySamplesLiveData(startCalendar.time, endCalendar.time)
    }

    /**
     * Widens both bounds to whole days before asking the DAO for pending raw rows.
     */
    fun getPendingActivities(startDate: Date, endDate: Date): List<SampleRaw> {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        val start = BaseDateHelper.getStartOfDay(startCalendar.time)
        val end = BaseDateHelper.getEndOfDay(endCalendar.time)
        return mSampleRawDao.getPendingActivitySamples(start, end)
    }

    /**
     * Builds a body of the form {"_items": [...]}, with each raw row converted to an
     * ActivitySample and then to an Activity carrying the current user's id. Without a user id it
     * returns Failure code 600 and makes no network call.
     */
    suspend fun insert(sampleRawList: List<SampleRaw>): RepoResult<List<ActivitySample>> {
        FLogger.INSTANCE.local.d(TAG, "insertActivities: sampleRawList =" + sampleRawList.size)
        val user = mUserRepository.getCurrentUser()
        val userId = user?.userId
        if (TextUtils.isEmpty(userId)) {
            return Failure(600, ServerError(600, ""), null)
        }
        val jsonElements = JsonArray()
        val gson = Activity.gsonConverter()
        for (sampleRaw in sampleRawList) {
            // TextUtils.isEmpty is true for null, so userId is non-null past the check above.
            val activity = Activity.toActivity(userId!!, sampleRaw.toActivitySample())
            val json = gson.toJsonTree(activity)
            FLogger.INSTANCE.local.d(TAG, "activity $activity json $json")
            // JSON-null trees are left out, so the array can hold fewer elements than
            // sampleRawList.
            if (!json.isJsonNull()) jsonElements.add(json)
        }

        val jsonObject = JsonObject()
        jsonObject.add("_items", jsonElements)

        return when (val response = handleRequest {
                        mApiService.insertActivities(jsonObject)
                    }) {
            is SuccessResource -> {
                FLogger.INSTANCE.local.d(TAG, "insertActivity onResponse: response = $response")
                val activitySamples = mutableListOf<ActivitySample>()
                // Server items are converted back to ActivitySample; a success with no data yields
                // an empty list.
                response.data?._items?.map {
                    val data = it.toActivitySample()
                    activitySamples.add(data)
                }
                SuccessResource(activitySamples)
            }
            is Failure -> {
                FLogger.INSTANCE.local.d(TAG, "insertActivity Failure code=${response.code} message=${response.serverError?.message}")
                // The failure is rebuilt with its code, server error, throwable and errorItems, so
                // callers can parse errorItems.
                Failure(response.code, response.serverError, response.throwable, response.errorItems)
            }
        }
    }

    /**
     * The data operation is focused on
     * [ActivitySample]
     */
    fun insertFromDevice(activityList: MutableList<ActivitySample>) {
        FLogger.INSTANCE.local.d(TAG, "insertFromDevice: activityList = ${activityList.size}")
        // Plain insert, unlike the upserts used for server data.
        mActivitySampleDao.insertActivitySamples(activityList)
    }

    /**
     * The data operation is focused on
     * [SampleRaw]
     * @param pushPendingActivitiesCallback is a callback to observer result
     */
    suspend fun pushPendingActivities(pushPendingActivitiesCallback: PushPendingActivitiesCallback?) {
        FLogger.INSTANCE.local.d(TAG, "pushPendingActivities fitnessDb=$mFitnessDatabase")
        // With nothing pending, the callback receives 404 and no request is sent.
        val pendingActivitySamples = mSampleRawDao.getPendingActivitySamples()
        if (pendingActivitySamples.size <= 0) {
            pushPendingActivitiesCallback?.onFail(404)
        } else {
            saveActivitiesToServer(pendingActivitySamples, pushPendingActivitiesCallback)
        }
    }

    /**
     * Uploads in batches of 100, e.g. 250 rows go as [0,100), [100,200) and [200,250). A failed
     * batch does not stop the loop. For a non-empty list, the callback fires exactly once, when
     * the last batch is handled, and the outcome of that last batch decides between onSuccess and
     * onFail.
     */
    suspend fun saveActivitiesToServer(pendingActivitySamples: List<SampleRaw>, pushPendingActivitiesCallback: PushPendingActivitiesCallback?) {
        val activitySamples = mutableListOf<ActivitySample>()
        var startIndex = 0
        var endIndex: Int
        val batchCount = 100
        while (startIndex < pendingActivitySamples.size) {
            endIndex = startIndex + batchCount
            if (endIndex > pendingActivitySamples.size) {
                endIndex = pendingActivitySamples.size
            }

            val currentSampleRawList = pendingActivitySamples.subList(startIndex, endIndex)
            FLogger.INSTANCE.local.d(TAG, "saveActivitiesToServer startIndex=$startIndex endIndex=$endIndex")

            val response = insert(currentSampleRawList)
            // startIndex moves on before the result is handled, so the logs below show the next
            // batch's start.
            startIndex += batchCount
            when (response) {
                is SuccessResource -> {
                    FLogger.INSTANCE.local.d(TAG, "saveActivitiesToServer success, bravo!!! startIndex=$startIndex endIndex=$endIndex")
                    // insert always wraps a list on success, so data is present here.
                    val down = response.data!!
                    // Update pin type
                    updateActivityPinType(currentSampleRawList, 0)

                    // Accumulates the server's samples across every successful batch, for the
                    // final onSuccess.
                    activitySamples.addAll(down)

                    // We are are at final value
                    if (endIndex >= pendingActivitySamples.size) {
                        pushPendingActivitiesCallback?.onSuccess(activitySamples)
                        break
                    }
                }
                is Failure -> {
                    FLogger.INSTANCE.local.d(TAG, "saveActivitiesToServer failed, errorCode=${response.code} startIndex=$startIndex endIndex=$endIndex")

                    // A 422 with errorItems is parsed as a per-item result. Items are matched to
                    // batch rows by position, and rows whose item has code 409000 or 409001, or a
                    // non-empty id, get pinType 0 and are saved.
                    if (response.code == 422) {
                        val sampleRawList: MutableList<SampleRaw> = arrayListOf()
                        if (!TextUtils.isEmpty(response.errorItems)) {
                            val type = object : TypeToken<UpsertApiResponse<Activity>>() {}.type
                            try {
                                val gson = Gson()
                                val upsertApiResponse: UpsertApiResponse<Activity> = gson.fromJson(response.errorItems, type)
                                val errors = upsertApiResponse._items
                                if (errors.isNotEmpty()) {
                                    for ((i, item) in errors.withIndex()) {
                                        if (item.code == 409000 || item.code == 409001 || !TextUtils.isEmpty(item.id)) {
                                            currentSampleRawList[i].pinType = 0
                                            sampleRawList.add(currentSampleRawList[i])
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // If parsing fails, the exception is logged and the rows collected
                                // so far are still upserted.
                                FLogger.INSTANCE.local.d(TAG, "saveActivitiesToServer ex=$e")
                            }
                            mSampleRawDao.upsertListActivitySample(sampleRawList)
                            // Every row of the batch is added to the result, not only the rows
                            // that matched.
                            val activities = currentSampleRawList.map { it.toActivitySample() }
                            activitySamples.addAll(activities)
                            // A final batch that ends in a 422 with errorItems reports onSuccess
                            // rather than onFail.
                            if (endIndex >= pendingActivitySamples.size) {
                                pushPendingActivitiesCallback?.onSuccess(activitySamples)
                                break
                            }
                        }
                    }
                    // Any other failure on the final batch reports the failure's code through
                    // onFail.
                    if (endIndex >= pendingActivitySamples.size) {
                        pushPendingActivitiesCallback?.onFail(response.code)
                        break
                    }
                }
            }
        }
    }

    /**
     * The data operation is focused on
     * [SampleRaw]
     * @param activitySampleList is list of SampleRaw want to change pin type
     * @param pinType is pin type want to change
     */
    fun updateActivityPinType(activitySampleList: List<SampleRaw>, pinType: Int) {
        // Changes the given objects in place, then upserts all of them in one DAO call.
        for (sample in activitySampleList) {
            sample.pinType = pinType
        }
        mSampleRawDao.upsertListActivitySample(activitySampleList)
    }

    /**
     * The data operation is focused on
     * [SampleRaw]
     * @param activityList is list of SampleRaw want to change pin type
     * @param pinType is pin type want to change
     */
    fun updateActivityUAPinType(activityList: List<SampleRaw>, pinType: Int) {
        // Same steps as updateActivityPinType: sets pinType in place, then upserts the list.
        for (sample in activityList) {
            sample.pinType = pinType
        }
        mSampleRawDao.upsertListActivitySample(activityList)
    }

    /**
     * Receives the single outcome of an upload run, or onFail(404) from pushPendingActivities when
     * nothing is pending.
     */
    interface PushPendingActivitiesCallback {
        fun onSuccess(sampleList: List<ActivitySample>)

        fun onFail(error: Int)
    }
}
