/*
 * Binds a list of sleep records to a device serial for a later repository save.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep

class GFitSleepUpload(private val repository: ThirdPartyRepository,
                      private val gFitSleepList: List<GFitSleep>,
                      private val activeDeviceSerial: String) {

    /**
     * Returns whatever the repository call yields, untyped, and passes the list without an empty
     * check.
     */
    suspend fun upload(): Any? = repository.saveGFitSleepDataToGoogleFit(gFitSleepList, activeDeviceSerial)
}
