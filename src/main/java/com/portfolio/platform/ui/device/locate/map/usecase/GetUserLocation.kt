/*
 * Reads the device's current location from LocationSource, passing the app instance, and returns
 * its coordinates. requestValues is ignored, since RequestValues carries no data. Any error state
 * other than SUCCESS gives ErrorValue. SUCCESS with a location gives ResponseValue with its
 * latitude and longitude.
 */
package com.portfolio.platform.ui.device.locate.map.usecase

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.LocationSource

class GetUserLocation(
    private var mLocationSource: LocationSource,
    private var mPortfolioApp: PortfolioApp
) : CoroutineUseCase<GetUserLocation.RequestValues, GetUserLocation.ResponseValue, GetUserLocation.ErrorValue>() {

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        val locationResult = mLocationSource.getLocation(mPortfolioApp, false)
        return if (locationResult.errorState == LocationSource.ErrorState.SUCCESS) {
            val location = locationResult.location
            if (location != null) {
                ResponseValue(location.latitude, location.longitude)
            } else {
                // SUCCESS with no location yields null rather than ErrorValue, so callers must
                // handle a third, empty outcome.
                null
            }
        } else {
            ErrorValue()
        }
    }

    override val logTag: String get() {
        return TAG
    }

    class RequestValues : CoroutineUseCase.RequestValues
    class ResponseValue(val latitude: Double, val longitude: Double) : CoroutineUseCase.ResponseValue
    class ErrorValue : CoroutineUseCase.ErrorValue

    companion object {
        const val TAG = "GetUserLocation"
    }
}
