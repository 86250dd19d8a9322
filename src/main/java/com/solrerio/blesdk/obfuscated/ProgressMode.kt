/*
 * Two progress modes, DISTANCE and POSITION, coded as bytes 0 and 1.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class ProgressMode(val value: Byte) {
    DISTANCE(0),
    POSITION(1);

    val logName = name.lowercase(Locale.US)

    companion object
}
