/*
 * Lists division levels from FULL to SIXTEENTH as byte codes 0 to 4.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class DivisionLevel(val value: Byte) {
    FULL(0),
    HALF(1),
    QUARTER(2),
    EIGHTH(3),
    SIXTEENTH(4);

    val logName = name.lowercase(Locale.US)

    companion object
}
