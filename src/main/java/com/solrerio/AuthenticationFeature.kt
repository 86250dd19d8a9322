package com.solrerio

/** Starts the authentication of the phone to the watch. */
interface AuthenticationFeature {
    fun startAuthentication(phoneRandomNumber: ByteArray): Observable<ByteArray>
}
