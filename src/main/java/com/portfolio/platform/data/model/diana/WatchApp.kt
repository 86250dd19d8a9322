/*
 * Models one watch app as Gson maps it to and from JSON; every property is marked exposed and
 * bound to a key.
 */
package com.portfolio.platform.data.model.diana

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Keys "name" and "description" fill nameKey and descriptionKey, while "englishName" and
 * "englishDescription" fill name and description; icon has no key annotation and uses its own
 * property name.
 */
data class WatchApp(
    @SerializedName("id")
    @Expose
    var watchappId: String,
    @SerializedName("englishName")
    @Expose
    var name: String,
    @SerializedName("name")
    @Expose
    var nameKey: String,
    @SerializedName("englishDescription")
    @Expose
    var description: String,
    @SerializedName("description")
    @Expose
    var descriptionKey: String,
    @SerializedName("categoryIds")
    @Expose
    var categories: ArrayList<String>,
    @Expose
    var icon: String? = "",
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String,
    @SerializedName("createdAt")
    @Expose
    var createdAt: String

)
