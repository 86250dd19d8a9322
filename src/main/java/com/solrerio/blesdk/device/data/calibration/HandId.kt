/*
 * Watch hands, each with a one-byte device code and lowercase log name.
 */
package com.solrerio.blesdk.device.data.calibration

import java.util.Locale

enum class HandId(val code: Byte) {
    HOUR(0x01),
    MINUTE(0x02),
    SUB_EYE(0x03);

    val logName = name.lowercase(Locale.US)
}
