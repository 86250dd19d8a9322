package com.solrerio

import com.solrerio.blesdk.device.Device

/** The Bluetooth bond state of the device. */
interface BondingFeature {
    val bondState: Device.BondState
}
