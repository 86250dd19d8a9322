package com.portfolio.platform.data.model.setting

import com.google.gson.annotations.SerializedName as re2

/**
 * A single url field, serialized under the key url.
 */
data class Data(
    @re2("url")
    var url: String
)
