package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName as re2

data class HybridPresetAppSetting(
    @re2("buttonPosition") var position: String,
    @re2("appId") var appId: String,
    @re2("localUpdatedAt") var localUpdateAt: String,
    @re2("settings") var settings: String?
) {
    /**
     * For callers without settings. Settings becomes an empty string, not null.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        ""
    )
}
