package com.solrerio

import com.solrerio.blesdk.contract.JSONAbleObject
import org.json.JSONArray

/** Logs a list of loggable objects as a JSON array of their objects, in order. */
object JsonArrayConverter {
    @JvmStatic
    fun convert(items: Array<out JSONAbleObject>): JSONArray = JSONArray().apply { items.forEach { put(it.toJSONObject()) } }

    @JvmStatic
    fun toJSONArray(items: Array<out JSONAbleObject>): JSONArray = convert(items)

    @JvmStatic
    fun toJsonArray(items: Array<out JSONAbleObject>): JSONArray = convert(items)
}
