package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName as re2

/** A preset that the server recommends for a hybrid watch (table hybridRecommendPreset). */
data class HybridRecommendPreset(
    @re2("id") var id: String,
    @re2("name") var name: String?,
    @re2("serialNumber") var serialNumber: String,
    @re2("buttons") var buttons: ArrayList<HybridPresetAppSetting>,
    @re2("isDefault") var isDefault: Boolean,
    @re2("createdAt") var createdAt: String,
    @re2("updatedAt") var updatedAt: String
)
