package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName

/** A preset that the server recommends for a hybrid watch (table hybridRecommendPreset). */
data class HybridRecommendPreset(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String?,
    @SerializedName("serialNumber") var serialNumber: String,
    @SerializedName("buttons") var buttons: ArrayList<HybridPresetAppSetting>,
    @SerializedName("isDefault") var isDefault: Boolean,
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("updatedAt") var updatedAt: String
)
