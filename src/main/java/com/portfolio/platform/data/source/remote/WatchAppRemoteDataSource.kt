/*
 * Fetches the watch apps for a serial and unwraps the paged response into a plain list, passing
 * failures through with the same content.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.response.handleRequest

class WatchAppRemoteDataSource(private val mApiServiceV2: ApiServiceV2) {
    suspend fun getAllWatchApp(serial: String?): RepoResult<List<WatchApp>> {
        return when (val response: RepoResult<ApiResponse<WatchApp>> = handleRequest { mApiServiceV2.getAllWatchApp(serial) }) {
            is SuccessResource -> {
                val list = ArrayList<WatchApp>()
                // A success with no data or no items yields an empty list, not a failure.
                response.data?._items?.let { list.addAll(it) }
                SuccessResource(list, response.isFromCache)
            }
            is Failure -> {
                // Rebuilt only to change the result type; the code, server error and throwable are
                // all kept.
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }
}
