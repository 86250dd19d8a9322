package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

data class DianaTheme(
    @JsonKey("watchFaceId") var backgroundId: String,
    @JsonKey("ringStyleId") var ringStyleId: String,
    @JsonKey("themeId") var themeId: String,
    @JsonKey("wallpaperId") var wallpaperId: String
) {
    /**
     * Fills fixed default ids; key watchFaceId maps to backgroundId.
     */
    constructor() : this("watch_face_1", "ringStyle1", "dark", "wallpaper1")
}
