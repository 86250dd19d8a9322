package com.solrerio

import java.nio.charset.Charset

/** Constants shared across the SDK. */
object BlesdkInstance {
    @JvmField
    val UTF8_CHARSET: Charset = Charsets.UTF_8
}
