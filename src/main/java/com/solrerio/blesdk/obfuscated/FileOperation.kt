/*
 * Defines every operation kind the SDK logs or requests, with a lowercase log name for each. For
 * the file-transfer kinds it also gives the one-byte request opcode and the matching response
 * opcode.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class FileOperation {

    UNKNOWN,

    CONNECT,
    DISCONNECT,
    CLOSE,
    DISCOVER_SERVICES,
    SUBSCRIBE_CHARACTERISTIC,

    REQUEST_MTU,
    GET_OPTIMAL_PAYLOAD,
    READ_RSSI,
    READ_SERIAL_NUMBER,
    READ_FIRMWARE_VERSION,
    READ_MODEL_NUMBER,
    STREAMING,

    /**
     * File operation request
     */
    PUT_FILE,
    VERIFY_FILE,
    GET_FILE_SIZE_WRITTEN,
    VERIFY_DATA,
    ABORT_FILE,
    TRANSFER_DATA,
    DELETE_FILE,
    WAITING_REQUEST,
    EOF_REACH,

    GET_CONNECTION_PARAMS,
    SET_CONNECTION_PARAMS,
    PLAY_ANIMATION,
    LIST_FILE,
    GET_FILE,
    ERASE_FILE,

    REQUEST_HANDS,
    RELEASE_HANDS,
    MOVE_HANDS,
    SET_CALIBRATION_POSITION,

    NOTIFY_MUSIC_EVENT,

    GET_CURRENT_WORKOUT_SESSION,
    STOP_CURRENT_WORKOUT_SESSION,

    /**
     * Heartbeat
     */
    GET_HEARTBEAT_STATISTIC,
    GET_HEARTBEAT_INTERVAL,
    SET_HEARTBEAT_INTERVAL,
    SEND_ASYNC_EVENT_ACK,

    SEND_PHONE_RANDOM_NUMBER,
    SEND_BOTH_SIDES_RANDOM_NUMBERS,

    /**
     * Exchange public keys
     */
    EXCHANGE_PUBLIC_KEYS,

    CONNECT_HID,
    DISCONNECT_HID,
    TROUBLESHOOT_DEVICE_BLE,

    LEGACY_OTA_ENTER,
    LEGACY_GET_FILE_SIZE_WRITTEN,
    LEGACY_PUT_FILE,
    LEGACY_TRANSFER_DATA,
    LEGACY_VERIFY_FILE,
    LEGACY_VERIFY_SEGMENT,
    LEGACY_OTA_RESET,
    LEGACY_ERASE_SEGMENT,
    LEGACY_ABORT_FILE,
    LEGACY_LIST_FILE,
    LEGACY_GET_ACTIVITY_FILE,
    LEGACY_CLOSE_CURRENT_ACTIVITY_FILE,
    LEGACY_ERASE_ACTIVITY_FILE,

    CREATE_BOND,
    REMOVE_BOND,
    CUSTOM_COMMAND,
    NOTIFY_APP_NOTIFICATION_EVENT,
    READ_SOFTWARE_REVISION,
    CUSTOM_COMMAND_WITH_RESPONSE,
    REQUEST_DISCOVER_SERVICE,
    CLEAN_UP_DEVICE,
    CONFIRM_AUTHORIZATION,
    STOP_AUTHORIZATION_PROCESS;

    @JvmField
    val logName: String = name.toLowerCase(Locale.US)

    fun getLogName(): String {
        return logName
    }

    /**
     * Opcode of a file request on the file transfer channel (0 for operations that are not file
     * requests); the watch answers with the same opcode with bit 7 set.
     */
    val requestCode: Byte
        get() = when (this) {
            GET_FILE -> 0x01
            LIST_FILE -> 0x02
            PUT_FILE -> 0x03
            EOF_REACH -> 0x04
            VERIFY_FILE -> 0x05
            VERIFY_DATA -> 0x06
            // DELETE_FILE and ERASE_FILE share opcode 0x07, so a response code cannot tell them
            // apart.
            DELETE_FILE, ERASE_FILE -> 0x07
            ABORT_FILE -> 0x08
            GET_FILE_SIZE_WRITTEN -> 0x09
            WAITING_REQUEST -> 0x0A
            else -> 0x00
        }

    /**
     * Sets bit 7 of the request code, so PUT_FILE 0x03 becomes 0x83 and any operation mapped to
     * 0x00 gives 0x80. Byte is signed, so 0x83 is -125 when widened to Int.
     */
    val responseCode: Byte
        get() = (requestCode.toInt() or 0x80).toByte()

    /** The code that heads the watch's message of this kind (its response code). */
    val value: Byte
        get() = responseCode
}
