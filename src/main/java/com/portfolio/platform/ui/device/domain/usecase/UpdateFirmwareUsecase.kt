package com.portfolio.platform.ui.device.domain.usecase

import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.FirmwareFactory
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.solrerio.AppDatabaseManager
import com.solrerio.SharedPreferencesManager

/**
 * Starts the firmware update (OTA) of a device: looks up the device's model, takes the latest
 * firmware known for that model and hands it to the device service. Fails when the device, its
 * firmware or the device service is missing, or when the service refuses the command.
 */
class UpdateFirmwareUsecase(
    private val deviceRepository: DeviceRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : CoroutineUseCase<UpdateFirmwareUsecase.RequestValues, UpdateFirmwareUsecase.ResponseValue, UpdateFirmwareUsecase.ErrorValue>() {

    /** isSkipVerify marks an update that follows a failed secret-key check; it is only logged. */
    class RequestValues(val serial: String, val isSkipVerify: Boolean = false) : CoroutineUseCase.RequestValues

    class ResponseValue : CoroutineUseCase.ResponseValue

    class ErrorValue : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        val serial = requestValues?.serial ?: return ErrorValue()
        FLogger.INSTANCE.local.d(TAG, "runUseCase - serial=$serial isSkipVerify=${requestValues.isSkipVerify}")
        val deviceModel = deviceRepository.getDeviceBySerial(serial)?.sku
        if (deviceModel.isNullOrEmpty()) {
            FLogger.INSTANCE.local.e(TAG, "runUseCase - no device model for serial=$serial")
            return ErrorValue()
        }
        val firmwareData = get(sharedPreferencesManager, deviceModel)
        if (firmwareData == null) {
            FLogger.INSTANCE.local.e(TAG, "runUseCase - no firmware known for model=$deviceModel")
            return ErrorValue()
        }
        val service = PortfolioApp.getButtonConnectivity() ?: return ErrorValue()
        val started = service.deviceOta(serial, firmwareData, PortfolioApp.instance.getUserProfile())
        FLogger.INSTANCE.local.d(TAG, "runUseCase - OTA to ${firmwareData.firmwareVersion} requested, result=$started")
        return if (started != ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD) ResponseValue() else ErrorValue()
    }

    companion object {
        private const val TAG = "UpdateFirmwareUsecase"

        /**
         * The firmware stored for this device model, as the device service takes it: the latest
         * one downloaded from the server, else the one the app bundles; null when none is stored.
         */
        fun get(sharedPreferencesManager: SharedPreferencesManager, deviceModel: String): FirmwareData? {
            val downloaded = AppDatabaseManager.getDatabase().getFirmwareDao().getLatestFirmware(deviceModel)
            val firmware = downloaded ?: sharedPreferencesManager.getBundleLatestFirmware(deviceModel) ?: return null
            return FirmwareFactory.getInstance()
                .createFirmwareData(firmware.versionNumber, firmware.deviceModel, firmware.checksum)
                .apply { setEmbedded(downloaded == null) }
        }
    }
}
