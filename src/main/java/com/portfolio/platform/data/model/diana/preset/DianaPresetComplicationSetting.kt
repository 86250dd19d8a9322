/*
 * Gson-mapped setting for one complication slot, renaming the JSON keys appId and localUpdatedAt.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class DianaPresetComplicationSetting(
    @SerializedName("complicationPosition") var position: String,
    @SerializedName("appId") var id: String,
    @SerializedName("localUpdatedAt") var localUpdateAt: String,
    @SerializedName("settings") var settings: String?
) {
    /**
     * This constructor sets settings to an empty string rather than null, so a setting built
     * without settings still carries a non-null value.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        "") {

    }
}
