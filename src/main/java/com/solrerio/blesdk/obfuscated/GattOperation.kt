/*
 * Gives a byte code to the GET and SET operations and turns a byte back into one of them.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class GattOperation(val value: Byte) {
    GET(0),
    SET(1);

    val logName = name.toLowerCase(Locale.US)

    companion object {
        // Returns null for a byte that no entry uses; for example 2 gives null.
        fun fromValue(operationValue: Byte): GattOperation? {
            return values().firstOrNull {
                operationValue == it.value
            }
        }
    }
}
