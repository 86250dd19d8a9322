/*
 * Vibration patterns. code is the single byte that NotificationFilter.encode writes in its VIBE
 * field, and logName is the lowercase name.
 */
package com.solrerio.blesdk.device.data.notification

import java.util.Locale

enum class NotificationVibePattern(val code: Byte) {

    AUTO(0),
    CALL(1),
    TEXT(2),
    EMAIL(3),
    DEFAULT_OTHER_APPS(4),
    ONE_SHORT_VIBE(5),
    TWO_SHORT_VIBES(6),
    THREE_SHORT_VIBES(7),
    ONE_LONG_VIBE(8),
    NO_VIBE(9),;

    val logName = name.lowercase(Locale.US)

    companion object
}
