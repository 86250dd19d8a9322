package com.solrerio

/** Ends the connection. */
interface DisconnectFeature {
    fun disconnect(): Boolean
}
