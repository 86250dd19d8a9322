package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName as re2

/**
 * This install of the app as the server registers it (ApiServiceV2.insertInstallation); the
 * server answers with the installationId that the app keeps in its settings.
 */
data class Installation(
    @re2("installationId") var installationId: String? = null,
    @re2("deviceToken") var deviceToken: String? = null,
    @re2("deviceType") var deviceType: String = "android",
    @re2("appVersion") var appVersion: String? = null,
    @re2("model") var model: String? = null,
    @re2("osVersion") var osVersion: String? = null,
    @re2("localeIdentifier") var localeIdentifier: String? = null,
    @re2("timeZone") var timeZone: String? = null
)
