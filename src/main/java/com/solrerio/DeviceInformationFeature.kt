package com.solrerio

import com.solrerio.blesdk.device.DeviceInformation

/** Reads the device information. */
interface DeviceInformationFeature {
    fun fetchDeviceInformation(): ProgressTask<DeviceInformation>
}
