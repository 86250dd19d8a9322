/*
 * Forwards each Error it is invoked with to the wrapped Observable through setError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.Observable

internal class ErrorCallback(private val observable: Observable<*>) : Function1<com.solrerio.blesdk.error.Error, Unit> {

    override fun invoke(error: com.solrerio.blesdk.error.Error) {
        observable.setError(error)
    }
}
