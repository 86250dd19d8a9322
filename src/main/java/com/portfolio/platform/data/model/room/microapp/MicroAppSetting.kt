/*
 * Holds one micro app's settings text with its id, app id, creation and update timestamps, plus a
 * pinType that defaults to 1 and has no Gson name.
 */
package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName

data class MicroAppSetting(
    @SerializedName("id") var id: String,
    @SerializedName("appId") var appId: String,
    @SerializedName("settings") var setting: String?,
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("updatedAt") var updatedAt: String,
    var pinType: Int = 1
) {
    /**
     * Only the five constructor fields before pinType are passed, so the copy gets pinType 1 even
     * when this instance holds, say, 3.
     */
    fun deepCopy(): MicroAppSetting {
        return MicroAppSetting(
            this.id,
            this.appId,
            this.setting,
            this.createdAt,
            this.updatedAt
        )
    }
}
