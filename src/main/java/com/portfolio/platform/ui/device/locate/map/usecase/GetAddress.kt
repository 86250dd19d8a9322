/*
 * Turns a latitude and longitude into a readable address through the Google geocoding service.
 * runUseCase formats the coordinates as the query, sends it through handleRequest, and reads
 * "formatted_address" from the first entry of the response's "results" array. It returns
 * ResponseValue on success and ErrorValue otherwise, so callers cannot tell a network failure from
 * a response with no match.
 */
package com.portfolio.platform.ui.device.locate.map.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.google.gson.JsonObject
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.remote.GoogleApiService
import com.portfolio.platform.response.handleRequest

class GetAddress(private val mGoogleApiService: GoogleApiService) :
    CoroutineUseCase<GetAddress.RequestValues, GetAddress.ResponseValue, GetAddress.ErrorValue>() {
    override val logTag: String get() {
        return TAG
    }

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        FLogger.local.d(TAG, "executeUseCase")
        // "latitude,longitude" as expected by the geocoding request
        val input = StringBuilder()
            .append(requestValues?.latitude)
            .append(',')
            .append(requestValues?.longitude)
            .toString()
        // handleRequest turns the call into SuccessResource or Failure. A null requestValues still
        // sends a query, with both halves written as "null".
        val request = handleRequest { mGoogleApiService.getAddress(input) }
        return when (request) {
            is SuccessResource -> {
                val json = request.data as JsonObject?
                val array = json?.getAsJsonArray("results")
                // Only the first result is read. A body with an empty or missing "results" array
                // falls through to ErrorValue.
                if (array != null && array.size() > 0) {
                    val item = array[0] as JsonObject?
                    val value = item?.get("formatted_address")
                    if (value != null) {
                        return ResponseValue(value.asString)
                    }
                }
                ErrorValue()
            }
            is Failure -> {
                ErrorValue()
            }
        }
    }

    class RequestValues(val latitude: Double, val longitude: Double) : CoroutineUseCase.RequestValues
    class ResponseValue(val address: String) : CoroutineUseCase.ResponseValue
    class ErrorValue : CoroutineUseCase.ErrorValue

    companion object {
        const val TAG = "GetAddress"
    }
}
