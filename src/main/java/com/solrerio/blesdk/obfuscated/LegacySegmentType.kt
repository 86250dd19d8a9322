package com.solrerio.blesdk.obfuscated

import java.util.Locale

/**
 * The operations of the legacy file protocol on the file transfer control channel. A request
 * starts with the request opcode; the device's answer starts with the response opcode, which is
 * the request opcode with the top bit set.
 */
enum class LegacySegmentType(val value: Byte) {
    LEGACY_GET_FILE(0x01),
    LEGACY_LIST_FILE(0x02),
    LEGACY_PUT_FILE(0x03),
    LEGACY_PUT_FILE_EOF(0x04),
    LEGACY_VERIFY_FILE(0x05),
    LEGACY_VERIFY_SEGMENT(0x06),
    LEGACY_ERASE_SEGMENT(0x07),
    LEGACY_ABORT_FILE(0x08);

    val logName: String = name.lowercase(Locale.US)

    val requestCode: Byte get() = value

    val responseCode: Byte get() = (value.toInt() or 0x80).toByte()

    val requestOpcode: Byte get() = requestCode

    val responseOpcode: Byte get() = responseCode

    /** The type byte of a list request. */
    val typeCode: Byte get() = value

    /** The handle byte of a list request: every file. */
    val handleCode: Byte get() = 0xFF.toByte()
}
