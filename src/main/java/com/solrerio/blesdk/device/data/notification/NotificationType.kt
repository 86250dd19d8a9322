/*
 * Notification categories with one-byte codes. UNSUPPORTED is 0, and logName is the lowercase
 * name.
 */
package com.solrerio.blesdk.device.data.notification

import java.util.Locale

enum class NotificationType(val code: Byte) {

    UNSUPPORTED(0),
    INCOMING_CALL(1),
    TEXT(2),
    NOTIFICATION(3),
    EMAIL(4),
    CALENDAR(5),
    MISSED_CALL(6),
    REMOVED(7);

    val logName = name.lowercase(Locale.US)
}
