/*
 * Maps weekdays to single bits of a one-byte mask, from SUNDAY as 1 to SATURDAY as 64. It also
 * turns a mask or a string array back into weekdays.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale
import kotlin.experimental.and

enum class Weekday(val value: Byte, val shortName: String) {
    SUNDAY(1, "Sun"),
    MONDAY(2, "Mon"),
    TUESDAY(4, "Tue"),
    WEDNESDAY(8, "Wed"),
    THURSDAY(16, "Thu"),
    FRIDAY(32, "Fri"),
    SATURDAY(64, "Sat"),
    ;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object {
        fun fromMask(mask: Byte): Set<Weekday> {
            val weekdays = mutableSetOf<Weekday>()
            for (weekday in values()) {
                // Each value has exactly one bit set, so this tests that bit. Mask 65 yields
                // SUNDAY and SATURDAY, and the sign bit matches no day.
                if ((mask and weekday.value) == weekday.value) {
                    weekdays.add(weekday)
                }
            }
            return weekdays
        }

        fun fromStrings(stringArray: Array<String>): Array<Weekday> {
            val weekdays = mutableListOf<Weekday>()
            for (s in stringArray) {
                // A string matches either the logName, such as "monday", or the constant name,
                // such as "MONDAY". Strings that match neither are skipped, and duplicates are
                // kept in input order.
                values().find { it.logName == s || it.name == s }?.let { weekdays.add(it) }
            }
            return weekdays.toTypedArray()
        }
    }
}
