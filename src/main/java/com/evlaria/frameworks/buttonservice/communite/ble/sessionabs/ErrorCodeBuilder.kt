package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs

import com.solrerio.blesdk.error.Error
import java.util.Locale

/**
 * Builds the error code written to the logs: "<step>_<component>_<error>", each part a fixed-width
 * number (step and error three digits, component one), so a code reads back to where it failed.
 */
object ErrorCodeBuilder {

    enum class Step {
        UNKNOWN, START_SCAN, RETRIEVE_DEVICE_BY_SERIAL, ENABLE_MAINTAINING_CONNECTION, FETCH_DEVICE_INFORMATION,
        START_AUTHEN, GENERATE_PAIRING_KEY, EXCHANGE_SECRET_KEY, VERIFY_SECRET_KEY, AUTHORIZE_DEVICE, LINK_DEVICE,
        GET_CONFIG, SET_CONFIG, SYNC, OTA, PLAY_ANIMATION, READ_RSSI, READ_WORKOUT, STOP_WORKOUT, SET_ALARM,
        SET_MICRO_APP, SET_COMPLICATION, SET_WATCH_APP, SET_BACKGROUND_IMAGE, SET_NOTIFICATION_FILTER,
        SET_LOCALIZATION, SET_WATCH_PARAM, SET_FRONT_LIGHT_ENABLE, SET_CALIBRATION_POSITION, REQUEST_HAND,
        MOVE_HAND, RELEASE_HAND, SEND_APP_NOTIFICATION, SEND_RESPOND, SEND_TRACK_INFO, NOTIFY_MUSIC_EVENT,
        CLEAN_DEVICE, DISCONNECT;

        /**
         * The step's name as the logs show it, e.g. "start_scan".
         */
        val nameValue: String
            get() = name.lowercase(Locale.US)
    }

    enum class Component {
        APP, SDK
    }

    enum class AppError {
        UNKNOWN, BLUETOOTH_DISABLED, LOCATION_SERVICE_DISABLED, LOCATION_ACCESS_DENIED, DEVICE_NOT_FOUND,
        NETWORK_ERROR, USER_CANCELLED, GET_TEMPERATURE_FAILED, NOT_FETCH_CURRENT_LOCATION
    }

    fun build(step: Step, component: Component, sdkError: Error): String {
        return code(step, component, sdkError.errorCode.logName)
    }

    fun build(step: Step, component: Component, appError: AppError): String {
        return code(step, component, String.format("%03d", appError.ordinal))
    }

    private fun code(step: Step, component: Component, error: String): String {
        return String.format("%03d_%d_%s", step.ordinal, component.ordinal, error)
    }
}
