/*
 * Log event categories with lowercased names, so GATT_SERVER_EVENT logs as gatt_server_event.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class LogEventType {
    PHASE_INIT, PHASE_START, PHASE_END, REQUEST, RESPONSE, SYSTEM_EVENT, CENTRAL_EVENT, DEVICE_EVENT, GATT_SERVER_EVENT, EXCEPTION, DATABASE;

    val logName: String = name.toLowerCase(Locale.US)
}
