package com.solrerio.blesdk.obfuscated

import java.util.Locale

/** Keys of the phase result log entries; the key written is the lower-cased name. */
enum class LogKey {
    PHASE_ID,
    RESULT_CODE,
    REQUEST_RESULT,
    MESSAGE,
    ERROR_DETAIL;

    val logName: String = name.lowercase(Locale.US)
}
