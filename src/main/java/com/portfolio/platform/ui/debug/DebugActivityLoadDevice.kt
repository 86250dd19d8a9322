/*
 * Looks up the device by serial, keeps its SKU as the device model, shows any cached latest
 * firmware for that model, then starts a firmware load unless one is already running; an unknown
 * serial does nothing.
 */
package com.portfolio.platform.ui.debug

suspend fun DebugActivity.loadActiveDevice(activeDeviceSerial: String) {
    val deviceWrapper = deviceRepository.getDeviceBySerial(activeDeviceSerial)
    deviceWrapper?.let { device ->
        deviceModel = device.sku ?: ""
        sharedPreferencesManager.getBundleLatestFirmware(deviceModel)?.let {
            getFirmwareViewModel().setFirmware(it)
        }
        if (!getFirmwareViewModel().isLoading()) {
            getFirmwareViewModel().loadFirmware { loadFirmware(deviceModel) }
        }
    }
}
