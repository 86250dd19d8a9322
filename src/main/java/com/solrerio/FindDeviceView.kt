package com.solrerio

import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter

/**
 * View of the screen that FindDeviceFragment shows: what its presenter shows and asks through it.
 */
interface FindDeviceView : ActiveSink<FindDevicePresenter> {
    fun showAddress(address: String)
    fun showLocationNotFound()
    fun showErrorDialog(errorCode: Int, errorMessage: String?)
    fun showTime(time: Long)
    fun showWatchSetting(watchSetting: WatchSettingViewModel.WatchSetting)
    fun showLocation(latitude: Double?, longitude: Double?)
    fun showLocationEnable(enable: Boolean, needWarning: Boolean)
    fun showLocationPermissionError()
    fun showProximity(rssi: Int)
}
