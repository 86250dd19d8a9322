package com.solrerio

/** Keeps the device's secret key. */
interface SecretKeyFeature {
    fun setSecretKey(secretKey: ByteArray)
    fun getSecretKey(): ByteArray
}
