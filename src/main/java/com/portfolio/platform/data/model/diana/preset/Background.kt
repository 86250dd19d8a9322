/*
 * Gson-mapped record pairing a background id with its Data URLs.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class Background(
    @SerializedName("id") var id: String,
    @SerializedName("data") var data: Data
)
