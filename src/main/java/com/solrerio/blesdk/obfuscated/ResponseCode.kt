package com.solrerio.blesdk.obfuscated

import com.solrerio.Loggable
import java.util.Locale

/**
 * Status byte of the watch's answer to a command request. Only SUCCESS counts as a good answer;
 * any other code is reported as UNKNOWN.
 */
enum class ResponseCode(val code: Byte) : Loggable {
    SUCCESS(0x00),
    UNKNOWN(0xFF.toByte());

    override fun isLogEnabled(): Boolean = this == SUCCESS

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        @JvmStatic
        fun fromByte(code: Byte): ResponseCode = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
