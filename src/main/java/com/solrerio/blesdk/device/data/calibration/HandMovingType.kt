/*
 * Two hand moving types with one-byte codes and lowercase log names.
 */
package com.solrerio.blesdk.device.data.calibration

import java.util.Locale

enum class HandMovingType(val code: Byte) {
    DISTANCE(0x01),
    POSITION(0x02);

    val logName = name.lowercase(Locale.US)
}
