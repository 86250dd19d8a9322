/*
 * Pairs temperature units with integer codes; fromValue returns null for any code other than 0 or
 * 1.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale

enum class TemperatureUnit(val value: Int) {
    C(0),
    F(1),
    ;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object {
        fun fromValue(value: Int): TemperatureUnit? {
            return values().find { it.value == value }
        }
    }
}
