package com.solrerio

import android.util.Base64

/**
 * Text to and from single-line Base64 of its UTF-8 bytes, as the SDK stores its caches and log
 * lines.
 */
class Base64Codec private constructor() {

    companion object {
        @JvmField
        val INSTANCE = this

        @JvmField
        val codec = this

        @JvmStatic
        fun encode(text: String): String =
            Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        @JvmStatic
        fun decode(text: String): String = String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
    }
}
