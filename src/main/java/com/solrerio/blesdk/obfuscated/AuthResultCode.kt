package com.solrerio.blesdk.obfuscated

import com.solrerio.Loggable
import java.util.Locale

/**
 * Status byte of the watch's answer to an authentication request. Only SUCCESS counts as a good
 * answer; any other code is reported as UNKNOWN.
 */
enum class AuthResultCode(val code: Byte) : Loggable {
    SUCCESS(0x00),
    UNKNOWN(0xFF.toByte());

    override fun isLogEnabled(): Boolean = this == SUCCESS

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        @JvmStatic
        fun fromCode(code: Byte): AuthResultCode = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
