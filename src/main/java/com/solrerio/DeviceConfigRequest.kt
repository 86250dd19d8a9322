package com.solrerio

/** Marks a request that reads or writes device configuration; its phase needs DEVICE_CONFIG. */
interface DeviceConfigRequest
