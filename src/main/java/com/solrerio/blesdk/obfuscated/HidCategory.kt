/*
 * Splits HID keys into MEDIA and KEYBOARD groups, coded as bytes 0 and 1.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class HidCategory(val value: Byte) {
    MEDIA(0),
    KEYBOARD(1);

    val logName = name.lowercase(Locale.US)

    companion object
}
