/*
 * Lists what the alerts presenter can ask of its screen. That covers the alarm list and its
 * dialogs, the do-not-disturb schedule and its times, the notification apps summary, progress
 * dialogs and permission requests.
 */
package com.solrerio

import android.text.SpannableString
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter

/**
 * View of the screen that HomeAlertsFragment shows: what its presenter shows and asks through it.
 */
interface HomeAlertsView : ActiveSink<HomeAlertsPresenter> {
    fun getFragmentTAG(): String
    fun showDeleteAlarmDialog()
    fun showAlarmsDialog()
    fun openAlarmActivity(deviceId: String, mAlarms: ArrayList<Alarm>, alarm: Alarm?)
    fun isFragmentInteractive(): Boolean
    fun setAlarms(alarms: MutableList<Alarm>)
    fun notifyAlarmsChanged()
    fun setScheduledTimeEnabled(enable: Boolean)
    /**
     * Start and end times arrive as SpannableString, so any styling comes from the caller.
     */
    fun setStartTimeText(time: SpannableString)
    fun setEndTimeText(time: SpannableString)
    fun setContentVisible(isVisible: Boolean)
    fun setNotificationAppsOverview(notificationAppOverView: String)
    fun showDndSettings()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun requestPermissions(vararg permissionCodes: PermissionCodes)
}
