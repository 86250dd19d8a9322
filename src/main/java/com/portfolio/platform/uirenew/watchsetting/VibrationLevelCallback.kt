/*
 * Receives the result of SetVibrationStrengthUseCase for the watch-setting screen. Both outcomes
 * first hide the loading state. On success it publishes the requested level to the UI model and
 * copies it into the view model's wrapped device. On failure it picks one error to show from the
 * last error code.
 */
package com.portfolio.platform.uirenew.watchsetting

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.ui.device.domain.usecase.SetVibrationStrengthUseCase

class VibrationLevelCallback(
    private val device: Device,
    serial: String,
    private val viewModel: WatchSettingViewModel,
    private val vibrationLevel: Int
) : CoroutineUseCase.Callback<SetVibrationStrengthUseCase.ResponseValue, SetVibrationStrengthUseCase.ErrorValue> {

    override fun onSuccess(responseValue: SetVibrationStrengthUseCase.ResponseValue) {
        // This is read before the UI update; the wrapped device then receives the new level.
        val oldVibrationStrength: Int? = device.vibrationStrength
        viewModel.updateLoadingState(hideLoading = true)
        viewModel.mUiModelWrapper.update(vibrationLevel = vibrationLevel)
        viewModel.emitUiModel()
        // The safe calls skip this write when no wrapper or device exists, while the UI update
        // above has already happened regardless.
        viewModel.mDeviceWrapper?.device?.vibrationStrength = vibrationLevel
        FLogger.INSTANCE.getLocal().d(WatchSettingViewModel.TAG, "updateVibrationLevel success")
    }

    override fun onError(errorValue: SetVibrationStrengthUseCase.ErrorValue) {
        val local = FLogger.INSTANCE.getLocal()
        val tag = WatchSettingViewModel.TAG
        val sb = StringBuilder()
        sb.append("updateVibrationLevel fail!! errorValue=")
        sb.append(errorValue.errorCode)
        local.d(tag, sb.toString())
        viewModel.updateLoadingState(hideLoading = true)
        val lastErrorCode = errorValue.lastErrorCode
        // Codes 1101, 1112 and 1113 fall through to the permission branch below. 8888 shows the
        // unavailable error. Any other code, for example 500, shows the general error. Every path
        // emits the UI model exactly once.
        if (!(lastErrorCode == 1101 || lastErrorCode == 1112 || lastErrorCode == 1113)) {
            if (lastErrorCode == 8888) {
                viewModel.mUiModelWrapper.update(showUnavailableError = true)
                viewModel.emitUiModel()
                return
            }
            viewModel.mUiModelWrapper.update(showGeneralError = true)
            viewModel.emitUiModel()
            return
        }
        // The full errorCodes list, not lastErrorCode, is what gets converted into permission
        // codes for the UI.
        val convertBLEPermissionErrorCode = PermissionCodes.convertBLEPermissionErrorCode(errorValue.errorCodes)
        viewModel.mUiModelWrapper.update(permissionErrorCodes = convertBLEPermissionErrorCode as ArrayList<PermissionCodes>)
        viewModel.emitUiModel()
    }
}
