/*
 * Rotation directions coded as bytes 0 to 2, including SHORTEST_PATH.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class RotationDirection(val value: Byte) {
    CLOCK_WISE(0),
    COUNTER_CLOCK_WISE(1),
    SHORTEST_PATH(2);

    val logName = name.lowercase(Locale.US)

    companion object
}
