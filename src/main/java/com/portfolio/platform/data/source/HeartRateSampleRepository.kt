/*
 * Keeps locally stored heart rate samples in step with the remote API. fetchHeartRateSamples pages
 * through the server's results, converts each HeartRate to a HeartRateSample and upserts those
 * samples through the DAO. getHeartRateSamples returns LiveData that is rebuilt whenever fitness
 * data for the requested days changes. Each rebuild reads samples from the database and, through
 * NetworkBoundResource, may fetch pages for the range that calculateRangeDownload gives.
 * insertFromDevice and cleanUp write straight to the sample DAO.
 */
package com.portfolio.platform.data.source

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.solrerio.DateHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.Resource
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.diana.heartrate.HeartRate
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.NetworkBoundResource
import retrofit2.Response
import java.util.ArrayList
import java.util.Date

/**
 * HeartRate Sample Repository
 */
class HeartRateSampleRepository(private val mHeartRateSampleDao: HeartRateSampleDao,
                                private val mFitnessDataDao: FitnessDataDao,
                                private val mApiService : ApiServiceV2) {

    companion object {
        internal val TAG: String = HeartRateSampleRepository::class.java.simpleName
    }

    /**
     * Clears samples only through the sample DAO and leaves fitness data untouched.
     */
    fun cleanUp() {
        mHeartRateSampleDao.deleteAllHeartRateSamples()
    }

    /**
     * Pages by recursion: while a page reports hasNext, the next call moves offset forward by
     * limit, so a limit of 100 asks for offsets 0, 100, 200 and so on. The result returned is the
     * last page's response, not a merge of all pages.
     */
    suspend fun fetchHeartRateSamples(start: Date, end: Date, offset: Int = 0, limit: Int = 100): RepoResult<ApiResponse<HeartRate>> {
        FLogger.INSTANCE.local.d(TAG, "fetchHeartRateSamples: start = $start, end = $end")
        val response = handleRequest {
            mApiService.getHeartRateSamples(DateHelper.formatShortDate(start), DateHelper.formatShortDate(end), offset, limit)
        }
        when (response) {
            is SuccessResource -> {
                // A success with no body is returned as it is, and nothing is stored.
                val data = response.data ?: return response
                try {
                    // Cached responses are not written back, but their hasNext flag still drives
                    // paging below.
                    if (!response.isFromCache) {
                        val heartRateSamples = ArrayList<HeartRateSample>()
                        // toHeartRateSample may give null, and such items are dropped.
                        for (heartRate in data._items) {
                            val heartRateSample = heartRate.toHeartRateSample()
                            heartRateSample?.let {
                                heartRateSamples.add(it)
                            }
                        }
                        // Skips the DAO call when no item converted.
                        if (heartRateSamples.isNotEmpty()) {
                            mHeartRateSampleDao.upsertHeartRateSampleList(heartRateSamples)
                        }
                    }
                    if (data._range?.isHasNext == true) {
                        return fetchHeartRateSamples(start, end, offset + limit, limit)
                    }
                } catch (e: Exception) {
                    // An exception while converting, storing or fetching a later page is logged
                    // and swallowed, and the current page's success response is then returned.
                    e.printStackTrace()
                    FLogger.INSTANCE.local.e(TAG, "fetchHeartRateSamples exception=$e")
                }

            }
            is Failure -> {
                // Uses the server message, then userMessage, then an empty string.
                FLogger.INSTANCE.local.d(TAG, "fetchHeartRateSamples Failure code=${response.code} message=${response.serverError?.message ?: response.serverError?.userMessage ?: ""}")
            }
        }
        return response
    }

    /**
     * The dates are widened to whole days before any query or request.
     */
    fun getHeartRateSamples(start: Date, end: Date, shouldFetch: Boolean): LiveData<Resource<List<HeartRateSample>>> {
        val startDate = DateHelper.getStartOfDay(start)
        val endDate = DateHelper.getEndOfDay(end)
        // Each new emission of fitness data builds a fresh NetworkBoundResource, so offset starts
        // again at 0 for every rebuild.
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(startDate, endDate), object : Function<List<FitnessDataWrapper>, LiveData<Resource<List<HeartRateSample>>>> {
            override fun apply(fitnessDatas: List<FitnessDataWrapper>): LiveData<Resource<List<HeartRateSample>>> {
                var offset = 0
                val limit = 300
                // Holds the range still to download, as first for start and second for end. When
                // it is null, shouldFetch turns off the network call.
                val downloadingDate = calculateRangeDownload(fitnessDatas, startDate, endDate)
                return object : NetworkBoundResource<List<HeartRateSample>, ApiResponse<HeartRate>>() {
                    // offset is shared through the closure, so adding limit before returning true
                    // makes the next createCall ask for the following page, for example 0, then
                    // 300, then 600.
                    override fun processContinueFetching(item: ApiResponse<HeartRate>): Boolean {
                        if (item._range?.isHasNext == true) {
                            FLogger.INSTANCE.local.d(TAG, "getHeartRateSamples processContinueFetching hasNext")
                            offset += limit
                            return true
                        }
                        return false
                    }

                    override fun onFetchFailed(throwable: Throwable?) {
                        FLogger.INSTANCE.local.d(TAG, "getHeartRateSamples onFetchFailed")
                    }

                    // Unlike fetchHeartRateSamples, this upserts even when the converted list is
                    // empty.
                    override fun saveCallResult(item: ApiResponse<HeartRate>) {
                        FLogger.INSTANCE.local.d(TAG, "getHeartRateSamples saveCallResult onResponse: response = " + item._items.size + " hasNext=" + item._range?.isHasNext)
                        val heartRateSamples = ArrayList<HeartRateSample>()
                        for (heartRate in item._items) {
                            val heartRateSample = heartRate.toHeartRateSample()
                            heartRateSample?.let {
                                heartRateSamples.add(it)
                            }
                        }
                        mHeartRateSampleDao.upsertHeartRateSampleList(heartRateSamples)
                    }

                    // Ignores the rows loaded from the database. The choice rests only on the
                    // caller's flag and on whether a range is pending.
                    override fun shouldFetch(data: List<HeartRateSample>?): Boolean {
                        return shouldFetch && downloadingDate != null
                    }

                    override fun loadFromDb(): LiveData<List<HeartRateSample>> {
                        FLogger.INSTANCE.local.d(TAG, "getHeartRateSamples loadFromDb isNotToday day = $end")
                        // Reads the whole widened day range, not just downloadingDate.
                        return mHeartRateSampleDao.getHeartRateSamples(startDate, endDate)
                    }

                    // Asks for the pending range, or the widened range when it is null, using the
                    // shared offset and a page size of 300.
                    override suspend fun createCall(): Response<ApiResponse<HeartRate>> {
                        return mApiService.getHeartRateSamples(DateHelper.formatShortDate(downloadingDate?.first
                                ?: startDate), DateHelper.formatShortDate(downloadingDate?.second
                                ?: endDate), offset, limit) // first:start, second: end
                    }
                }.asLiveData()
            }
        })
    }

    /**
     * Uses plain insert rather than upsert, and logs the whole list.
     */
    fun insertFromDevice(heartRateSamples: List<HeartRateSample>) {
        FLogger.INSTANCE.local.d(TAG, "insertFromDevice: heartRateSamples = $heartRateSamples")
        mHeartRateSampleDao.insertHeartRateSamples(heartRateSamples)
    }
}
