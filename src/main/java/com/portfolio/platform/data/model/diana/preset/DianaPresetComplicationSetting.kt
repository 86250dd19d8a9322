package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * JSON keys differ from property names: appId maps to id, localUpdatedAt to localUpdateAt.
 */
data class DianaPresetComplicationSetting(
    @JsonKey("complicationPosition") var position: String,
    @JsonKey("appId") var id: String,
    @JsonKey("localUpdatedAt") var localUpdateAt: String,
    @JsonKey("settings") var settings: String?
) {
    /**
     * Settings become an empty string, not null.
     */
    constructor(position: String, complicationId: String, localUpdateAt: String) : this(
        position,
        complicationId,
        localUpdateAt,
        "") {

    }
}
