/*
 * Holds a declaration's id, description and content as named by Gson, plus three identifiers
 * assigned after construction.
 */
package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName

data class DeclarationFile constructor(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String? = "",
    @SerializedName("content") val content: String? = ""
) {
    /**
     * These lateinit fields throw if read before they are set, and as body properties they take no
     * part in equals or hashCode.
     */
    lateinit var appId: String

    lateinit var variantName: String

    lateinit var serialNumber: String
}
