package com.solrerio.blesdk.obfuscated

import java.util.Locale

/** Keys of the authentication log entries; the key written is the lower-cased name. */
enum class JsonKey {
    AUTHENTICATION_KEY_TYPE,
    PHONE_RANDOM_NUMBER,
    DEVICE_RANDOM_NUMBER,
    PHONE_PUBLIC_KEY,
    DEVICE_PUBLIC_KEY,
    SECRET_KEY_CRC;

    val logName: String = name.lowercase(Locale.US)
}
