package com.solrerio

import java.nio.charset.Charset

/**
 * The text encoding used for names, identifiers and file contents: UTF-8, from kotlin.text.Charsets.
 */
object EncodingConstants {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8

    @JvmField
    val UTF8: Charset = UTF_8

    @JvmField
    val DEFAULT_CHARSET: Charset = UTF_8

    @JvmField
    val CHARSET: Charset = UTF_8
}
