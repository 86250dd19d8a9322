/*
 * Notification flags, each with a distinct single bit as its one-byte code and a lowercase logName
 * as its text form.
 */
package com.solrerio.blesdk.device.data.notification

import java.util.Locale

enum class NotificationFlag(val code: Byte) {

    SILENT(1),
    IMPORTANT(2),
    PRE_EXISTING(4),
    ALLOW_USER_ACTION(8);

    companion object {

        /**
         * Each string may match either logName or the enum name. Unknown strings are skipped and
         * duplicates are kept.
         */
        fun parseFlags(stringArray: Array<String>): Array<NotificationFlag> =
            ArrayList<NotificationFlag>().apply {
                stringArray.forEach { flagString ->
                    NotificationFlag.values().find {
                        (it.logName == flagString) or (it.name == flagString)
                    }?.let(::add)
                }
            }.toTypedArray()
    }

    val logName = name.lowercase(Locale.US)
}
