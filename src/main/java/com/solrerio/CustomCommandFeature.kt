package com.solrerio

import com.solrerio.blesdk.device.data.enumerate.Channel

/** Sends raw command data on a channel. */
interface CustomCommandFeature {
    fun sendCustomCommand(commandData: ByteArray, channel: Channel): Observable<Unit>
}
