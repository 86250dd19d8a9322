/*
 * Sends alarm changes to the remote API and reads alarms back through the injected ApiServiceV2,
 * with each call wrapped in handleRequest. upsertAlarms turns each Alarm into a JSON object inside
 * an "_items" array. deleteAlarms sends ids inside an "_ids" array, while deleteAlarm and
 * getAlarms call single endpoints. Each method logs the raw response and then maps SuccessResource
 * or Failure into a RepoResult of its own type. On failure it copies the code, server error and
 * throwable unchanged.
 */
package com.portfolio.platform.data.source.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.response.handleRequest
import java.util.Calendar
import java.util.Locale

class AlarmsRemoteDataSource(private val mApiServiceV2: ApiServiceV2) {
    /**
     * Turns Calendar DAY_OF_WEEK values into lowercase three-letter English names, and a null
     * array gives an empty JSON array. For example, 2 (Calendar.MONDAY) becomes "Monday" and then
     * "mon". Locale.US keeps the names the same whatever the device locale is.
     */
    private fun intArray2JsonArray(days: IntArray?): JsonArray {
        val daysJsonArray = JsonArray()
        val calendar: Calendar = Calendar.getInstance()
        for (day in (days ?: intArrayOf())) {
            // One Calendar instance is reused for every day, and only its day-of-week field is
            // changed before the name is read.
            calendar.set(Calendar.DAY_OF_WEEK, day)
            daysJsonArray.add(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).substring(0, 3).toLowerCase())
        }
        return daysJsonArray
    }

    suspend fun upsertAlarms(alarms: List<Alarm>): RepoResult<List<Alarm>> {
        val jsonArray = JsonArray()
        for (alarm in alarms) {
            val item = JsonObject()
            item.addProperty("hour", alarm.hour)
            item.addProperty("minute", alarm.minute)
            // The payload's "id" field carries the alarm's uri, not its id.
            item.addProperty("id", alarm.uri)
            item.addProperty("isRepeated", alarm.isRepeated)
            item.addProperty("isActive", alarm.isActive)
            item.addProperty("title", alarm.title)
            item.add("days", intArray2JsonArray(alarm.days))
            jsonArray.add(item)
        }
        val body = JsonObject()
        body.add("_items", jsonArray)
        FLogger.local.d(TAG, "upsertAlarms: body $body")
        val response = handleRequest(
                call = { mApiServiceV2.upsertAlarms(body) }
        )
        FLogger.local.d(TAG, "upsertAlarms onResponse: response = $response")

        return when (response) {
            is SuccessResource -> {
                // This is an unchecked cast, so if the data is null the result is a
                // SuccessResource holding a null list.
                val alarmsApiResponse = (response.data as ApiResponse<Alarm>?)
                val alarms = alarmsApiResponse?._items
                SuccessResource(alarms)
            }
            is Failure -> {
                // The failure is rebuilt because its type parameter differs from the returned
                // RepoResult.
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    suspend fun deleteAlarms(alarms: List<Alarm>): RepoResult<Void> {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        for (alarm in alarms) {
            jsonArray.add(alarm.id)
        }
        jsonObject.add("_ids", jsonArray)
        val response = handleRequest(
                call = { mApiServiceV2.deleteAlarms(jsonObject) }
        )
        FLogger.local.d(TAG, "deleteAlarms onResponse: response = $response")
        return when (response) {
            is SuccessResource -> {
                // The Void result carries no data, so success is reported with null.
                SuccessResource(null)
            }
            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    suspend fun deleteAlarm(alarmId: String): RepoResult<Void> {
        val response = handleRequest(
                call = { mApiServiceV2.deleteAlarm(alarmId) }
        )
        FLogger.local.d(TAG, "deleteAlarm onResponse: response = $response")
        return when (response) {
            is SuccessResource -> {
                SuccessResource(null)
            }
            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    suspend fun getAlarms(): RepoResult<List<Alarm>> {
        val response = handleRequest(
                call = { mApiServiceV2.getAlarms(100) }
        )
        FLogger.local.d(TAG, "getAlarms onResponse: response = $response")
        return when (response) {
            is SuccessResource -> {
                val alarms = (response.data as ApiResponse<Alarm>?)?._items
                // Unlike upsertAlarms, this passes on whether the response came from cache.
                SuccessResource(alarms, response.isFromCache)
            }
            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    companion object {
        /**
         * This tag, the simple class name, is used by every log call in the class.
         */
        val TAG: String = AlarmsRemoteDataSource::class.java.simpleName
    }
}
