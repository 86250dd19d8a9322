/*
 * Describes a watch face by its Background, preview URL and an optional ring style list read from
 * key ringStyles.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
/**
 * serial and watchFaceType lack SerializedName, so Gson uses their property names as keys.
 */
data class WatchFace(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("ringStyles")
    var ringStyleItems: ArrayList<RingStyleItem>?,
    @SerializedName("background")
    var background: Background,
    @SerializedName("previewUrl")
    var previewUrl: String,
    var serial: String,
    var watchFaceType: Int
)
