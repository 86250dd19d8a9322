/*
 * Lists the call and notification controls a device can request, each with a one-byte code and a
 * lowercase log name, and maps a received code back to its action.
 */
package com.solrerio.blesdk.device.data.notification

import java.util.Locale

enum class AppNotificationControlAction(
    val code: Byte
) {
    ACCEPT_PHONE_CALL(0x00.toByte()),
    REJECT_PHONE_CALL(0x01.toByte()),
    DISMISS_NOTIFICATION(0x02.toByte());

    val logName: String = name.lowercase(Locale.US)

    companion object {
        // Linear scan of all values; an unknown code returns null.
        fun fromCode(code: Byte): AppNotificationControlAction? {
            for (notifControlAction in values()) {
                if (notifControlAction.code == code) {
                    return notifControlAction
                }
            }
            return null
        }
    }
}
