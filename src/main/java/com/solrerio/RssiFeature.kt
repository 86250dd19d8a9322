package com.solrerio

/** Reads the signal strength. */
interface RssiFeature {
    fun readRssi(): Observable<Int>
}
