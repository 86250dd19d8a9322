/*
 * Pairs a locale string with a Version object under JSON keys locale and version.
 */
package com.portfolio.platform.data.model.setting

import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.model.watchparams.Version

data class MetaData(
    @SerializedName("locale")
    var locale: String,
    @SerializedName("version")
    var version: Version
)
