/*
 * Wraps two remote calls for watch faces: a raw file download, and a list fetch whose paged
 * response is unwrapped to its items, with failures rebuilt for the new result type.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import okhttp3.ResponseBody
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.response.handleRequest

class WatchFaceRemoteDataSource(private val api: ApiServiceV2) {
    val TAG: String = WatchFaceRemoteDataSource::class.java.simpleName
    suspend fun downloadWatchFaceFile(url: String?, path: String?): RepoResult<ResponseBody> {
        FLogger.local.d(TAG, "download: $url path: $path")
        return handleRequest { api.downloadFile(url) }
    }

    suspend fun getWatchFacesFromServer(serialPrefix: String?): RepoResult<ArrayList<WatchFace>?> {
        return when (val serverResponse: RepoResult<ApiResponse<WatchFace>> = handleRequest { api.getWatchFaces(serialPrefix) }) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "data: ${serverResponse.data!!._items} - isFromCache: ${serverResponse.isFromCache}")
                // The safe cast gives null when the items are not an ArrayList, so a success can
                // carry a null list.
                SuccessResource(serverResponse.data._items as? ArrayList<WatchFace>, serverResponse.isFromCache)
            }
            is Failure -> {
                // Only the code and server error are copied; the throwable is dropped.
                Failure(serverResponse.code, serverResponse.serverError)
            }
        }
    }
}
