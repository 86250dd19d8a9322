package com.solrerio.blesdk.obfuscated

import java.util.Locale

/**
 * The keys the phone and the device authenticate each other with: the key both were given, or 16
 * bytes of their 32-byte ECDH shared secret, the most or the least significant ones. code is the
 * byte that names the key in the authentication requests.
 */
enum class CryptoKeyType(val code: Byte) {
    PRE_SHARED_KEY(1),
    SIXTEEN_BYTES_MSB_ECDH_SHARED_SECRET_KEY(2),
    SIXTEEN_BYTES_LSB_ECDH_SHARED_SECRET_KEY(3);

    val value: Byte get() = code

    val logName: String = name.lowercase(Locale.US)

    companion object {
        @JvmField
        val instance = Companion

        /**
         * The part of data the key type uses: all of it for the pre-shared key, the first (most
         * significant) or last (least significant) 16 bytes for the ECDH keys. Data of 16 bytes or
         * less is used whole.
         */
        @JvmStatic
        fun transform(keyType: CryptoKeyType, data: ByteArray): ByteArray = when {
            keyType == PRE_SHARED_KEY || data.size <= 16 -> data.copyOf()
            keyType == SIXTEEN_BYTES_MSB_ECDH_SHARED_SECRET_KEY -> data.copyOfRange(0, 16)
            else -> data.copyOfRange(data.size - 16, data.size)
        }

        fun decode(keyType: CryptoKeyType, data: ByteArray): ByteArray = transform(keyType, data)
    }
}
