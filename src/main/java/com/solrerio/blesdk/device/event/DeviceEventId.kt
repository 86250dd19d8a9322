/*
 * Lists every kind of device event. DeviceEvent parcels a constant by its name, so renaming one
 * breaks reading parcels written under the old name.
 */
package com.solrerio.blesdk.device.event

import java.util.Locale

enum class DeviceEventId {
    CHANCE_OF_RAIN_COMPLICATION,
    WEATHER_COMPLICATION,
    RING_PHONE,
    WEATHER_WATCH_APP,
    MUSIC_CONTROL,
    ALARM_SYNC,
    DEVICE_CONFIG_SYNC,
    NOTIFICATION_FILTER_SYNC,
    COMMUTE_TIME_ETA_MICRO_APP,
    COMMUTE_TIME_TRAVEL_MICRO_APP,
    RING_MY_PHONE_MICRO_APP,
    APP_NOTIFICATION_CONTROL,
    COMMUTE_TIME_WATCH_APP,
    IFTTT_APP,
    BUDDY_CHALLENGE_STEP_UPDATE,
    AUTHENTICATION_REQUEST,
    BATTERY;

    // Lower-case constant name, used in logs
    val logName: String = name.toLowerCase(Locale.US)

}
