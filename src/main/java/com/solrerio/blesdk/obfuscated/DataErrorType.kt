package com.solrerio.blesdk.obfuscated

import com.solrerio.Loggable
import java.util.Locale

/**
 * Status byte of the watch's answer to a file request. Codes other than the listed ones are
 * reported as UNKNOWN.
 */
enum class DataErrorType(val code: Byte) : Loggable {
    SUCCESS(0x00),
    SIZE_OVER_LIMIT(0x01),
    UNKNOWN(0xFF.toByte());

    override fun isLogEnabled(): Boolean = true

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        @JvmStatic
        fun fromCode(code: Byte): DataErrorType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
