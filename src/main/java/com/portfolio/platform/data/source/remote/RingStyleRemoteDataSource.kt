/*
 * Loads the complication ring styles for a device serial from ApiServiceV2, logs the outcome and
 * returns the styles as an ArrayList inside a RepoResult.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.response.handleRequest

class RingStyleRemoteDataSource(private val mService: ApiServiceV2) {

    suspend fun getRingStyleList(
        serialNumber: String,
        isDefault: Boolean
    ): RepoResult<ArrayList<DianaComplicationRingStyle>> {
        // The service takes isDefault before serialNumber, the reverse of this method's parameter
        // order.
        return when (val response =
            handleRequest { mService.getDianaComplicationRingStyles(isDefault, serialNumber) }) {
            is SuccessResource -> {
                FLogger.INSTANCE.local
                    .d(
                        TAG, "getRingStyleList() " +
                                "data: ${response.data!!._items} " +
                                "- isFromCache: ${response.isFromCache}"
                    )
                // The as? cast gives null data when the items are not an ArrayList, so a success
                // can still carry null.
                SuccessResource(response.data!!._items as? ArrayList<DianaComplicationRingStyle>, response.isFromCache)
            }

            is Failure -> {
                FLogger.INSTANCE.local
                    .e(TAG, "getRingStyleList() error=${response.serverError}")
                // Only code and serverError are passed on, and the request's throwable is dropped.
                return Failure(response.code, response.serverError)
            }
        }
    }

    companion object {
        const val TAG = "RingStyleRemoteDataSource"
    }
}
