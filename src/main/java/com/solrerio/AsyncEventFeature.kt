package com.solrerio

import com.solrerio.blesdk.obfuscated.AsyncEvent

/** Acknowledges the events the watch sends. */
interface AsyncEventFeature {
    fun sendAsyncEventAck(asyncEvent: AsyncEvent): Observable<Unit>
}
