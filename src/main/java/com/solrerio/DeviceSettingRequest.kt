package com.solrerio

import com.portfolio.platform.CoroutineUseCase

/** Asks the device-setting use case (Diana or hybrid) to fetch and send the settings of one device. */
class DeviceSettingRequest(val serial: String) : CoroutineUseCase.RequestValues

/** The device's settings were fetched and sent. */
class DeviceSettingResponse : CoroutineUseCase.ResponseValue
