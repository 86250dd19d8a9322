/*
 * Holds one movement kind, written as the first byte of AnimationInstruction's payload.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class MovementType(val value: Byte) {
    SIMPLE_MOVEMENT(0x01);

    val logName = name.lowercase(Locale.US)

    companion object
}
