/*
 * Turns the hybrid preset endpoints of ApiServiceV2 into RepoResult values for the data layer.
 * Each method builds its request, either a JSON body wrapping an "_items" or "_ids" array or a
 * plain serial number, and runs the call through handleRequest. A SuccessResource is rebuilt with
 * the returned items adjusted on the client, and a Failure is rebuilt with the same code and
 * serverError. The only shared state is the injected service, so calls do not depend on each
 * other's order.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.google.gson.GsonBuilder
import com.solrerio.GsonNullAdapterFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset
import com.portfolio.platform.response.handleRequest
import java.util.ArrayList
import java.util.Date

/**
 * Wraps ApiServiceV2 preset calls, turning each response into a RepoResult of HybridPreset or
 * HybridRecommendPreset lists.
 */
class HybridPresetRemoteDataSource(val mApiServiceV2: ApiServiceV2) {
    companion object {
        const val TAG = "HybridPresetRemoteDataSource"
    }

    /**
     * Sends the whole list as {"_items": [...]} and returns the items the server echoes back, not
     * the input list. An empty input still sends an empty "_items" array.
     */
    suspend fun replaceHybridPresetList(hybridPresetList: List<HybridPreset>): RepoResult<ArrayList<HybridPreset>> {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(GsonNullAdapterFactory())
        // A new Gson with GsonNullAdapterFactory registered is built on every call, so
        // serialization settings are never shared with other Gson instances.
        val gson: Gson = gsonBuilder.create()
        val jsonObject: JsonObject = JsonObject()
        jsonObject.add("_items", gson.toJsonTree(hybridPresetList.toTypedArray()))
        FLogger.INSTANCE.local.d(TAG, "replaceHybridPresetList jsonObject $jsonObject")
        val response = handleRequest {
            mApiServiceV2.replaceHybridPresetList(jsonObject)
        }
        if (response is SuccessResource) {
            val resultList = ArrayList<HybridPreset>()
            // A SuccessResource is expected to carry a body; a null body throws NullPointerException here.
            val allUsersResponse = response.data!!
            for (item in allUsersResponse._items) {
                // pinType is forced to 0 on each returned item, whatever value the response
                // carried.
                item.pinType = 0
                resultList.add(item)
            }
            FLogger.INSTANCE.local.d(TAG, "replaceHybridPresetList success $resultList")
            return SuccessResource(resultList)
        } else if (response is Failure) {
            FLogger.INSTANCE.local.d(TAG, "replaceHybridPresetList fail code ${response.code} serverError ${response.serverError}")
            return Failure(response.code, response.serverError)
        }
        // Reached only if handleRequest returns a RepoResult that is neither SuccessResource nor Failure.
        throw NoWhenBranchMatchedException()
    }


    /**
     * Follows the same request and mapping steps as replaceHybridPresetList and differs only in
     * the endpoint called and the log text.
     */
    suspend fun upsertHybridPresetList(hybridPresetList: List<HybridPreset>): RepoResult<ArrayList<HybridPreset>> {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(GsonNullAdapterFactory())
        val gson: Gson = gsonBuilder.create()
        val jsonObject: JsonObject = JsonObject()
        jsonObject.add("_items", gson.toJsonTree(hybridPresetList.toTypedArray()))
        FLogger.INSTANCE.local.d(TAG, "upsertHybridPresetList jsonObject $jsonObject")
        val response = handleRequest {
            mApiServiceV2.upsertHybridPresetList(jsonObject)
        }
        if (response is SuccessResource) {
            val resultList = ArrayList<HybridPreset>()
            val allUsersResponse = response.data!!
            for (item in allUsersResponse._items) {
                item.pinType = 0
                resultList.add(item)
            }
            FLogger.INSTANCE.local.d(TAG, "upsertHybridPresetList success $resultList")
            return SuccessResource(resultList)
        } else if (response is Failure) {
            FLogger.INSTANCE.local.d(
                TAG,
                "upsertHybridPresetList fail code ${response.code} serverError ${response.serverError}"
            )
            return Failure(response.code, response.serverError)
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Fetches the presets stored for one device, keyed by serialNumber.
     */
    suspend fun downloadHybridPresetList(serialNumber: String): RepoResult<ArrayList<HybridPreset>> {
        val response = handleRequest {
            mApiServiceV2.getHybridPresetList(serialNumber)
        }
        if (response is SuccessResource) {
            val hybridAppResult = ArrayList<HybridPreset>()
            // Cached responses carry no fresh items
            if (!response.isFromCache) {
                val data = response.data!!
                for (item in data._items) {
                    item.pinType = 0
                    // serialNumber is written onto each item, replacing any value in the body, so
                    // every returned preset is tied to the device that was queried.
                    item.serialNumber = serialNumber
                    hybridAppResult.add(item)
                }
            }
            // isFromCache is passed through so callers can tell a fresh download from a cache hit.
            return SuccessResource(hybridAppResult, isFromCache = response.isFromCache)
        } else if (response is Failure) {
            return Failure(response.code, response.serverError)
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Unlike downloadHybridPresetList, this method reads and stamps items even when the response
     * comes from cache.
     */
    suspend fun downloadHybridRecommendPresetList(serialNumber: String): RepoResult<ArrayList<HybridRecommendPreset>> {
        FLogger.INSTANCE.local.d(
            TAG,
            "downloadHybridRecommendPresetList $serialNumber"
        )
        val response = handleRequest {
            mApiServiceV2.getHybridRecommendPresetList(serialNumber)
        }
        if (response is SuccessResource) {
            val result = ArrayList<HybridRecommendPreset>()
            FLogger.INSTANCE.local.d(
                TAG,
                "downloadHybridRecommendPresetList success $result isFromCache ${response.isFromCache}"
            )
            // The timestamp is taken once before the loop. Every item in one call therefore gets
            // the same createdAt and updatedAt: the current time formatted as a UTC ISO date.
            val timestamp = BaseDateHelper.formatUtcIsoDate(Date(System.currentTimeMillis()))
            val data = response.data!!
            for (item in data._items) {
                // Each recommended preset is stamped with the queried serialNumber, in the same
                // way as in downloadHybridPresetList.
                item.serialNumber = serialNumber
                item.createdAt = timestamp
                item.updatedAt = timestamp
                result.add(item)
            }
            return SuccessResource(result, isFromCache = response.isFromCache)
        } else if (response is Failure) {
            FLogger.INSTANCE.local.d(
                TAG,
                "downloadHybridRecommendPresetList fail code ${response.code} serverError ${response.serverError}"
            )
            return Failure(response.code, response.serverError)
        }
        throw NoWhenBranchMatchedException()
    }

    // Delete entry
    suspend fun deletePreset(hybridPreset: HybridPreset): RepoResult<Void> {
        // Only this preset's id is sent to the batch endpoint, as {"_ids": [id]}, so each call
        // deletes at most one preset.
        val ids = JsonArray()
        ids.add(hybridPreset.id)
        val deleteArray = JsonObject()
        deleteArray.add("_ids", ids)
        val response = handleRequest {
            mApiServiceV2.batchDeleteHybridPresetList(
                deleteArray
            )
        }
        if (response is SuccessResource) {
            // SuccessResource here has a null body and is never marked as from cache.
            return SuccessResource(null, false)
        } else if (response is com.solrerio.Failure) {
            // A delete failure passes the server's code and serverError through unchanged, so
            // callers see the same error details as for the list calls.
            return Failure(response.code, response.serverError)
        }
        throw NoWhenBranchMatchedException()
    }
}
