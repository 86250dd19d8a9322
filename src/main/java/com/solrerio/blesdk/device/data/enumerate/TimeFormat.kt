/*
 * Pairs 12-hour and 24-hour formats with integer codes; fromValue returns null for unknown codes
 * such as 2.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale

enum class TimeFormat(val value: Int) {
    TWELVE(0),
    TWENTY_FOUR(1),
    ;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object {
        fun fromValue(value: Int): TimeFormat? {
            return values().find { it.value == value }
        }
    }
}
