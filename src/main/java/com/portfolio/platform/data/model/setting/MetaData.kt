package com.portfolio.platform.data.model.setting

import com.google.gson.annotations.SerializedName as re2
import com.evlaria.frameworks.buttonservice.model.watchparams.Version

/**
 * Pairs a locale string with a Version, each under its own key.
 */
data class MetaData(
    @re2("locale")
    var locale: String,
    @re2("version")
    var version: Version
)
