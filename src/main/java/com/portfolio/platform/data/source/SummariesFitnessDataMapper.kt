/*
 * Builds a LiveData of activity summaries for a date range from a list of locally stored fitness
 * data. apply works out which part of the range still needs downloading. It then returns a fresh
 * NetworkBoundResource whose network call covers that part and whose database source covers the
 * whole range. Its save hook parses the JSON reply into summaries. Fetching needs both the
 * constructor flag and a download range. When the range ends today, database results pass through
 * a map that raises today's step count.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.BaseDateHelper
import com.google.gson.GsonBuilder
import androidx.lifecycle.Transformations
import com.google.gson.JsonObject
import retrofit2.Response
import com.solrerio.Resource
import androidx.arch.core.util.Function
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.FitnessDayData
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapperKt.calculateRangeDownload
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.helper.GsonConvertDate
import com.portfolio.platform.helper.GsonConvertDateTime
import com.portfolio.platform.util.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import java.util.Date

class SummariesFitnessDataMapper(val repository: SummariesRepository,
                                 val startDate: Date,
                                 val endDate: Date, val shouldFetch: Boolean) : Function<List<FitnessDataWrapper>, LiveData<Resource<List<ActivitySummary>>>> {
    override fun apply(fitnessDataList: List<FitnessDataWrapper>): LiveData<Resource<List<ActivitySummary>>> {
        FLogger.local.d("SummariesRepository", "getSummaries - startDate=$startDate, endDate=$endDate fitnessDataList=" + fitnessDataList.size)
        // downloadingDate is nullable. When it is null, shouldFetch returns false and the call
        // below falls back to startDate and endDate.
        val downloadingDate = calculateRangeDownload(fitnessDataList, startDate, endDate)
        return object : NetworkBoundResource<List<ActivitySummary>, JsonObject>() {
            override suspend fun createCall(): Response<JsonObject> {
                // Each end falls back separately to the constructor's startDate or endDate when
                // downloadingDate is null.
                return repository.mApiServiceV2.getSummaries(BaseDateHelper.formatDate(downloadingDate?.first
                        ?: startDate), BaseDateHelper.formatDate(downloadingDate?.second
                        ?: endDate), 0, 100)
            }

            override fun loadFromDb(): LiveData<List<ActivitySummary>> {
                // A range that does not end today gets the DAO LiveData unchanged.
                return if (!BaseDateHelper.isSameDayAsNow(endDate)) {
                    FLogger.local.d("SummariesRepository", "getSummaries - loadFromDb -- isNotToday - startDate=$startDate, endDate=$endDate")
                    repository.mActivitySummaryDao.getActivitySummariesLiveData(startDate, endDate)
                } else {
                    FLogger.local.d("SummariesRepository", "getSummaries - loadFromDb -- isToday")
                    val resultList = repository.mActivitySummaryDao.getActivitySummariesLiveData(startDate, endDate)
                    // This coroutine only logs today's stored row; nothing it reads reaches the
                    // returned LiveData.
                    CoroutineScope(Dispatchers.Default).launch {
                        val todayRawSummary = repository.mActivitySummaryDao.getActivitySummary(endDate)
                        FLogger.local.d("SummariesRepository", "todayRawSummary $todayRawSummary")
                    }
                    // The mapping function runs again on every emission of the DAO LiveData.
                    return Transformations.map(resultList, object : Function<List<ActivitySummary>, List<ActivitySummary>> {
                        override fun apply(input: List<ActivitySummary>): List<ActivitySummary> {
                            FLogger.local.d("SummariesRepository", "getSummaries - loadFromDb -- isToday - resultList=${resultList.value}")
                            // Today's summary never shows fewer steps than the current step count
                            if (input.isNotEmpty() && BaseDateHelper.isSameDayAsNow(input.last().date)) {
                                // Only the last item, when it is today's row, is changed, in
                                // place: stored 4000 and calculated 4250 give 4250.
                                val todaySteps = repository.mFitnessHelper.getCurrentSteps(Date(), true).toDouble()
                                input.last().apply {
                                    steps = Math.max(todaySteps, input.last().steps)
                                }
                            }
                            return input
                        }
                    })
                }

            }

            override fun shouldFetch(data: List<ActivitySummary>?): Boolean {
                // Both conditions must hold. For example, shouldFetch true with a null
                // downloadingDate gives false.
                return shouldFetch && downloadingDate != null
            }

            override fun saveCallResult(item: JsonObject) {
                FLogger.local.d("SummariesRepository", "getSummaries - saveCallResult -- item=$item")
                // Any exception during parsing or the DAO query is logged and swallowed. Nothing
                // is saved and no error reaches the caller.
                try {
                    val summaries = mutableListOf<ActivitySummary>()
                    // Registers converters for java.util.Date and Joda DateTime so date fields in
                    // the reply are parsed with them.
                    val gsonBuilder = GsonBuilder().apply {
                        registerTypeAdapter(Date::class.java, GsonConvertDate())
                        registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                    }.create()
                    // The JsonObject is serialized back to a string and parsed again. The
                    // anonymous TypeToken keeps the generic argument that Gson needs.
                    val apiResponse = gsonBuilder.fromJson<ApiResponse<FitnessDayData>>(item.toString(), object : TypeToken<ApiResponse<FitnessDayData>>() {
                    }.type)
                    // A null response or null _items leaves summaries empty.
                    apiResponse?._items?.forEach {
                        val activitySummary = it.toActivitySummary()
                        summaries.add(activitySummary)
                    }
                    // Queries local fitness data over the same range the network call used.
                    val fitnessDatas = repository.mFitnessDataDao.getFitnessData(downloadingDate?.first
                            ?: startDate, downloadingDate?.second ?: endDate)
                    FLogger.local.d("SummariesRepository", "fitnessDatasSize ${fitnessDatas.size}")
                    // Downloaded summaries are stored only when no local fitness data exists in
                    // that range. With, say, three stored records, the downloaded list is dropped.
                    if (fitnessDatas.isEmpty()) {
                        FLogger.local.d("SummariesRepository", "upsert 1 list $summaries")
                        repository.mActivitySummaryDao.upsertActivitySummaries(summaries)
                    }
                } catch (e: Exception) {
                    FLogger.local.e("SummariesRepository", "getSummaries - saveCallResult -- e=$e")
                    e.printStackTrace()
                }
            }

            override fun onFetchFailed(throwable: Throwable?) {
                FLogger.local.d("SummariesRepository", "getSummaries - onFetchFailed")
            }

        }.asLiveData()
    }
}
