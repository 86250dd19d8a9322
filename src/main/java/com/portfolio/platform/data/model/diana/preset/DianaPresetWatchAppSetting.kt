package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * JSON key buttonPosition maps to position and appId to id.
 */
data class DianaPresetWatchAppSetting(
    @JsonKey("buttonPosition") var position: String,
    @JsonKey("appId") var id: String,
    @JsonKey("localUpdatedAt") var localUpdateAt: String,
    @JsonKey("settings") var settings: String?
) {
    /**
     * Settings become an empty string rather than null.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        "") {

    }
}
