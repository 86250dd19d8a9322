package com.solrerio.blesdk.adapter

import com.solrerio.LoggableCode
import java.util.Locale

/**
 * An enum class represents for scanning error.
 * @property platformCode the platform scan failure code that maps to this error.
 */
enum class ScanErrorCode(private val codeValue: Int, private val platformCode: Int) : LoggableCode {
    BLUETOOTH_OFF(0, 0xFF),
    LOCATION_PERMISSION_NOT_GRANTED(0xF7, 0xFF),
    LOCATION_SERVICE_NOT_ENABLED(0xF8, 0xFF),
    ALREADY_STARTED(0xF9, 0x01),
    REGISTRATION_FAILED(0xFA, 0x02),
    SYSTEM_INTERNAL_ERROR(0xFB, 0x03),
    UNSUPPORTED(0xFC, 0x04),
    OUT_OF_HARDWARE_RESOURCE(0xFD, 0x05),
    SCANNING_TOO_FREQUENTLY(0xFE, 0x06),
    UNKNOWN_ERROR(0xFF, 0xFF);

    override fun getCode(): Int = codeValue

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        fun fromCode(code: Int): ScanErrorCode {
            // Matches on platformCode, not code. The first declared entry wins, so 0xFF yields
            // BLUETOOTH_OFF, and any unlisted platform value yields UNKNOWN_ERROR.
            return values().firstOrNull { it.platformCode == code } ?: UNKNOWN_ERROR
        }
    }
}
