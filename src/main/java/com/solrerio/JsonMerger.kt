package com.solrerio

import org.json.JSONObject

/** Joins log objects: the second one's keys go into the first, which is returned. */
object JsonMerger {
    @JvmStatic
    fun merge(first: JSONObject, second: JSONObject?): JSONObject = first.merge(second)

    @JvmStatic
    fun websiteMerge(first: JSONObject, second: JSONObject?): JSONObject = merge(first, second)
}
