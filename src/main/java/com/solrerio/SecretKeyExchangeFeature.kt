package com.solrerio

/** Exchanges the secret key with the watch. */
interface SecretKeyExchangeFeature {
    fun exchangeSecretKey(bothSidesEncryptedRandomNumbers: ByteArray): Observable<ByteArray>
}
