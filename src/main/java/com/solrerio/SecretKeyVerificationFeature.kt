package com.solrerio

/** Checks a secret key against the watch. */
interface SecretKeyVerificationFeature {
    fun verifySecretKey(secretKey: ByteArray): Observable<Boolean>
}
