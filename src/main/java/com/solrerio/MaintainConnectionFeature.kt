package com.solrerio

/** Keeps the device connected. */
interface MaintainConnectionFeature {
    fun enableMaintainingConnection(): Boolean
}
