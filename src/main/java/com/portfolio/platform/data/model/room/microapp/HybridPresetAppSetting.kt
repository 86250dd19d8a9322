/*
 * Records which app sits at a button position of a hybrid preset, with a local update timestamp
 * and optional settings text, under the JSON names given to Gson.
 */
package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName

data class HybridPresetAppSetting(
    @SerializedName("buttonPosition") var position: String,
    @SerializedName("appId") var appId: String,
    @SerializedName("localUpdatedAt") var localUpdateAt: String,
    @SerializedName("settings") var settings: String?
) {
    /**
     * Without a settings argument, settings is an empty string, not null.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        ""
    )
}
