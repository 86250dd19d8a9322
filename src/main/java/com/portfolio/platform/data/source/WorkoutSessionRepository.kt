/*
 * Keeps workout sessions in the local WorkoutDao in step with the server's paged workout-session
 * API and hands them to the UI in three ways. fetchWorkoutSessions pulls every page for a date
 * range and upserts the converted sessions. getWorkoutSessions wraps the same fetch in a
 * NetworkBoundResource that reads from the database and calls the network only when no fitness
 * data exists for the range. getWorkoutSessionsPaging builds a PagedList over a
 * WorkoutSessionDataSourceFactory and records each factory so removePagingListener and cleanUp can
 * detach observers before the table is wiped.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.Failure
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SuccessResource
import androidx.lifecycle.Transformations
import retrofit2.Response
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.ServerWorkoutSession
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDataSourceFactory
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Date

class WorkoutSessionRepository(
    val mWorkoutDao: WorkoutDao,
    val mFitnessDataDao: FitnessDataDao,
    val mApiService: ApiServiceV2
) {
    companion object {
        internal val TAG: String = WorkoutSessionRepository::class.java.simpleName
    }

    /**
     * Factories made by getWorkoutSessionsPaging, one added per call, kept until
     * removePagingListener detaches their local data sources and empties the list.
     */
    private var mSourceDataFactoryList =
        mutableListOf<WorkoutSessionDataSourceFactory>()

    fun cleanUp() {
        FLogger.local.d(TAG, "cleanUp")
        // Paging observers are detached and the factory list emptied before every stored session
        // is deleted.
        removePagingListener()
        mWorkoutDao.deleteAllWorkoutSession()
    }

    /**
     * Fetches workout sessions page by page, saving each page locally,
     * until the server reports no further pages.
     */
    suspend fun fetchWorkoutSessions(
        start: Date,
        end: Date,
        offset: Int = 0,
        limit: Int = 100
    ): RepoResult<ApiResponse<ServerWorkoutSession>> {
        FLogger.local.d(TAG, "fetchWorkoutSessions - start=$start, end=$end")
        val response = handleRequest {
            val startDate = DateHelper.formatShortDate(start)
            val endDate = DateHelper.formatShortDate(end)
            mApiService.getWorkoutSessions(startDate, endDate, offset, limit)
        }
        when (response) {
            is SuccessResource -> {
                val apiResponse = response.data
                apiResponse?.let {
                    // Cached responses are not written back, but their range still drives the
                    // paging below.
                    if (!response.isFromCache) {
                        FLogger.local.d(
                            TAG,
                            "fetchWorkoutSessions - Success -- item.size=${apiResponse._items.size}, hasNext=${apiResponse._range?.isHasNext}"
                        )
                        FLogger.local.d(
                            TAG,
                            "fetchWorkoutSessions - Success -- items=${apiResponse._items}"
                        )
                        // Items whose toWorkoutSession returns null are dropped, so a page of only
                        // such items writes nothing.
                        val workoutSessions = mutableListOf<WorkoutSession>()
                        apiResponse._items.forEach { r ->
                            r.toWorkoutSession()?.let {
                                workoutSessions.add(it)
                            }
                        }
                        if (workoutSessions.isNotEmpty()) {
                            mWorkoutDao.upsertListWorkoutSession(workoutSessions)
                        }
                        FLogger.local.d(TAG, "fetchWorkoutSessions - saveCallResult -- DONE!!!")
                    }
                    apiResponse._range?.let {
                        if (it.isHasNext) {
                            // Each recursion advances by limit: offset 0, limit 100 leads to
                            // offset 100, then 200. The caller gets the result of the last page,
                            // and a failure on a later page ends the chain and is what gets
                            // returned.
                            return fetchWorkoutSessions(start, end, offset + limit, limit)
                        }
                    }
                }
            }
            is Failure -> {
                FLogger.local.d(
                    TAG,
                    "fetchWorkoutSessions - Failure -- code=${response.code}, message=${response.serverError?.message
                        ?: response.serverError?.userMessage ?: ""}"
                )
            }
        }
        // Reached on the last page, on a failure, or on a success whose data is null.
        return response
    }

    fun getWorkoutSessions(
        start: Date,
        end: Date,
        shouldFetch: Boolean
    ): LiveData<Resource<List<WorkoutSession>>> {
        // The query range is widened to whole days at both ends.
        val startDate = DateHelper.getStartOfDay(start)
        val endDate = DateHelper.getEndOfDay(end)
        // A new NetworkBoundResource is built each time the fitness-data LiveData for the range
        // emits, so shouldFetch sees the latest fitness rows.
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(startDate, endDate)) { input ->
            object :
                NetworkBoundResource<List<WorkoutSession>, ApiResponse<ServerWorkoutSession>>() {
                // Page offset read by createCall and moved forward by processContinueFetching.
                var offset = 0
                override fun shouldFetch(data: List<WorkoutSession>?): Boolean {
                    // Whether to fetch depends only on the caller's flag and on the range having
                    // no fitness data; the cached session list passed in is ignored.
                    return shouldFetch && input.isEmpty()
                }

                override fun processContinueFetching(item: ApiResponse<ServerWorkoutSession>): Boolean {
                    return item._range?.let {
                        if (it.isHasNext) {
                            FLogger.local.d(
                                TAG,
                                "getWorkoutSessions - processContinueFetching -- hasNext=TRUE"
                            )
                            // Moves by the same fixed page size of 100 that createCall requests,
                            // so offset 0 becomes 100 for the next call.
                            offset += 100
                            return true
                        }
                        false
                    } ?: run {
                        false
                    }
                }

                override fun onFetchFailed(e: Throwable?) {
                    FLogger.local.d(TAG, "getWorkoutSessions - onFetchFailed")
                }

                override fun saveCallResult(item: ApiResponse<ServerWorkoutSession>) {
                    FLogger.local.d(
                        TAG,
                        "getWorkoutSessions - saveCallResult -- item.size=${item._items.size}, hasNext=${item._range?.isHasNext}"
                    )
                    FLogger.local.d(
                        TAG,
                        "getWorkoutSessions - saveCallResult -- items=${item._items}"
                    )
                    val workoutSessions = mutableListOf<WorkoutSession>()
                    item._items.forEach { r ->
                        r.toWorkoutSession()?.let {
                            workoutSessions.add(it)
                        }
                    }
                    // The upsert is skipped only when the server returned no items at all, even if
                    // none of them converted.
                    if (item._items.isNotEmpty()) {
                        mWorkoutDao.upsertListWorkoutSession(workoutSessions)
                    }
                    FLogger.local.d(
                        TAG,
                        "getWorkoutSessions - saveCallResult -- DONE!!!"
                    )
                }

                override fun loadFromDb(): LiveData<List<WorkoutSession>> {
                    FLogger.local.d(
                        TAG,
                        "getWorkoutSessions - loadFromDb -- end=$end, startDate=$startDate, endDate=$endDate"
                    )
                    return mWorkoutDao.getWorkoutSessionsDesc(
                        startDate,
                        endDate
                    )
                }

                override suspend fun createCall(): Response<ApiResponse<ServerWorkoutSession>> {
                    // These locals shadow the Date bounds with their formatted strings for the
                    // request.
                    val startDate = DateHelper.formatShortDate(startDate)
                    val endDate = DateHelper.formatShortDate(endDate)
                    return mApiService.getWorkoutSessions(startDate, endDate, offset, 100)
                }
            }.asLiveData()
        }
    }

    fun getWorkoutSessionsPaging(
        currentDate: Date,
        workoutSessionRepository: WorkoutSessionRepository,
        fitnessDataDao: FitnessDataDao,
        workoutDao: WorkoutDao,
        workoutDatabase: FitnessDatabase,
        appExecutors: DataLayerExecutors,
        listener: PagingRequestHelper.Listener
    ): Listing<WorkoutSession> {
        val sourceFactory =
            WorkoutSessionDataSourceFactory(
                workoutSessionRepository,
                fitnessDataDao,
                workoutDao,
                workoutDatabase,
                currentDate,
                appExecutors,
                listener
            )
        // Recorded so removePagingListener can detach this factory's data source later.
        mSourceDataFactoryList.add(sourceFactory)
        // Pages of 100 items with no placeholders, and the next page starts loading when the list
        // is within 5 items of its end.
        val config = PagedList.Config.Builder()
            .setPageSize(100)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(100)
            .setPrefetchDistance(5)
            .build()
        val livePagedList = LivePagedListBuilder(sourceFactory, config).build()

        return Listing(
            pagedList = livePagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { input ->
                input.mNetworkState
            },
            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
            retry = { sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed() }
        )
    }

    fun insertFromDevice(workoutSessions: List<WorkoutSession>) {
        FLogger.local.d(TAG, "insertFromDevice: workoutSessions = $workoutSessions")
        // Sessions from the device go through the same upsert as server pages.
        mWorkoutDao.upsertListWorkoutSession(workoutSessions)
        FLogger.local.d(TAG, "insertFromDevice: workoutSessions = DONE!!!")
    }

    fun removePagingListener() {
        mSourceDataFactoryList.forEach {
            // Factories whose local data source was never created are skipped through the null
            // check.
            it.localDataSource?.removePagingObserver()
        }
        mSourceDataFactoryList.clear()
    }

}
