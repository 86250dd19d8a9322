/*
 * Maps mapping kinds to byte codes. UNDEFINED is 0xFF, which is -1 as a signed Byte.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class MappingType(val value: Byte) {
    EVENT_MAPPING(0),
    KEY_CODE_MAPPING(1),
    GOAL_TRACKING(2),
    UNDEFINED(0xFF.toByte());

    val logName = name.lowercase(Locale.US)

    companion object
}
