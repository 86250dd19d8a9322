package com.solrerio

import com.solrerio.blesdk.device.Device

/** Tells a listener of the device's events and state changes. */
interface DeviceStateFeature {
    fun setEventListener(listener: Device.DeviceListener?)
}
