/*
 * Converts a list of integers to and from JSON array text. A null list maps to an empty string,
 * and an empty string maps back to an empty list.
 */
package com.solrerio

import android.text.TextUtils
import org.json.JSONArray

class IntegerArrayConverter {
    fun toJsonString(list: List<Int>?): String {
        var jsonString: String = ""
        if (list != null) {
            jsonString = JSONArray(list).toString()
        }
        return jsonString
    }

    fun fromJsonString(arrayValue: String): List<Int> {
        val list = arrayListOf<Int>()
        if (TextUtils.isEmpty(arrayValue)) {
            return list
        }
        val jsonArray = JSONArray(arrayValue)
        for (i in 0 until jsonArray.length()) {
            // Each element is cast to Int, so entries that aren't integers throw.
            list.add(jsonArray[i] as Int)
        }
        return list
    }
}
