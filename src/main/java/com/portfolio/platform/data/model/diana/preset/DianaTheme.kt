/*
 * Gson-mapped theme whose backgroundId property reads the JSON key "watchFaceId".
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class DianaTheme(
    @SerializedName("watchFaceId") var backgroundId: String,
    @SerializedName("ringStyleId") var ringStyleId: String,
    @SerializedName("themeId") var themeId: String,
    @SerializedName("wallpaperId") var wallpaperId: String
) {
    /**
     * The no-argument constructor fills every id with a fixed literal, for example "dark" as
     * themeId.
     */
    constructor() : this("watch_face_1", "ringStyle1", "dark", "wallpaper1")
}
