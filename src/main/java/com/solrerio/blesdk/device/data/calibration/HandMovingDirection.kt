/*
 * Hand turning directions, each with a one-byte device code and a log name.
 */
package com.solrerio.blesdk.device.data.calibration

import java.util.Locale

enum class HandMovingDirection(val code: Byte) {
    CLOCKWISE(0x01),
    COUNTER_CLOCKWISE(0x02),
    SHORTEST_PATH(0x03);

    val logName = name.lowercase(Locale.US)
}
