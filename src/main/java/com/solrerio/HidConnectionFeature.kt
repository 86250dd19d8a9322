package com.solrerio

import com.solrerio.blesdk.device.Device

/** The state of the watch's input-device link. */
interface HidConnectionFeature {
    fun getHidState(): Device.ConnectionState
}
