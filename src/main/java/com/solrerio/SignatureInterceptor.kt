/*
 * Adds signature-authentication headers to each outgoing OkHttp request. It sends the access key,
 * the current time in whole seconds, and an Authorization value holding the uppercase hex SHA-1 of
 * the timestamp joined with the secret key. The same timestamp string feeds both the header and
 * the hash.
 */
package com.solrerio

import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest

class SignatureInterceptor(private val accessKey: String, private val secretKey: String) : Interceptor {

    private fun sha1Hex(secret: String, timestamp: String): String {
        val hexDigits = StringBuilder()
        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            // timestamp, then secretKey is the order for initializing sha1
            sha1.update("$timestamp$secret".toByteArray(BleConstants.utf8Charset))
            val digest = sha1.digest()

            // Each byte becomes two uppercase hex digits, so the 20-byte digest yields 40
            // characters. A negative byte prints as its unsigned value, so -1 gives "FF".
            for (b in digest) {
                hexDigits.append(String.format("%02X", b))
            }
        } catch (e: Exception) {
            // Any failure is logged and the request still goes ahead; intercept does not check the
            // result.
            SdkEventLogger.logException(e)
            return ""
        }

        return hexDigits.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The timestamp is read once per request, so the timestamp header and the signed value
        // always match.
        val timestamp = formatSeconds(System.currentTimeMillis(), isFractional = false)

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // header() replaces any existing value with the same name rather than adding a second one.
        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("X-Cyc-Auth-Method", "signature")

        requestBuilder.header("X-Cyc-Access-Key-Id", accessKey)
        requestBuilder.header("X-Cyc-Timestamp", timestamp)
        requestBuilder.header("Authorization", "Signature=${sha1Hex(secretKey, timestamp)}")

        return chain.proceed(requestBuilder.build())
    }
}
