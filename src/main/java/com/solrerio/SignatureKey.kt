/*
 * Glide cache key that identifies an image by either a string key or a URI together with a
 * signature string; only the disk cache key is computed here.
 */
package com.solrerio

import android.net.Uri

import java.security.MessageDigest
import com.bumptech.glide.load.Key

class SignatureKey : Key {
    @JvmField var uri : Uri? = null
    @JvmField var signature : String? = null
    @JvmField var key : String? = null

    constructor(uri: Uri?, signature: String?){
        this.uri = uri
        this.signature = signature
    }

    constructor(key: String, signature: String){
        this.key = key
        this.signature = signature
    }

    fun getSignature() = signature

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Null fields print as "null" in this concatenation.
        messageDigest.update(("$key${uri}${signature}").toByteArray(Key.CHARSET))
    }

    fun getUri() = uri

    fun getKey() = key
}
