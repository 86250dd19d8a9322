/*
 * Supplies the NetworkBoundResource hooks that yield the ActivitySummary for the mapper's date.
 * The value shown is the database row for that day, and for today its steps are raised to the live
 * step count. A server fetch happens only when the caller's fitness data list is empty. The
 * fetched JSON is parsed, and its first summary is stored only if no local fitness data exists for
 * the date.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.DateHelper
import androidx.lifecycle.Transformations
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import retrofit2.Response
import com.google.gson.reflect.TypeToken
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.FitnessDayData
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.helper.GsonConvertDate
import com.portfolio.platform.helper.GsonConvertDateTime
import com.portfolio.platform.util.NetworkBoundResource
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class GetSummaryNetworkBoundResource(private val mapper: GetSummaryMapper, private val fitnessDataList: List<FitnessDataWrapper>) :
    NetworkBoundResource<ActivitySummary, JsonObject>() {

    override suspend fun createCall(): Response<JsonObject> {
        // Start and end of the same day, so the requested range covers only mapper.date.
        val startDate = DateHelper.getStartOfDay(mapper.date)
        val endDate = DateHelper.getEndOfDay(mapper.date)
        val end = Calendar.getInstance()
        end.timeInMillis = 0
        return mapper.repository.mApiServiceV2.getSummaries(
            DateHelper.formatShortDate(startDate),
            DateHelper.formatShortDate(endDate),
            0,
            100
        )
    }

    override fun loadFromDb(): LiveData<ActivitySummary> {
        val c = Calendar.getInstance()
        c.time = mapper.date
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January is passed to the DAO as 1.
        val month = c.get(Calendar.MONTH) + 1
        val day = c.get(Calendar.DAY_OF_MONTH)

        val data = mapper.repository.mActivitySummaryDao.getActivitySummaryLiveData(year, month, day)
        if (DateHelper.isSameDayAsNow(mapper.date)) {
            // For today, never show fewer steps than the live step count
            return Transformations.map(data) { dbSummary ->
                FLogger.local.d(
                    "SummariesRepository",
                    "getSummary - loadFromDb -- date=${mapper.date}, summary=$dbSummary"
                )
                // Takes the larger value, so 3000 stored steps with 3500 live steps gives 3500. A
                // null row stays null because the safe call skips the assignment.
                dbSummary?.steps = Math.max(mapper.repository.mFitnessHelper.getCurrentSteps(Date(), true).toDouble(), dbSummary?.steps ?: 0.0)
                dbSummary
            }
        }
        return data
    }

    override fun onFetchFailed(e: Throwable?) {
        FLogger.local.e("SummariesRepository", "getSummary - onFetchFailed")
    }

    override fun saveCallResult(item: JsonObject) {
        FLogger.local.d("SummariesRepository", "getSummary - saveCallResult -- date=${mapper.date}, item=$item")
        try {
            val summaries = mutableListOf<ActivitySummary>()
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Date::class.java, GsonConvertDate())
            gsonBuilder.registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
            val gson = gsonBuilder.create()
            val response: ApiResponse<FitnessDayData>? =
                gson.fromJson(item.toString(), object : TypeToken<ApiResponse<FitnessDayData>>() {}.type)
            // Each response item becomes one ActivitySummary, and a null response or item list
            // adds nothing.
            response?._items?.forEach { fitnessDataDetail ->
                val fitnessData = fitnessDataDetail.toActivitySummary()
                fitnessData.let {
                    summaries.add(it)
                }
            }
            val fitnessDatas =
                mapper.repository.mFitnessDataDao.getFitnessData(mapper.date, mapper.date)
            FLogger.local.d("SummariesRepository", "fitnessDatasSize ${fitnessDatas.size}")
            // Only the first parsed summary is written, and only when no local fitness data exists
            // for the date, so the server copy is stored only for days without local data.
            if (summaries.isNotEmpty() && fitnessDatas.isEmpty()) {
                FLogger.local.d("SummariesRepository", "upsert ${summaries[0]}")
                mapper.repository.mActivitySummaryDao.upsertActivitySummary(summaries[0])
            }
        } catch (e: Exception) {
            // Parse and database errors are logged and swallowed, which leaves the stored summary
            // unchanged.
            FLogger.local.e("SummariesRepository", "getSummary - saveCallResult -- e=$e")
        }
    }

    override fun shouldFetch(summary: ActivitySummary?): Boolean {
        // A non-empty list means local data is present, so no server call is made.
        return fitnessDataList.isEmpty()
    }
}
