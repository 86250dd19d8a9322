/*
 * Models one complication as Gson reads or writes it as JSON, with each property bound to a named
 * key and marked for exposed-only serialization.
 */
package com.portfolio.platform.data.model.diana

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Keys "name" and "description" fill nameKey and descriptionKey, while "englishName" and
 * "englishDescription" fill name and description; icon has no key annotation and uses its own
 * property name.
 */
data class Complication(
    @SerializedName("id")
    @Expose
    var complicationId: String,
    @SerializedName("englishName")
    @Expose
    var name: String,
    @SerializedName("name")
    @Expose
    var nameKey: String,
    @SerializedName("categoryIds")
    @Expose
    var categories: ArrayList<String>,
    @SerializedName("englishDescription")
    @Expose
    var description: String,
    @SerializedName("description")
    @Expose
    var descriptionKey: String,
    @Expose
    var icon: String? = "",
    @SerializedName("createdAt")
    @Expose
    var createdAt: String,
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String
)
