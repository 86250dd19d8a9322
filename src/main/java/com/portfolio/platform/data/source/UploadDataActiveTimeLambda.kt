/*
 * Holds a list of GFitActiveTime entries and a device serial. On invoke, it passes both to the
 * repository's saveGFitActiveTimeToGoogleFit and returns whatever that suspend call returns.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitActiveTime

/**
 * Location: com.portfolio.platform.data.source.ThirdPartyRepository
 */
internal class UploadDataActiveTimeLambda {
    private val activeDeviceSerial: String
    private val gFitActiveTimeList: List<GFitActiveTime>
    private val repository: ThirdPartyRepository

    constructor(thirdPartyRepository: ThirdPartyRepository, list: List<GFitActiveTime>, str: String) {
        this.repository = thirdPartyRepository
        this.gFitActiveTimeList = list
        this.activeDeviceSerial = str
    }

    /**
     * Suspends until the repository call finishes. Each invoke calls it again with the same list
     * and serial.
     */
    suspend fun invoke(): Any? {
        return this.repository.saveGFitActiveTimeToGoogleFit(this.gFitActiveTimeList, this.activeDeviceSerial)
    }
}
