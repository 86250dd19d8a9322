/*
 * Vendors keyed by byte id, each with a lower-case logName built from its enum name.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class Vendor(val id: Byte) {
    FOSSIL(1),
    GOOGLE(2);

    val logName: String = name.lowercase(Locale.US)

    companion object

}
