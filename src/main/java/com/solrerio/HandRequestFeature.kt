package com.solrerio

/** Takes control of the hands. */
interface HandRequestFeature {
    fun requestHands(): Observable<Unit>
}
