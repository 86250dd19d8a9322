package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.solrerio.wearables.fsl.location.DeviceLocation

/**
 * Loads the last saved location of the active device from the app database. The caller checks
 * the location's serial against the device it shows.
 */
class LoadLocationUseCase : CoroutineUseCase<LoadLocationUseCase.RequestValues, LoadLocationUseCase.ResponseValues, LoadLocationUseCase.ErrorValues>() {

    class RequestValues : CoroutineUseCase.RequestValues

    class ResponseValues(val deviceLocation: DeviceLocation) : CoroutineUseCase.ResponseValue

    class ErrorValues : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        FLogger.INSTANCE.getLocal().d(TAG, "running UseCase")
        val activeSerial = PortfolioApp.instance.activeDeviceSerial
        val deviceLocation = AppDatabaseManager.getInstance().getLocationProvider().getDeviceLocation(activeSerial)
        // With nothing saved for the active device the caller falls back to a fresh request.
        return if (deviceLocation != null) ResponseValues(deviceLocation) else ErrorValues()
    }

    companion object {
        const val TAG = "LoadLocation"
    }
}
