/*
 * Serves daily heart-rate summaries from the local summary DAO, fetching from the remote API
 * service when allowed, and builds paged listings whose data source factories it keeps so their
 * observers can be removed later. getHeartRateSummaries rebuilds a network-bound resource each
 * time the fitness data for the requested range changes, and stores server results only when no
 * fitness data exists for the download range. loadSummaries is a one-shot suspend fetch that
 * writes parsed results straight to the DAO and hands the response back to the caller. cleanUp
 * detaches every paging observer and empties the factory list before deleting all stored
 * summaries.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import retrofit2.Response
import com.solrerio.BaseDateHelper
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.solrerio.Resource
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.solrerio.DataLayerExecutors
import com.solrerio.Failure
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSummaryDataSourceFactory
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSummaryLocalDataSource
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.helper.GsonConvertDateTime
import com.portfolio.platform.helper.GsonConvertDateTimeToLong
import com.portfolio.platform.helper.GsonConverterShortDate
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.NetworkBoundResource
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class HeartRateSummaryRepository(
    val mHeartRateSummaryDao: HeartRateDailySummaryDao,
    val mFitnessDataDao: FitnessDataDao,
    val mApiService: ApiServiceV2,
) {

    /**
     * Each call to getSummariesPaging appends one factory here; removePagingListener walks the
     * list and then empties it.
     */
    var mSourceFactoryList: MutableList<HeartRateSummaryDataSourceFactory> = mutableListOf()

    /**
     * Paging observers are removed and the factory list cleared before the summary table is
     * emptied.
     */
    fun cleanUp() {
        FLogger.local.d(TAG, "cleanUp")
        removePagingListener()
        mHeartRateSummaryDao.deleteAllHeartRateSummaries()
    }

    fun getHeartRateSummaries(
        startDate: Date,
        endDate: Date,
        shouldFetch: Boolean,
    ): LiveData<Resource<List<DailyHeartRateSummary>>> {
        FLogger.local.d(TAG, "getHeartRateSummaries: startDate = $startDate, endDate = $endDate")
        // Every new fitness-data emission for the range builds a fresh NetworkBoundResource, so
        // the download range is recomputed and the previous resource's LiveData is replaced.
        return Transformations.switchMap(
            mFitnessDataDao.getFitnessDataLiveData(startDate, endDate)
        ) { fitnessDataList ->
            val downloadingDate = calculateRangeDownload(fitnessDataList, startDate, endDate)
            object :
                NetworkBoundResource<List<DailyHeartRateSummary>, ApiResponse<JsonObject>>() {
                // Save network data to database

                override fun saveCallResult(item: ApiResponse<JsonObject>) {
                    FLogger.local.d(TAG, "saveCallResult onResponse: response = $item")
                    try {
                        // An empty item list leaves the database untouched, and loadFromDb keeps
                        // emitting the cached rows.
                        if (item._items.isEmpty()) {
                            return
                        }
                        // The adapters let the server's date and time fields parse into the Long,
                        // DateTime and Date properties of the model.
                        val gson = GsonBuilder().apply {
                            registerTypeAdapter(Long::class.java, GsonConvertDateTimeToLong())
                            registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                            registerTypeAdapter(Date::class.java, GsonConverterShortDate())
                        }.create()
                        val data: MutableList<DailyHeartRateSummary> =
                            item._items.map {
                                gson.fromJson<DailyHeartRateSummary>(
                                    it, object : TypeToken<DailyHeartRateSummary>() {}.type
                                )
                            }
                                .toMutableList()
                        // Falls back to the caller's bounds when no download range was computed,
                        // matching the range used by createCall.
                        val firstStartDate = downloadingDate?.first ?: startDate
                        val lastEndDate = downloadingDate?.second ?: endDate
                        val fitnessData = mFitnessDataDao.getFitnessData(firstStartDate, lastEndDate)
                        FLogger.local.d(
                            TAG,
                            "heartrate summary $data fitnessDataSize ${fitnessData.size}"
                        )
                        if (fitnessData.isNotEmpty()) {
                            // fitness data already exists for this range, so the server data is not saved
                            return
                        }
                        // Reached only when the fitness-data query above returned zero rows.
                        mHeartRateSummaryDao.insertListDailyHeartRateSummary(data)
                    } catch (e: Exception) {
                        // Parse and database errors are logged and swallowed here, so a failed
                        // save is not reported to the resource.
                        e.printStackTrace()
                        FLogger.local.e(
                            TAG,
                            "saveCallResult exception=$e"
                        )
                    }
                }

                // Decide whether to fetch new data from network
                override fun shouldFetch(data: List<DailyHeartRateSummary>?) =
                    (shouldFetch && downloadingDate != null)

                // Get cached data from database
                override fun loadFromDb(): LiveData<List<DailyHeartRateSummary>> {
                    FLogger.local.d(
                        TAG,
                        "getHeartRateSummaries isNotToday startDate = $startDate, endDate = $endDate"
                    )
                    // Reads the caller's full startDate..endDate range, even when the download
                    // covered a narrower one.
                    return mHeartRateSummaryDao.getDailyHeartRateSummariesLiveData(
                        startDate,
                        endDate
                    )
                }

                // Call to get data from network
                override suspend fun createCall(): Response<ApiResponse<JsonObject>> {
                    val startDateDownloading = downloadingDate?.first ?: startDate
                    val startDateDownloadingString =
                        BaseDateHelper.formatDate(startDateDownloading)
                    val finalEndDate = downloadingDate?.second ?: endDate
                    val finalEndDateString = BaseDateHelper.formatDate(finalEndDate)
                    // One request is made with the fixed arguments 0 and 100; no further requests
                    // follow for this range.
                    return mApiService.getDailyHeartRateSummaries(
                        startDateDownloadingString,
                        finalEndDateString,
                        0,
                        100
                    )
                }

                // Failure is only logged; nothing is retried here.
                override fun onFetchFailed(throwable: Throwable?) {
                    FLogger.local.d(
                        TAG,
                        "getHeartRateSummaries onFetchFailed"
                    )
                }
            }.asLiveData()
        }
    }

    /**
     * Get a listing of data and the loadings state if any
     */
    fun getSummariesPaging(
        summariesRepository: HeartRateSummaryRepository,
        fitnessDataRepository: FitnessDataRepository,
        heartRateDailySummaryDao: HeartRateDailySummaryDao,
        heartRateDatabase: FitnessDatabase,
        createdDate: Date,
        appExecutors: DataLayerExecutors,
        listener: PagingRequestHelper.Listener
    ): Listing<DailyHeartRateSummary> {
        // The key comes from the current time and createdDate, and the calendar carrying it is
        // handed to the factory as its starting point.
        val key = HeartRateSummaryLocalDataSource.calculateNextKey(Calendar.getInstance().time, createdDate)
        val calendar = Calendar.getInstance()
        calendar.time = key
        // create a data source factory
        val sourceFactory = HeartRateSummaryDataSourceFactory(
            summariesRepository,
            fitnessDataRepository,
            heartRateDailySummaryDao,
            heartRateDatabase,
            createdDate,
            appExecutors,
            listener, calendar
        )

        // Recorded so removePagingListener can later detach this factory's local data source
        // observer.
        mSourceFactoryList.add(sourceFactory)

        // Get the paged list
        val c = PagedList.Config.Builder()
        // Pages and the initial load hold 30 items each, and the next load starts when the user is
        // within 5 items of the end. With placeholders off, the list size equals the number of
        // items loaded.
        c.setPageSize(30)
        c.setEnablePlaceholders(false)
        c.setInitialLoadSizeHint(30)
        c.setPrefetchDistance(5)
        val config = c.build()
        val livePagedList = LivePagedListBuilder(sourceFactory, config)
            .build()


        // Get the network state

        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.mNetworkState
        }
        return Listing(
            livePagedList,
            refreshState,
            {
                // Invalidating the current source makes the paged list ask the factory for a new
                // one; this does nothing while no source has been created yet.
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            {
                // Re-runs the failed requests held by the current source's helper, if a source and
                // helper exist.
                sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed()
            })
    }

    /**
     * Device data goes through insertHeartRateSummaries with no fitness-data check, unlike the
     * network paths, which use insertListDailyHeartRateSummary.
     */
    fun insertFromDevice(heartRateSummaries: List<DailyHeartRateSummary>) {
        FLogger.local.d(TAG, "insertFromDevice: heartRateSummaries = $heartRateSummaries")
        mHeartRateSummaryDao.insertHeartRateSummaries(heartRateSummaries)
    }

    /**
     * The response is returned whatever the outcome; only a fresh success with a body writes
     * anything to the database.
     */
    suspend fun loadSummaries(startDate: Date, endDate: Date): RepoResult<JsonObject> {
        FLogger.local.d(TAG, "loadSummaries startDate=$startDate, endDate=$endDate")
        val response = handleRequest {
            mApiService.fetchDailyHeartRateSummaries(
                BaseDateHelper.formatDate(startDate),
                BaseDateHelper.formatDate(endDate),
                0,
                100
            )
        }
        when (response) {
            is Failure -> {
                // The logged message falls back from message to userMessage to an empty string.
                FLogger.local.d(
                    TAG,
                    "loadSummaries Failure code=${response.code}" +
                            " message=${response.serverError?.message  ?: response.serverError?.userMessage ?: ""}"
                )
            }
            is SuccessResource -> {
                // Responses served from cache are skipped, so only data from a live call is
                // stored.
                if (response.data != null && !response.isFromCache) {
                    try {
                        val gson = GsonBuilder().apply {
                            registerTypeAdapter(Long::class.java, GsonConvertDateTimeToLong())
                            registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                            registerTypeAdapter(Date::class.java, GsonConverterShortDate())
                        }.create()
                        // The JsonObject body is turned back into a string and parsed as a whole
                        // ApiResponse of summaries.
                        val itemType = object :
                            TypeToken<ApiResponse<DailyHeartRateSummary>>() {}.type
                        val data =
                            gson.fromJson<ApiResponse<DailyHeartRateSummary>>(
                                response.data.toString(),
                                itemType
                            )
                        // A null parse result or null item list returns the response without
                        // storing anything.
                        val heartRateSummaries = data?._items ?: return response
                        FLogger.local.d(TAG, heartRateSummaries.toString())
                        mHeartRateSummaryDao.insertListDailyHeartRateSummary(heartRateSummaries)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception is only logged; the caller still receives the
                        // SuccessResource unchanged.
                        FLogger.local.e(
                            TAG,
                            "loadSummaries exception=$e"
                        )
                    }
                }
            }
        }
        return response
    }

    /**
     * clear paging listener
     */
    fun removePagingListener() {
        // Factories whose local data source is null are skipped; clearing afterwards stops the
        // same factories from being processed again.
        for (sourceFactory in mSourceFactoryList) {
            sourceFactory.localDataSource?.removePagingObserver()
        }
        mSourceFactoryList.clear()
    }

    companion object {
        /**
         * Logging tag shared by every log call in this repository.
         */
        internal val TAG: String = HeartRateSummaryRepository::class.java.simpleName
    }
}
