package com.solrerio.blesdk.device.data.watchapp

import org.json.JSONObject
import java.util.Locale

/**
 * Identifies each watch app type; rawName is the JSON name, and the constant name is used for
 * parceling.
 */
enum class WatchAppId(val rawName: String) {
    DIAGNOSTICS("diagnosticsApp"),
    WELLNESS("wellnessApp"),
    WORKOUT("workoutApp"),
    MUSIC("musicApp"),
    NOTIFICATIONS_PANEL("notificationsPanelApp"),
    EMPTY("empty"),
    STOP_WATCH("stopwatchApp"),
    ASSISTANT("assistantApp"),
    TIMER("timerApp"),
    WEATHER("weatherApp"),
    COMMUTE("commuteApp");

    /**
     * Locale.US keeps lowercasing independent of locale, so STOP_WATCH gives stop_watch.
     */
    val logName: String = name.lowercase(Locale.US)

    val jsonName: Any get() = if (this == EMPTY) JSONObject.NULL else rawName
}
