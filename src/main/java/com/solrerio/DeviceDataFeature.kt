package com.solrerio

import com.solrerio.blesdk.model.devicedata.DeviceData

/** Sends app data (weather, commute time...) to the watch. */
interface DeviceDataFeature {
    fun sendData(deviceData: DeviceData): ProgressTask<Unit>
}
