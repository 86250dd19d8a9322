/*
 * Hand speed steps from full to sixteenth, each with a byte code and a log name.
 */
package com.solrerio.blesdk.device.data.calibration

import java.util.Locale

enum class HandMovingSpeed(val code: Byte) {
    FULL(0x01),
    HALF(0x02),
    QUARTER(0x03),
    EIGHTH(0x04),
    SIXTEENTH(0x05);

    val logName = name.lowercase(Locale.US)
}
