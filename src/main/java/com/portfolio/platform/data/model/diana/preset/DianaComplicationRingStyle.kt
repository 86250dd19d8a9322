/*
 * Gson-mapped ring style whose metaData property reads the JSON key "metadata".
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class DianaComplicationRingStyle(
    @SerializedName("id") var id: String,
    @SerializedName("category") var category: String,
    @SerializedName("name") var name: String,
    @SerializedName("data") var data: Data,
    @SerializedName("metadata") var metaData: MetaData,
    var serial: String
)
