/*
 * Wraps the preset endpoints of the injected ApiServiceV2. Each suspend method sends its request
 * through handleRequest and converts the resulting SuccessResource or Failure into a new
 * RepoResult. Failures always pass on only the code and serverError. On success, the returned
 * items are copied into a fresh ArrayList and stamped locally: the plain download methods set the
 * requested serial, recommended presets also get timestamps, and the other preset calls reset
 * pinType to 0. Write calls serialize presets with Gson under an "_items" key, and deletion sends
 * an "_ids" array.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.solrerio.GsonNullAdapterFactory
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset
import com.portfolio.platform.response.handleRequest
import java.util.ArrayList
import java.util.Date

class DianaPresetRemoteDataSource(val mApiServiceV2Dot1: ApiServiceV2) {
    companion object {
        const val TAG = "DianaPresetRemoteDataSource"
    }

    /**
     * HTTP Get presetList for serial
     */
    suspend fun downloadDianaPresetList(serial: String): RepoResult<ArrayList<DianaPreset>> {
        return when (val response = handleRequest({
            mApiServiceV2Dot1.getDianaPresetList(serial)
        })) {
            is SuccessResource -> {
                val result = ArrayList<DianaPreset>()
                // A cached response returns an empty list with isFromCache set to true. The items,
                // and the non-null assertion on data, are only reached for fresh responses.
                if (!response.isFromCache) {
                    val data = response.data!!
                    for (poj in data.`_items`) {
                        // Every item gets pinType 0, the same value that replace and upsert assign
                        // to their returned items.
                        poj.pinType = 0
                        // The serial argument overwrites whatever serialNumber the response item
                        // carried.
                        poj.serialNumber = serial
                        result.add(poj)
                    }
                }
                SuccessResource(result, response.isFromCache)
            }
            is Failure -> {
                Failure(response.code, response.serverError)
            }
        }
    }

    suspend fun downloadDianaRecommendPresetList(serial: String): RepoResult<ArrayList<DianaRecommendPreset>> {
        FLogger.local.d(TAG, "downloadDianaRecommendPresetList $serial")
        return when (val response = handleRequest({
            mApiServiceV2Dot1.getDianaRecommendPresetList(serial)
        })) {
            is SuccessResource -> {
                val result = ArrayList<DianaRecommendPreset>()
                FLogger.local.d(
                    TAG,
                    "downloadDianaRecommendPresetList success $result isFromCache ${response.isFromCache}"
                )

                // The timestamp is computed once, before the loop, so every item in one call
                // shares an identical createdAt and updatedAt. Unlike the plain preset download,
                // cached responses are not skipped here, so data is dereferenced either way.
                val timestamp = BaseDateHelper.formatUtcIsoDate(Date(System.currentTimeMillis()))

                val data = response.data!!
                for (poj in data.`_items`) {
                    poj.serialNumber = serial
                    poj.createdAt = timestamp
                    poj.updatedAt = timestamp
                    result.add(poj)
                }
                SuccessResource(result, response.isFromCache)
            }
            is Failure -> {
                FLogger.local.d(TAG, "downloadDianaRecommendPresetList fail code ${response.code} serverError ${response.serverError}")
                Failure(response.code, response.serverError)
            }
        }
    }

    /**
     * HTTP Delete presets (batch)
     */
    suspend fun deleteDianaPreset(preset: DianaPreset): RepoResult<Void> {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        // The batch endpoint takes an array, and here it always holds exactly one id, giving a
        // body such as {"_ids":[id]}.
        jsonArray.add(preset.id)
        jsonObject.add("_ids", jsonArray)
        return when (val response = handleRequest({
            mApiServiceV2Dot1.batchDeleteDianaPresetList(jsonObject)
        })) {
            is SuccessResource -> {
                // The response body is discarded. A null payload fits the Void result type.
                SuccessResource(null)
            }
            is Failure -> {
                Failure(response.code, response.serverError)
            }
        }
    }

    suspend fun replaceDianaPresetList(
        presets: List<DianaPreset>
    ): RepoResult<ArrayList<DianaPreset>> {
        // A new Gson with GsonNullAdapterFactory is built on each call. toTypedArray makes
        // toJsonTree emit a JSON array, so the body is {"_items":[preset, ...]}.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(com.solrerio.GsonNullAdapterFactory())
            .create()
        val jsonObject = JsonObject()
        jsonObject.add("_items", gson.toJsonTree(presets.toTypedArray()))
        FLogger.local.d(TAG, "replaceDianaPresetList jsonObject $jsonObject")
        return when (val response = handleRequest({
            mApiServiceV2Dot1.replaceDianaPresetList(jsonObject)
        })) {
            is SuccessResource -> {
                val result = ArrayList<DianaPreset>()
                // data is asserted non-null. Unlike the download methods, isFromCache is not
                // passed on to the returned SuccessResource.
                val data = response.data!!
                for (poj in data.`_items`) {
                    poj.pinType = 0
                    result.add(poj)
                }
                FLogger.local.d(TAG, "replaceDianaPresetList success $result")
                SuccessResource(result)
            }
            is Failure -> {
                FLogger.local.d(TAG, "replaceDianaPresetList fail code ${response.code} serverError ${response.serverError}")
                Failure(response.code, response.serverError)
            }
        }
    }

    suspend fun upsertDianaPresetList(
        presets: List<DianaPreset>
    ): RepoResult<ArrayList<DianaPreset>> {
        // This is built the same way as in replaceDianaPresetList; only the endpoint differs.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(com.solrerio.GsonNullAdapterFactory())
            .create()
        val jsonObject = JsonObject()
        jsonObject.add("_items", gson.toJsonTree(presets.toTypedArray()))
        FLogger.local.d(TAG, "upsertPresetList jsonObject $jsonObject")
        return when (val response = handleRequest({
            mApiServiceV2Dot1.upsertDianaPresetList(jsonObject)
        })) {
            is SuccessResource -> {
                val result = ArrayList<DianaPreset>()
                FLogger.local.d(TAG, "success isCache ${response.isFromCache}")
                val data = response.data!!
                for (poj in data.`_items`) {
                    FLogger.local.d(TAG, "update pin tpye as synced")
                    // Each item returned by the upsert gets pinType 0 before it is added to the
                    // result.
                    poj.pinType = 0
                    result.add(poj)
                }
                FLogger.local.d(TAG, "upsertPresetList success $result")
                // Like replace, this returns only the server's items and does not forward
                // isFromCache.
                SuccessResource(result)
            }
            is Failure -> {
                FLogger.local.d(TAG, "upsertPresetList fail code ${response.code} serverError ${response.serverError}")
                Failure(response.code, response.serverError)
            }
        }
    }
}
