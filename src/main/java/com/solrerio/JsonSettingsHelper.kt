package com.solrerio

import com.google.gson.Gson

/**
 * Writes settings and other values as JSON text, for storage and for logs.
 */
object JsonSettingsHelper {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}

/** This value as JSON text. */
fun Any?.toJson(): String = JsonSettingsHelper.toJson(this)
