/*
 * Handles BLE service broadcasts about a device switch and passes the outcome to
 * SwitchActiveDeviceUseCase. A broadcast is acted on only when its mode is SWITCH_DEVICE and its
 * serial matches the use case's active device serial. The result code then picks one of three
 * branches. On a server-link request, the device is linked on an IO coroutine and the outcome is
 * sent back through PortfolioApp. On success or failure, the current workout is stopped first,
 * then either a SwitchSuccess or a coded SwitchError is posted.
 */
package com.portfolio.platform.ui.device.domain.usecase

import android.content.Intent
import com.solrerio.VibrationLevelConverter
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.service.BleCommandResultManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchDeviceReceiver(private val useCase: SwitchActiveDeviceUseCase) :
    BleCommandResultManager.BleResultObserver {

    override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
        // The result is compared against ServiceActionResult ordinals. When the extra is missing
        // it defaults to -1, which matches no branch, so the broadcast is ignored.
        val isExecuted = intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1)
        val serial = intent.getStringExtra("serial_number")

        // If both the broadcast serial and the active serial are null, the comparison is still
        // true and the broadcast is handled.
        if (communicateMode == CommunicateMode.SWITCH_DEVICE &&
            (serial == useCase.getActiveDeviceSerial()?.serial)
        ) {
            when (isExecuted) {
                ServiceActionResult.ASK_FOR_LINK_SERVER.ordinal -> {
                    assert(intent.extras != null)
                    val device = intent.extras!!.getParcelable<EvlariaDeviceProfile>("device")
                    // The coroutine runs on a new scope not tied to this receiver, so onReceive2
                    // returns before the server link finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Link the device on the server, then report the outcome back
                        val (isSuccess, errorCode) = useCase.switchDevice(serial, device!!)
                        PortfolioApp.instance.sendLinkServerResult(serial, isSuccess, errorCode)
                    }
                }
                ServiceActionResult.SUCCEEDED.ordinal -> {
                    useCase.stopCurrentWorkout()
                    FLogger.local.d(SwitchActiveDeviceUseCase.SwitchLogTag, "Switch device  success")

                    assert(intent.extras != null)
                    val device = intent.extras!!.getParcelable<EvlariaDeviceProfile>("device")!!
                    // A NONE mode leaves the per-session heart rate mode as it was.
                    if (device.heartRateMode != HeartRateMode.NONE) {
                        useCase.perSessionHeartRateManager.setHeartRateMode(device.heartRateMode)
                    }
                    useCase.setActiveDeviceSerial(serial)
                    // The stored vibration strength is updated in the background. The serial
                    // switch and SwitchSuccess below may therefore happen before this write
                    // completes.
                    CoroutineScope(Dispatchers.IO).launch {
                        val vibrationStrengthLevel = device.vibrationStrength.vibrationStrengthLevel
                        val answerStrength =
                            VibrationLevelConverter.toVibrationLevel(vibrationStrengthLevel)
                        useCase.deviceRepository.getDeviceBySerial(serial.orEmpty())?.let {
                            // The device is written back only when its stored strength is missing
                            // or differs from the converted level. This avoids an update when
                            // nothing changed.
                            if (it.vibrationStrength == null || it.vibrationStrength != answerStrength) {
                                it.vibrationStrength = answerStrength
                                useCase.deviceRepository.updateDevice(it, false)
                            }
                        }
                    }
                    PortfolioApp.instance.currentSerial = serial
                    // The posted serial comes from getCurrentDeviceSerial, not from the broadcast
                    // serial.
                    useCase.postResult(
                        SwitchActiveDeviceUseCase.SwitchSuccess(useCase.getCurrentDeviceSerial())
                    )
                }
                ServiceActionResult.FAILED.ordinal -> {
                    useCase.stopCurrentWorkout()
                    // When the extra is missing, lastError is -1 and the else branch reports 117.
                    val lastError = intent.getIntExtra("LAST_ERROR_CODE", -1)
                    val list = intent.getIntegerArrayListExtra("LIST_ERROR_CODE") ?: arrayListOf()
                    FLogger.local.d(
                        SwitchActiveDeviceUseCase.SwitchLogTag,
                        "stop current workout fail due to $lastError"
                    )
                    when (lastError) {
                        // These three device codes all map to error 113, which is the only case
                        // that forwards the list of error codes. The other cases pass null.
                        1101, 1112, 1113 -> {
                            useCase.postResult(
                                SwitchActiveDeviceUseCase.SwitchError(
                                    113,
                                    list,
                                    ""
                                )
                            )
                        }
                        1928 -> {
                            // Report the stored switch error if there is one, otherwise a generic one
                            val switchDeviceError = useCase.getSwitchError()
                            // The method returns only if a stored error exists and posting it
                            // gives a non-null result. If posting returns null, the stored error
                            // is still posted, and the generic 116 is posted after it.
                            if (switchDeviceError != null && useCase.postResult(switchDeviceError) != null) {
                                return
                            } else {
                                useCase.postResult(
                                    SwitchActiveDeviceUseCase.SwitchError(
                                        116,
                                        null,
                                        ""
                                    )
                                )
                            }
                        }
                        else -> {
                            // Every last error code not matched above, including the -1 default,
                            // is reported as 117.
                            useCase.postResult(
                                SwitchActiveDeviceUseCase.SwitchError(
                                    117,
                                    null,
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
