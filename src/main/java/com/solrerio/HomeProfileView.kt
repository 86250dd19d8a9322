/*
 * Declares the calls a profile-tab presenter makes on its view. They cover loading and dialogs,
 * the device list, activity and sleep statistics, the battery warning, user details and
 * navigation, plus two calls that go back into the view.
 */
package com.solrerio

import com.portfolio.platform.data.ActivityStatistic
import com.portfolio.platform.data.SleepStatistic
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter
import java.util.ArrayList

/**
 * View of the screen that HomeProfileFragment shows: what its presenter shows and asks through it.
 */
interface HomeProfileView : ActiveSink<HomeProfileContractPresenter> {
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showDialog(code: Int, message: String)
    fun showPairingDialog()
    fun clearDevicesAdapter()
    /**
     * Replaces the device list shown, while clearDevicesAdapter empties it; items are
     * HomeProfilePresenter.DeviceWrapper values.
     */
    fun updateDevices(devices: ArrayList<HomeProfilePresenter.DeviceWrapper>)
    fun updateActivityStatistic(statistic: ActivityStatistic?)
    fun updateActivityDailyBest(activityDailyBest: DailyBest)
    fun updateSleepStatistic(statistic: SleepStatistic?)
    fun updateLowBattery(show: Boolean, isCritical: Boolean)
    fun updateUser(user: MFUser)
    fun navigateToWelcome()
    fun isBackEnabled(): Boolean
    fun onDeviceSelected(serial: String)
}
