/*
 * Maps each instruction kind to its byte code. The codes are set explicitly, so reordering entries
 * does not change them.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class InstructionType(val value: Byte) {

    CLOSE(0x01),
    SWITCH_ACTIVITY(2),
    START_CRITICAL(3),
    END_CRITICAL(4),
    REMAP(5),
    START_REPEAT(6),
    END_REPEAT(7),
    DELAY(8),
    ANIMATION(9),
    VIBE(19),
    STREAM(11),
    HID(12);

    val logName = name.lowercase(Locale.US)

    companion object
}
