package com.solrerio

/** Asks the user to confirm, on the watch, that this phone may use it. */
interface AuthorizationFeature {
    fun confirmAuthorization(timeoutInMs: Long): Observable<Unit>
}
