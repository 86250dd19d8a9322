/*
 * Identifies server command kinds, each with a lowercase log name.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class GattServerCommandId {
    SEND_RESPONSE,
    NOTIFY_CHARACTERISTIC_CHANGED,
    UNKNOWN;
    val logName = name.lowercase(Locale.US)
}
