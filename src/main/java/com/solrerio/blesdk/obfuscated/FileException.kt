/*
 * Exception that carries an ErrorCode along with an optional message and cause; each code has a
 * numeric id and a lower-case logName.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

class FileException(
    val errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    enum class ErrorCode(val id: Int) {
        UNSUPPORTED_VERSION(1),
        INVALID_FILE_DATA(2);

        val logName: String = name.lowercase(Locale.US)
    }
}
