package com.solrerio.blesdk.obfuscated

import com.solrerio.Loggable
import java.util.Locale

/**
 * Status byte of the watch's answer to a legacy file request. Only SUCCESS counts as a good
 * answer; codes other than the listed ones are reported as UNKNOWN.
 */
enum class ResultCodeTable(val code: Byte) : Loggable {
    SUCCESS(0x00),
    INVALID_OPERATION(0x01),
    INVALID_FILE_HANDLE(0x02),
    OPERATION_IN_PROGRESS(0x03),
    UNKNOWN(0xFF.toByte());

    override fun isLogEnabled(): Boolean = this == SUCCESS

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        @JvmStatic
        fun fromByte(code: Byte): ResultCodeTable = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
