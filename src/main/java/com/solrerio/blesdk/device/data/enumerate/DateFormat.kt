/*
 * Pairs date orderings with integer codes; fromValue returns the matching constant, or null for
 * any other code.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale

enum class DateFormat(val value: Int) {
    MONTH_DAY_YEAR(0),
    DAY_MONTH_YEAR(1),
    ;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object {
        fun fromValue(value: Int): DateFormat? {
            return values().find { it.value == value }
        }
    }
}
