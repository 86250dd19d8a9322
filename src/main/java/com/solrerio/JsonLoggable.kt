@file:JvmName("JSONObjectExtKt")

package com.solrerio

import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.JSONKey
import com.solrerio.blesdk.obfuscated.JsonKey
import com.solrerio.blesdk.obfuscated.LogKey
import org.json.JSONObject

/*
 * Log entries are JSON objects whose keys are the log names of the SDK's key enums. Each put
 * returns the same object so that puts chain; a null value removes the key.
 */

fun JSONObject.putLoggable(key: BleDataField, value: Any?): JSONObject = put(key.logName, value)

fun JSONObject.putLoggable(key: JSONKey, value: Any?): JSONObject = put(key.logName, value)

fun JSONObject.putLoggable(key: JsonKey, value: Any?): JSONObject = put(key.logName, value)

fun JSONObject.putLoggable(key: LogKey, value: Any?): JSONObject = put(key.logName, value)

/** Copies every key of other into this object, replacing the values it had; returns this object. */
fun JSONObject.merge(other: JSONObject?): JSONObject {
    other?.keys()?.forEach { put(it, other.opt(it)) }
    return this
}

/** A new object holding this object's keys, then other's, which win on a shared key. */
operator fun JSONObject.plus(other: JSONObject): JSONObject = JSONObject(toString()).merge(other)

/** The objects' logs, in order, as one JSON array. */
fun Array<out com.solrerio.blesdk.contract.JSONAbleObject>.toJSONArray(): org.json.JSONArray =
    org.json.JSONArray().also { array -> forEach { array.put(it.toJSONObject()) } }
