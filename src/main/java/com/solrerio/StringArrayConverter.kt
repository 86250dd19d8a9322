/*
 * Converts a string list to JSON array text and back, where null or empty input gives an empty
 * result.
 */
package com.solrerio

import android.text.TextUtils
import org.json.JSONArray

class StringArrayConverter {
    fun toJsonString(arrayValue: ArrayList<String>?): String {
        if (arrayValue != null) {
            val jsArray = JSONArray(arrayValue)
            return jsArray.toString()
        }
        // A null list becomes an empty string, which fromJsonString reads back as an empty list,
        // not null.
        return ""
    }

    fun fromJsonString(arrayValue: String): ArrayList<String> {
        val list = ArrayList<String>()
        if (TextUtils.isEmpty(arrayValue)) {
            return list
        }
        val json = JSONArray(arrayValue)
        for (i in 0 until json.length()) {
            // Each element must be a JSON string or the cast throws; malformed text fails earlier,
            // in the JSONArray constructor.
            list.add(json.get(i) as String)
        }
        return list
    }
}
