package com.portfolio.platform.data.model

import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.google.gson.annotations.SerializedName

/**
 * A watch linked to the user (table device, keyed by deviceId, the serial number). major and
 * minor are the watch's micro app version; vibrationStrength is null until the watch reports it.
 */
data class Device(
    @SerializedName("id") var deviceId: String,
    @SerializedName("macAddress") var macAddress: String?,
    @SerializedName("sku") var sku: String?,
    @SerializedName("firmwareRevision") var firmwareRevision: String?,
    @SerializedName("batteryLevel") var batteryLevel: Int,
    @SerializedName("vibrationStrength") var vibrationStrength: Int?,
    @SerializedName("isActive") var isActive: Boolean = false
) {
    @SerializedName("major")
    var major: Int = 0
    @SerializedName("minor")
    var minor: Int = 0
    @SerializedName("createdAt")
    var createdAt: String? = null
    @SerializedName("updatedAt")
    var updatedAt: String? = null
    @SerializedName("owner")
    var owner: String? = null
    @SerializedName("productDisplayName")
    var productDisplayName: String? = null
    @SerializedName("manufacturer")
    var manufacturer: String? = null
    @SerializedName("softwareRevision")
    var softwareRevision: String? = null
    @SerializedName("hardwareRevision")
    var hardwareRevision: String? = null

    /** Takes what the watch told the device service while pairing: its micro app version. */
    fun appendAdditionalInfo(profile: EvlariaDeviceProfile) {
        major = profile.microAppMajorVersion.toInt()
        minor = profile.microAppMinorVersion.toInt()
    }
}
