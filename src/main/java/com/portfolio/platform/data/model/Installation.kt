package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName

/**
 * This install of the app as the server registers it (ApiServiceV2.insertInstallation); the
 * server answers with the installationId that the app keeps in its settings.
 */
data class Installation(
    @SerializedName("installationId") var installationId: String? = null,
    @SerializedName("deviceToken") var deviceToken: String? = null,
    @SerializedName("deviceType") var deviceType: String = "android",
    @SerializedName("appVersion") var appVersion: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("osVersion") var osVersion: String? = null,
    @SerializedName("localeIdentifier") var localeIdentifier: String? = null,
    @SerializedName("timeZone") var timeZone: String? = null
)
