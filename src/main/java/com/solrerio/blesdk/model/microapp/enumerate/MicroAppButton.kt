/*
 * Lists the three MicroAppButton positions, each with a byte value and a lowercase log name.
 */
package com.solrerio.blesdk.model.microapp.enumerate

import java.util.Locale

enum class MicroAppButton private constructor(
    val value: Byte
) {
    TOP(16),
    MIDDLE(32),
    BOTTOM(48),
    ;

    val logName: String = name.lowercase(Locale.US)

    companion object
}
