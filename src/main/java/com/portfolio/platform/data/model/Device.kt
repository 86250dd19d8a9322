package com.portfolio.platform.data.model

import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.google.gson.annotations.SerializedName as re2

/**
 * A watch linked to the user (table device, keyed by deviceId, the serial number). major and
 * minor are the watch's micro app version; vibrationStrength is null until the watch reports it.
 */
data class Device(
    @re2("id") var deviceId: String,
    @re2("macAddress") var macAddress: String?,
    @re2("sku") var sku: String?,
    @re2("firmwareRevision") var firmwareRevision: String?,
    @re2("batteryLevel") var batteryLevel: Int,
    @re2("vibrationStrength") var vibrationStrength: Int?,
    @re2("isActive") var isActive: Boolean = false
) {
    @re2("major")
    var major: Int = 0
    @re2("minor")
    var minor: Int = 0
    @re2("createdAt")
    var createdAt: String? = null
    @re2("updatedAt")
    var updatedAt: String? = null
    @re2("owner")
    var owner: String? = null
    @re2("productDisplayName")
    var productDisplayName: String? = null
    @re2("manufacturer")
    var manufacturer: String? = null
    @re2("softwareRevision")
    var softwareRevision: String? = null
    @re2("hardwareRevision")
    var hardwareRevision: String? = null

    /** Takes what the watch told the device service while pairing: its micro app version. */
    fun appendAdditionalInfo(profile: EvlariaDeviceProfile) {
        major = profile.microAppMajorVersion.toInt()
        minor = profile.microAppMinorVersion.toInt()
    }
}
