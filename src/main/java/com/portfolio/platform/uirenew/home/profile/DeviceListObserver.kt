/*
 * Keeps the presenter's device list in step with an observed list and rebuilds the display
 * wrappers inside a coroutine guarded by the presenter's mutex. For each device it loads the name
 * on the IO dispatcher and the latest-firmware flag on the firmware dispatcher. It puts the active
 * device first and pushes low-battery flags to the view. After publishing the wrappers, it asks
 * the presenter to check firmware when the active device synced within the last minute.
 */
package com.portfolio.platform.uirenew.home.profile

import androidx.lifecycle.Observer
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.BuildConfig
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter.DeviceWrapper
import com.portfolio.platform.util.DeviceUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DeviceListObserver(private val presenter: HomeProfilePresenter) : Observer<List<Device>> {

    /**
     * The raw deviceList is replaced at once, before the coroutine starts. The wrappers, by
     * contrast, change only when the locked block finishes, so for a while the two can disagree.
     */
    override fun onChanged(updatedDevices: List<Device>?) {
        val newList = arrayListOf<DeviceWrapper>()
        presenter.deviceList.clear()
        presenter.deviceList.addAll(updatedDevices!!)
        presenter.scope.launch {
            // The lock makes back-to-back emissions rebuild deviceWrappers one at a time instead
            // of interleaving their clear and add steps.
            presenter.mutex.withLock {
                FLogger.INSTANCE.getLocal().d(
                    HomeProfilePresenter.TAG,
                    "updatedDevices $updatedDevices currentDevices ${presenter.deviceList}"
                )
                // The serial is read once, so every device in this pass is compared against the
                // same active serial.
                val activeSerial = PortfolioApp.instance.getActiveDeviceSerial()
                for (device in updatedDevices) {
                    val deviceName = withContext(presenter.ioDispatcher) {
                        presenter.deviceRepository.getDeviceNameBySerial(device.deviceId)
                    }
                    // The result becomes isVisible on the wrapper, whichever branch the device
                    // takes.
                    val isLatestFw = withContext(presenter.firmwareDispatcher) {
                        DeviceUtils.getInstance()
                            .isLatestFirmware(device.deviceId, null)
                    }
                    // Only the top is clamped: a reported 130 shows as 100, while 0 or negative
                    // values pass through unchanged.
                    val batteryLevel =
                        if (device.batteryLevel > 100) 100 else device.batteryLevel
                    if (device.deviceId == activeSerial) {
                        // isActive needs a connection state equal to 2, but isConnected is set
                        // true for the active device whatever that state is.
                        val isActive =
                            PortfolioApp.instance.getDeviceConnectionState(
                                device.deviceId
                            ) == 2
                        // Index 0 puts the active device at the head, while other devices keep
                        // their input order behind it.
                        newList.add(
                            0,
                            DeviceWrapper(
                                deviceId = device.deviceId,
                                isActive = isActive,
                                deviceName = deviceName,
                                batteryLevel = batteryLevel,
                                isConnected = true,
                                isVisible = isLatestFw
                            )
                        )
                        // Debug and staging builds take the threshold from preferences; other
                        // builds use 10 for Diana devices and 25 for the rest. The second argument
                        // to updateLowBattery tells whether the device is a Diana.
                        if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "staging") {
                            if (FossilDeviceSerialPatternUtil.isDianaDevice(device.deviceId)) {
                                // A level of 0 never counts as low. For example, with a threshold
                                // of 20, level 15 is low and level 20 is not.
                                if (device.batteryLevel < PortfolioApp.instance.appPreferences.lowBatteryThreshold && device.batteryLevel > 0) {
                                    presenter.view.updateLowBattery(true, true)
                                } else {
                                    presenter.view.updateLowBattery(false, true)
                                }
                            } else {
                                if (device.batteryLevel < PortfolioApp.instance.appPreferences.lowBatteryThreshold && device.batteryLevel > 0) {
                                    presenter.view.updateLowBattery(true, false)
                                } else {
                                    presenter.view.updateLowBattery(false, false)
                                }
                            }
                        } else if (FossilDeviceSerialPatternUtil.isDianaDevice(device.deviceId)) {
                            // Here the bound is inclusive: a Diana device at 10 is low, while one
                            // at 11 is not.
                            if (device.batteryLevel <= 10 && device.batteryLevel > 0) {
                                presenter.view.updateLowBattery(true, true)
                            } else {
                                presenter.view.updateLowBattery(false, true)
                            }
                        } else {
                            // A non-Diana device at 25 is low; one at 26 is not.
                            if (device.batteryLevel <= 25 && device.batteryLevel > 0) {
                                presenter.view.updateLowBattery(true, false)
                            } else {
                                presenter.view.updateLowBattery(false, false)
                            }
                        }
                    } else {
                        newList.add(
                            DeviceWrapper(
                                deviceId = device.deviceId,
                                isActive = false,
                                deviceName = deviceName,
                                batteryLevel = batteryLevel,
                                isConnected = false,
                                isVisible = isLatestFw
                            )
                        )
                    }
                }
                // The wrapper list is refilled in place, keeping the same instance, and only when
                // list equality says the contents changed.
                if (newList != presenter.deviceWrappers) {
                    presenter.deviceWrappers.clear()
                    presenter.deviceWrappers.addAll(newList)
                }
                FLogger.INSTANCE.getLocal().d(
                    HomeProfilePresenter.TAG,
                    "update new device list ${presenter.deviceWrappers}"
                )
                // The view is refreshed even when the wrappers did not change.
                presenter.view.updateDevices(presenter.deviceWrappers)
                val lastSyncTime =
                    PortfolioApp.instance.appPreferences.getLastSyncTime(activeSerial)
                // For example, a sync 30 s ago gives 30,000 < 60,000 ms and triggers
                // checkFirmware, while a sync 90 s ago does not.
                if (System.currentTimeMillis() - lastSyncTime < 60 * 1000) {
                    presenter.checkFirmware()
                }
                FLogger.INSTANCE.getLocal().d(HomeProfilePresenter.TAG, "updatedDevices done")
            }
        }
    }

}
