/*
 * Rebuilds the watch-setting view model's device wrapper after a device change and republishes the
 * UI. It normalizes fields on thisRun and fetches the device name on the IO dispatcher. It sets
 * the connection flags by matching thisRun's serial against the active serial. It then emits the
 * UI model and restarts the handler task.
 */
package com.portfolio.platform.uirenew.watchsetting

import com.evlaria.frameworks.buttonservice.IButtonConnectivity
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnDeviceChangedRun(
    private val viewModel: WatchSettingViewModel,
    private val thisRun: Device,
    private val device: Device
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val local = FLogger.INSTANCE.getLocal()
        val tag = WatchSettingViewModel.TAG
        val sb = StringBuilder()
        sb.append("onDeviceChanged - device: ")
        sb.append(device)
        local.d(tag, sb.toString())
        val activeSerial = PortfolioApp.instance.getActiveSerial()
        val isNeitherSamSlimNorDiana = !FossilDeviceSerialPatternUtil.isSamSlimDevice(thisRun.deviceId) && !FossilDeviceSerialPatternUtil.isDianaDevice(thisRun.deviceId)
        // A missing strength is written back to thisRun as 50.
        if (thisRun.vibrationStrength == null) {
            thisRun.vibrationStrength = 50
        }
        // invoke suspends here until the IO-dispatcher lookup returns the name, so the wrapper
        // below always has it.
        val deviceNameBySerial: String = withContext(Dispatchers.IO) {
            viewModel.mDeviceRepository.getDeviceNameBySerial(thisRun.deviceId)
        }
        // Only the upper bound is clamped: 130 becomes 100, while lower values pass through
        // unchanged.
        if (thisRun.batteryLevel > 100) {
            thisRun.batteryLevel = 100
        }
        if (thisRun.deviceId == activeSerial) {
            var isConnected: Boolean
            try {
                val connectivity: IButtonConnectivity? = PortfolioApp.buttonConnectivity
                // Counted as connected only when connectivity exists and reports GATT state 2;
                // absent connectivity gives false without a log entry.
                isConnected = connectivity != null && connectivity.getGattState(thisRun.deviceId) == 2
            } catch (e: Exception) {
                val local2 = FLogger.INSTANCE.getLocal()
                val tag2 = WatchSettingViewModel.TAG
                val sb2 = StringBuilder()
                sb2.append("exception when get gatt state of ")
                sb2.append(thisRun)
                local2.e(tag2, sb2.toString())
                // A failing probe is logged and counted as not connected instead of aborting the
                // whole update.
                isConnected = false
            }
            viewModel.mDeviceWrapper = WatchSettingViewModel.WatchSetting(device, deviceNameBySerial, isConnected, true, isNeitherSamSlimNorDiana)
        } else {
            // Any device other than the active one gets false for both the connection flag and the
            // fourth flag.
            viewModel.mDeviceWrapper = WatchSettingViewModel.WatchSetting(device, deviceNameBySerial, false, false, isNeitherSamSlimNorDiana)
        }
        val local3 = FLogger.INSTANCE.getLocal()
        val tag3 = WatchSettingViewModel.TAG
        val sb3 = StringBuilder()
        sb3.append("onDeviceChanged, mDeviceWrapper=")
        sb3.append(viewModel.mDeviceWrapper)
        local3.d(tag3, sb3.toString())
        val uiModelWrapper = viewModel.mUiModelWrapper
        val deviceWrapper = viewModel.mDeviceWrapper!!
        uiModelWrapper.update(deviceWrapper = deviceWrapper)
        viewModel.emitUiModel()
        // A null token removes every pending callback and message, so nothing posted earlier on
        // this handler survives alongside what startHandlerTask schedules.
        viewModel.mHandler.removeCallbacksAndMessages(null)
        viewModel.startHandlerTask()
    }
}
