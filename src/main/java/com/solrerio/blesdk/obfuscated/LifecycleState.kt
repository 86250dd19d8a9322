/*
 * Gives each lifecycle state a byte code, from NONE at 0 to RESET at 6.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class LifecycleState(val value: Byte) {
    NONE(0),
    OPEN(0x01),
    ERROR(0x02),
    READY(0x03),
    START(0x04),
    STOP(0x05),
    RESET(0x06);

    val logName = name.lowercase(Locale.US)

    companion object
}
