package com.solrerio.blesdk.obfuscated

import java.nio.ByteBuffer
import java.util.Locale

/**
 * shortId packs id into the high byte and 0xFF into the low byte, big-endian: ACTIVITY_FILE gives
 * 0x01FF, ALL_FILE gives 0xFFFF (-1).
 */
enum class DeviceFileType(val id: Byte) {
    OTA(0),
    ACTIVITY_FILE(1),
    HARDWARE_LOG(2),
    FONT(3),
    MUSIC_CONTROL(4),
    UI_SCRIPT(5),
    MICRO_APP(6),
    ASSET(7),
    DEVICE_CONFIG(8),
    NOTIFICATION(9),
    ALARM(10),
    DEVICE_INFO(11),
    NOTIFICATION_FILTER(12),
    UI_PACKAGE_FILE(13),
    WATCH_PARAMETERS_FILE(14),
    LUTS_FILE(15),
    RATE_FILE(16),
    DATA_COLLECTION_FILE(17),
    ALL_FILE(0xFF.toByte()),
    ;

    /** The enum name in lower case. */
    val logName: String = name.lowercase(Locale.US)

    /** The short representation of [id]. */
    val shortId: Short = ByteBuffer.wrap(byteArrayOf(id, 0xFF.toByte())).short

    /** The short representation with the provided [index]. */
    fun shortWithIndex(index: Byte): Short = ByteBuffer.wrap(byteArrayOf(id, index)).short

    /**
     * fromShortId checks entries in declaration order, so handle 0x0105 matches ACTIVITY_FILE.
     * ALL_FILE matches any handle and only wins when nothing earlier does.
     */
    companion object {
        /**
         * Converts the given [id] into its corresponding enum value entry.
         * Returns null if no such enum value exists.
         */
        fun fromId(id: Byte): DeviceFileType? = values().firstOrNull { it.id == id }

        /**
         * Returns the first entry whose [shortId] has every bit of the given [id] set.
         * Returns null if no such enum value exists.
         */
        fun fromShortId(id: Short): DeviceFileType? = values().firstOrNull { (it.shortId.toInt() or id.toInt()).toShort() == it.shortId }
    }
}
