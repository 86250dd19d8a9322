/*
 * Names each kind of Bluetooth command. The lowercase logName is used as the command id in the
 * result JSON and as the log tag.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class CommandId {
    CLOSE,
    CONNECT,
    DISCONNECT,
    DISCOVER_SERVICE,
    READ_CHARACTERISTIC,
    READ_DESCRIPTOR,
    REQUEST_MTU,
    SUBSCRIBE_CHARACTERISTIC,
    WRITE_CHARACTERISTIC,
    WRITE_DESCRIPTOR,
    READ_RSSI,
    CREATE_BOND,
    REMOVE_BOND,
    CONNECT_HID,
    DISCONNECT_HID,
    UNKNOWN;

    val logName = name.toLowerCase(Locale.US)
}
