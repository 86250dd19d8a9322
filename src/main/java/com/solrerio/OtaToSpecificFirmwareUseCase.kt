/*
 * A request carries the serial and firmware data; runUseCase passes them, with the app's user
 * profile, to the device service and maps the stamp it returns to ResponseValue or ErrorValue.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp

/**
 * Starts a firmware update (OTA) of a device to the firmware given, whatever the latest one is.
 * Fails when the device service is missing or refuses the command.
 */
class OtaToSpecificFirmwareUseCase :
    CoroutineUseCase<OtaToSpecificFirmwareUseCase.RequestValues, OtaToSpecificFirmwareUseCase.ResponseValue, OtaToSpecificFirmwareUseCase.ErrorValue>() {

    class RequestValues(val serial: String, val firmwareData: FirmwareData) : CoroutineUseCase.RequestValues

    class ResponseValue : CoroutineUseCase.ResponseValue

    /**
     * Carries no detail, so a missing request, a missing service and a refused command all look
     * alike to the caller.
     */
    class ErrorValue : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        requestValues ?: return ErrorValue()
        val service = PortfolioApp.getButtonConnectivity() ?: return ErrorValue()
        val started = service.deviceOta(requestValues.serial, requestValues.firmwareData, PortfolioApp.instance.getUserProfile())
        FLogger.INSTANCE.local.d(TAG, "runUseCase - OTA of ${requestValues.serial} to ${requestValues.firmwareData.firmwareVersion} requested, result=$started")
        // The sentinel TIME_STAMP_FOR_NON_EXECUTABLE_METHOD means the command did not run, and any
        // other stamp counts as started. The log line above is written in both cases.
        return if (started != ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD) ResponseValue() else ErrorValue()
    }

    companion object {
        private const val TAG = "OtaToSpecificFirmwareUseCase"
    }
}
