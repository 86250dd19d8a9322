/*
 * Gson model of one watch localization entry; each property is filled from the JSON key named in
 * its SerializedName.
 */
package com.portfolio.platform.data.model.setting

import com.google.gson.annotations.SerializedName
data class WatchLocalization(
    @SerializedName("id")
    var id: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("data")
    var data: Data,
    @SerializedName("metadata")
    var metaData: MetaData
)
