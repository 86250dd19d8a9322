/*
 * Converts weekday collections for transfer and logging: combinedData ORs each day's value byte
 * into one mask, which is 0 for an empty set.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.enumerate.Weekday
import kotlin.experimental.or
import org.json.JSONArray

fun Set<Weekday>.combinedData(): Byte {
    var day: Byte = 0
    forEach { day = (day or it.value) }
    return day
}

fun Array<Weekday>.toStringArray(): Array<String> = map { it.name }.toTypedArray()

fun Set<Weekday>.toJSONArray(): JSONArray {
    val array = JSONArray()
    forEach { array.put(it.logName) }
    return array
}
