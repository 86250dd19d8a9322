/*
 * Pairs a ring style id and its Data with optional MetaData colors, serialized through Gson.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class RingStyle(
    @SerializedName("id")
    var id: String,

    @SerializedName("data")
    var data: Data,

    @SerializedName("metadata")
    var metadata: MetaData? = null
)
