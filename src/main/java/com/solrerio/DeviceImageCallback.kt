/*
 * Receives the path of a downloaded device image and has the fragment's Glide request manager load
 * that file into the binding's device image view.
 */
package com.solrerio

import com.portfolio.platform.cloudimage.CloudImageHelper
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel

class DeviceImageCallback(
    val binding: ActivityOverviewDayBinding,
    val fragment: FindDeviceFragment,
    watchSetting: WatchSettingViewModel.WatchSetting
) : CloudImageHelper.OnImageCallbackListener {

    override fun onImageCallback(serial: String, filePath: String) {
        fragment.mRequestManager.load(filePath).into(binding.ivDevice)
    }
}
