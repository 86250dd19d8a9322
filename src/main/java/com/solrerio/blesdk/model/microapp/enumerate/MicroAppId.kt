package com.solrerio.blesdk.model.microapp.enumerate

import java.util.Locale

/**
 * The micro apps of the watch. value is the app's number, the high bits of the encoded id the
 * device uses for an app and its variant (value shl 9 or the variant).
 */
enum class MicroAppId(val value: Short) {
    UNDEFINED(0),
    GOAL_TRACKING(2),
    RING_PHONE(6),
    SELFIE(8),
    MUSIC_CONTROL(9),
    DATE(10),
    TIME2(11),
    ALERT(12),
    ALARM(13),
    PROGRESS(14),
    TWENTY_FOUR_HOUR(15),
    STOPWATCH(16),
    COMMUTE_TIME(18);

    val logName: String = name.lowercase(Locale.US)

    companion object {
        /** The app of a number, or UNDEFINED. */
        @JvmStatic
        fun fromValue(value: Short): MicroAppId = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
