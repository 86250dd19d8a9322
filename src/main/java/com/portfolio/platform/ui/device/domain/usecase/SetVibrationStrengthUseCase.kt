package com.portfolio.platform.ui.device.domain.usecase

import android.content.Intent
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.vibration.BleVibrationStrengthLevel
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.service.BleCommandResultManager
import com.solrerio.SharedPreferencesManager
import kotlinx.coroutines.launch

/**
 * Sends a vibration strength level (the app's 25, 50 or 100) to the watch of the given serial. The
 * device service answers later with a SET_VIBRATION_STRENGTH result for that serial, which ends the
 * use case in onSuccess (the stored device then takes the new strength) or onError (with the
 * device's last error code and its permission codes).
 */
class SetVibrationStrengthUseCase(
    private val deviceRepository: DeviceRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : CoroutineUseCase<SetVibrationStrengthUseCase.RequestValues, SetVibrationStrengthUseCase.ResponseValue, SetVibrationStrengthUseCase.ErrorValue>() {

    class RequestValues(val serial: String, val vibrationStrengthLevel: Int) : CoroutineUseCase.RequestValues

    class ResponseValue : CoroutineUseCase.ResponseValue

    class ErrorValue(val errorCode: Int, val lastErrorCode: Int, val errorCodes: ArrayList<Int>) : CoroutineUseCase.ErrorValue

    private var serial: String? = null
    private var vibrationStrengthLevel = 0

    private val resultObserver = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            if (communicateMode != CommunicateMode.SET_VIBRATION_STRENGTH || intent.getStringExtra("serial_number") != serial) {
                return
            }
            BleCommandResultManager.unregisterObserver(this, CommunicateMode.SET_VIBRATION_STRENGTH)
            val result = intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1)
            FLogger.INSTANCE.local.d(TAG, "set vibration strength result=$result serial=$serial")
            if (result == ServiceActionResult.SUCCEEDED.ordinal) {
                onSuccess(ResponseValue())
                // The stored device keeps the new strength, locally and at the server; the screen
                // that shows the watch reads it from there.
                scope.launch {
                    deviceRepository.getDeviceBySerial(serial.orEmpty())?.let {
                        it.vibrationStrength = vibrationStrengthLevel
                        deviceRepository.updateDevice(it, false)
                        deviceRepository.updateDevice(it, true)
                    }
                }
            } else {
                val lastErrorCode = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, -1)
                val errorCodes = intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES) ?: ArrayList()
                onError(ErrorValue(lastErrorCode, lastErrorCode, errorCodes))
            }
        }
    }

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        if (requestValues == null) {
            return ErrorValue(600, -1, ArrayList())
        }
        serial = requestValues.serial
        vibrationStrengthLevel = requestValues.vibrationStrengthLevel
        val service = PortfolioApp.getButtonConnectivity() ?: return ErrorValue(600, -1, ArrayList())
        BleCommandResultManager.registerObserver(resultObserver, CommunicateMode.SET_VIBRATION_STRENGTH)
        val started = service.deviceSetVibrationStrength(
            requestValues.serial,
            // The watch takes its own levels: light, medium and strong for 25, 50 and 100.
            VibrationStrengthObj(
                when (vibrationStrengthLevel) {
                    25 -> BleVibrationStrengthLevel.LIGHT
                    100 -> BleVibrationStrengthLevel.STRONG
                    else -> BleVibrationStrengthLevel.MEDIUM
                }, false
            )
        )
        if (started == ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD) {
            BleCommandResultManager.unregisterObserver(resultObserver, CommunicateMode.SET_VIBRATION_STRENGTH)
            return ErrorValue(600, -1, ArrayList())
        }
        return null
    }

    companion object {
        private const val TAG = "SetVibrationStrengthUseCase"
    }
}
