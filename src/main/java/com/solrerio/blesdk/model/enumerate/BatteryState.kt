/*
 * Maps the battery state bytes 0x01 and 0x02 to LOW and NORMAL, each with a lowercase log name.
 */
package com.solrerio.blesdk.model.enumerate

import java.util.Locale

/**
 * A class for define battery state
 */
enum class BatteryState(val value: Byte) {
    LOW(0x01),
    NORMAL(0x02);

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object Finder {
        fun findByValue(byte: Byte): BatteryState? {
            // Returns null for any other byte, for example 0x00.
            return BatteryState.values().find { it.value == byte }
        }
    }
}
