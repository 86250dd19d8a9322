/*
 * Fetches the complications for a serial from ApiServiceV2 inside handleRequest and reshapes the
 * result into a RepoResult list, passing failures on with their code, server error and throwable.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.response.handleRequest

class ComplicationRemoteDataSource(val mApiServiceV2: ApiServiceV2) {
    suspend fun getAllComplication(serial: String?): RepoResult<List<Complication>> {
        val repoResponse = handleRequest {
            mApiServiceV2.getAllComplication(serial)
        }
        return when (repoResponse) {
            is SuccessResource -> {
                val complications = ArrayList<Complication>()
                // A null body or item list gives an empty successful list.
                repoResponse.data?._items?.let { complications.addAll(it) }
                // isFromCache is copied onto the new result, which the category source does not
                // do.
                SuccessResource(complications, repoResponse.isFromCache)
            }
            is Failure -> Failure(repoResponse.code, repoResponse.serverError, repoResponse.throwable)
        }
    }
}
