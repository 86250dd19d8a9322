/*
 * Lists what the hybrid alerts presenter can ask of its screen: dialogs, navigation to the alarm
 * editor, loading, the alarm list, connection state and the do-not-disturb toggle.
 */
package com.solrerio

import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.enums.PermissionCodes

/**
 * View of the screen that HomeAlertsHybridFragment shows: what its presenter shows and asks through it.
 */
interface HomeAlertsHybridView : ActiveSink<HomeAlertsHybridBasePresenter> {
    fun showMaxAlarmsReached()
    fun navigateToSetAlarm(deviceId: String, alarms: ArrayList<Alarm>, alarm: Alarm?)
    fun showLoading()
    fun hideLoading()
    /**
     * Takes any number of permission codes, zero included.
     */
    fun showPermissionErrors(vararg permissionCodes: PermissionCodes)
    fun showBleError()
    fun showGenericError()
    fun showAlarms(alarms: List<Alarm>)
    fun showEmptyState(isEmpty: Boolean)
    fun setDeviceConnected(isConnected: Boolean)
    fun setToggle(isChecked: Boolean)
    fun setEnabledState(isEnabled: Boolean)
    fun refreshAlarms()
}
