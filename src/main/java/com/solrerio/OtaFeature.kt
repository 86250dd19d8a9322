package com.solrerio

/** Updates the watch firmware. */
interface OtaFeature {
    fun ota(firmwareData: ByteArray): ProgressTask<String>
}
