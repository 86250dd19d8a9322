/*
 * Lists GATT server callback events, each with a lowercase name for logs.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class GattServerCallbackType {
    CONNECTION_STATE_CHANGE,
    SERVICE_ADDED,
    CHARACTERISTIC_READ,
    CHARACTERISTIC_WRITE,
    DESCRIPTOR_READ,
    DESCRIPTOR_WRITE,
    EXECUTE_WRITE,
    MTU_CHANGED,
    SEND_RESPONSE,
    NOTIFY_CHARACTERISTIC_CHANGED,
    GATT_SERVER_STARTED,
    GATT_SERVER_STOPPED;

    /**
     * Locale.US keeps the result the same on every device; e.g. MTU_CHANGED becomes mtu_changed.
     */
    val logName: String = name.lowercase(Locale.US)
}
