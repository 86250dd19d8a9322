package com.solrerio

/** Gives the hands back to the watch. */
interface HandReleaseFeature {
    fun releaseHands(): Observable<Unit>
}
