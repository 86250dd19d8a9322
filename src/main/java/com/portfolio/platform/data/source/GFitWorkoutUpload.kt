/*
 * Pairs workout sessions with a device serial and passes both to the repository when upload is
 * called.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession

class GFitWorkoutUpload(private val repository: ThirdPartyRepository,
                        private val gFitWorkoutSessionList: List<GFitWorkoutSession>,
                        private val activeDeviceSerial: String) {

    /**
     * Passes the list as given, without an empty check, and returns the repository's untyped
     * result.
     */
    suspend fun upload(): Any? = repository.saveGFitWorkoutSessionToGoogleFit(gFitWorkoutSessionList, activeDeviceSerial)
}
