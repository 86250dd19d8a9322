package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName as re2

data class MicroAppSetting(
    @re2("id") var id: String,
    @re2("appId") var appId: String,
    @re2("settings") var setting: String?,
    @re2("createdAt") var createdAt: String,
    @re2("updatedAt") var updatedAt: String,
    var pinType: Int = 1
) {
    /**
     * Copies the constructor fields but not pinType, which resets to its default of 1 in the copy.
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
