package com.solrerio

import android.util.Base64

/**
 * Turns content the server sends as Base64 text (watch parameter files) back into its bytes.
 */
object ContentDecoder {
    fun decode(content: ByteArray): ByteArray = Base64.decode(content, Base64.DEFAULT)
}
