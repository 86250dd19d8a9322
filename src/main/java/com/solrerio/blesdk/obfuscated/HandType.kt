/*
 * Hand codes are distinct bits, so several hands can be OR-ed into one mask.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class HandType(
    val value: Byte
) {
    HOUR(0x01),
    MINUTE(0x02),
    SUB_EYE(0x04);

    val logName = name.lowercase(Locale.US)

    companion object
}
