package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel

/** A request bound to one channel; its phase needs that channel's resource. */
interface TargetedRequest {
    val target: BleChannel.TransferState
}
