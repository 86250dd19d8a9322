package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp

/**
 * Reconnects the device of the given serial after login or sign-up: asks the device service to
 * force a new connection. Succeeds once the request is handed on; a blank serial is an error.
 */
class LoginModule : CoroutineUseCase<LoginModule.RequestValues, LoginModule.ResponseValues, LoginModule.ErrorValues>() {

    class RequestValues(val serial: String) : CoroutineUseCase.RequestValues

    class ResponseValues : CoroutineUseCase.ResponseValue

    class ErrorValues : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        val serial = requestValues?.serial
        if (serial.isNullOrBlank()) {
            FLogger.INSTANCE.local.e(TAG, "runUseCase - no serial to reconnect")
            return ErrorValues()
        }
        FLogger.INSTANCE.local.d(TAG, "runUseCase - reconnect serial=$serial")
        PortfolioApp.instance.setDeviceConnection(serial, true)
        return ResponseValues()
    }

    companion object {
        private const val TAG = "ReconnectDeviceUseCase"
    }
}
