package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName as re2

data class DeclarationFile constructor(
    @re2("id") val id: String,
    @re2("description") val description: String? = "",
    @re2("content") val content: String? = ""
) {
    /**
     * These are set after construction. Reading one before it is assigned throws, and they are
     * left out of equals and hashCode.
     */
    lateinit var appId: String

    lateinit var variantName: String

    lateinit var serialNumber: String
}
