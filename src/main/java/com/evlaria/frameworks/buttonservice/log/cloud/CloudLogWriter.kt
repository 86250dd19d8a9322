/*
 * Uploads log events to a remote log API in batches and returns the events that were accepted.
 * sendLog adapts a continuation-passing interface to the suspend function sendLogInChunks. That
 * function splits the list into chunks, wraps each chunk as a JSON object under one items key, and
 * awaits the API response for each chunk in turn. Only chunks that get a Success response are
 * added to the result, so failed chunks are left out of the returned list.
 */
package com.evlaria.frameworks.buttonservice.log.cloud

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.evlaria.frameworks.buttonservice.log.FLogUtils
import com.evlaria.frameworks.buttonservice.log.IRemoteLogWriter
import com.evlaria.frameworks.buttonservice.log.LogApiService
import com.evlaria.frameworks.buttonservice.log.LogEvent
import com.evlaria.frameworks.buttonservice.log.Success
import com.evlaria.frameworks.buttonservice.log.LogEndPointKt
import com.evlaria.frameworks.buttonservice.log.RepoResponse

class CloudLogWriter(
    private val mApi: LogApiService
) : IRemoteLogWriter {
    companion object {
        /**
         * Largest number of events per request; for example, 1200 events go out as three requests
         * of 500, 500 and 200.
         */
        const val REQUEST_SIZE = 500
        const val ITEMS_PARAM = "_items"
    }

    override fun sendLog(logEvents: List<LogEvent>, continuation: Continuation<in List<LogEvent>>): Any? {
        val send: suspend () -> List<LogEvent> = { sendLogInChunks(logEvents) }
        // Returns either COROUTINE_SUSPENDED or the finished list directly, following the contract
        // of startCoroutineUninterceptedOrReturn.
        return send.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun sendLogInChunks(logs: List<LogEvent>): List<LogEvent> {
        val gson = FLogUtils.getGsonForLogEvent()
        val result = mutableListOf<LogEvent>()
        for (logChunk in logs.chunked(REQUEST_SIZE)) {
            // The TypeToken gives Gson the full generic type List<LogEvent>, so each element is
            // serialized as a LogEvent.
            val listLogEvent = gson.toJsonTree(logChunk, object : TypeToken<List<LogEvent>>() {}.type)
            val logRequestItem = JsonObject().apply {
                add(ITEMS_PARAM, listLogEvent)
            }
            // Any response other than Success skips the chunk without stopping the loop, so later
            // chunks are still sent.
            when (suspendCoroutineUninterceptedOrReturn<RepoResponse<JsonObject>> { LogEndPointKt.await(mApi.sendLogs(logRequestItem), it) }) {
                is Success<*> -> result.addAll(logChunk)
                else -> {
                }
            }
        }
        // An empty input makes no request and returns an empty list.
        return result
    }
}
