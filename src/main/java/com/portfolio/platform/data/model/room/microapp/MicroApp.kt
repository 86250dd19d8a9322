package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName
/**
 * A micro app that a hybrid watch offers (table microApp, keyed by id and serialNumber). nameKey
 * and descriptionKey name the translated texts; icon is the URL of its picture.
 */
data class MicroApp(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("nameKey") var nameKey: String,
    @SerializedName("serialNumber") var serialNumber: String,
    @SerializedName("categoryIds") var categories: ArrayList<String>,
    @SerializedName("description") var description: String,
    @SerializedName("descriptionKey") var descriptionKey: String,
    @SerializedName("icon") var icon: String?
)
