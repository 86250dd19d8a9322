/*
 * Gson-mapped setting for one watch-app button, read from the JSON keys buttonPosition, appId and
 * localUpdatedAt.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class DianaPresetWatchAppSetting(
    @SerializedName("buttonPosition") var position: String,
    @SerializedName("appId") var id: String,
    @SerializedName("localUpdatedAt") var localUpdateAt: String,
    @SerializedName("settings") var settings: String?
) {
    /**
     * This constructor passes an empty string for settings instead of null.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        "") {

    }
}
