package com.solrerio.blesdk.obfuscated

import java.util.Locale

/**
 * The kinds of event the device sends on its async channel; value is the type byte of the event
 * and of its acknowledgement.
 */
enum class EventType(val value: Byte) {
    JSON_FILE_EVENT(1),
    HEARTBEAT_EVENT(2),
    CONNECTION_PARAM_CHANGE_EVENT(3),
    APP_NOTIFICATION_EVENT(4),
    MUSIC_EVENT(5),
    BACKGROUND_SYNC_EVENT(6),
    SERVICE_CHANGE_EVENT(7),
    MICRO_APP_EVENT(8),
    TIME_SYNC_EVENT(9),
    AUTHENTICATION_REQUEST_EVENT(10),
    BATTERY_EVENT(11);

    val logName: String = name.lowercase(Locale.US)

    companion object {
        /** The event type of a type byte, or null for a byte no event has. */
        @JvmStatic
        fun fromValue(value: Byte): EventType? = values().firstOrNull { it.value == value }
    }
}
