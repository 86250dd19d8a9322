/*
 * Holds a list of GFitSample entries and a device serial. On invoke, it passes both to the
 * repository's saveGFitSampleToGoogleFit and returns whatever that suspend call returns.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample

/**
 * Location: com.portfolio.platform.data.source.ThirdPartyRepository
 */
internal class UploadDataSampleLambda {
    private val activeDeviceSerial: String
    private val gFitSampleList: List<GFitSample>
    private val repository: ThirdPartyRepository

    constructor(thirdPartyRepository: ThirdPartyRepository, list: List<GFitSample>, str: String) {
        this.repository = thirdPartyRepository
        this.gFitSampleList = list
        this.activeDeviceSerial = str
    }

    /**
     * Suspends until the repository call finishes. Each invoke calls it again with the same list
     * and serial.
     */
    suspend fun invoke(): Any? {
        return this.repository.saveGFitSampleToGoogleFit(this.gFitSampleList, this.activeDeviceSerial)
    }
}
