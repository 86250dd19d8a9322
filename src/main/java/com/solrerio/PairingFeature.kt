package com.solrerio

/** Asks the watch to pair. */
interface PairingFeature {
    fun requestPairing(): Observable<Unit>
}
