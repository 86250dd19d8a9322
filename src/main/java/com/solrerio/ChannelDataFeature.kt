package com.solrerio

import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.data.enumerate.Channel

/** Data sent on one of the device's channels. */
interface ChannelDataFeature : CustomCommandFeature {

    /** Hears the data the device sends on a channel. */
    interface ChannelListener {
        fun onDataReceived(device: Device, data: ByteArray, channel: Channel)
    }
}
