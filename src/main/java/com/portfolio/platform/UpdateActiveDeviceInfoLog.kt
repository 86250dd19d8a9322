/*
 * Reads the active device info once and passes that same object to the local debug log as JSON, to
 * the remote logger and to the BLE command service connection.
 */
package com.portfolio.platform

import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.helper.AppHelper

// Sends the active device info to the remote logger and to the button service.
fun updateActiveDeviceInfoLog() {
    val activeDeviceInfo = AppHelper.getInstance().getActiveDeviceInfo()
    FLogger.INSTANCE.getLocal().d(PortfolioApp.TAG, ".updateActiveDeviceInfoLog(), ${Gson().toJson(activeDeviceInfo)}")
    FLogger.INSTANCE.getRemote().updateActiveDeviceInfo(activeDeviceInfo)
    // Only the service call is guarded: a null connection skips it, and any exception is logged
    // rather than thrown.
    try {
        PortfolioApp.bleCommandServiceConnection()?.updateActiveDeviceInfoLog(activeDeviceInfo)
    } catch (e: Exception) {
        FLogger.INSTANCE.getLocal().e(PortfolioApp.TAG, ".updateActiveDeviceInfoToButtonService(), error=$e")
    }
}
