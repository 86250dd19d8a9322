/*
 * Holds a list of GFitHeartRate entries and a device serial. On invoke, it passes both to the
 * repository's saveGFitHeartRateToGoogleFit and returns whatever that suspend call returns.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitHeartRate

/**
 * Location: com.portfolio.platform.data.source.ThirdPartyRepository
 */
internal class UploadDataHeartRateLambda {
    private val activeDeviceSerial: String
    private val gFitHeartRateList: List<GFitHeartRate>
    private val repository: ThirdPartyRepository

    constructor(thirdPartyRepository: ThirdPartyRepository, list: List<GFitHeartRate>, str: String) {
        this.repository = thirdPartyRepository
        this.gFitHeartRateList = list
        this.activeDeviceSerial = str
    }

    /**
     * Suspends until the repository call finishes. Each invoke calls it again with the same list
     * and serial.
     */
    suspend fun invoke(): Any? {
        return this.repository.saveGFitHeartRateToGoogleFit(this.gFitHeartRateList, this.activeDeviceSerial)
    }
}
