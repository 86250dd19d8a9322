package com.solrerio

import com.portfolio.platform.uirenew.alarm.AlarmPresenter
import android.util.SparseIntArray
import com.portfolio.platform.data.source.local.alarm.Alarm

/**
 * View of the screen that AlarmFragment shows: what its presenter shows and asks through it.
 */
interface AlarmView : ActiveSink<AlarmPresenter> {
    fun showSetAlarmComplete(alarm: Alarm, isSuccess: Boolean)
    fun showDeviceSetDataFailed()
    fun close()
    fun showRepeat(isRepeat: Boolean)
    fun setSaveButtonEnabled(isEnabled: Boolean)
    fun showDeviceDisconnected()
    fun setEditMode(isEditing: Boolean)
    fun showDaysRepeat(daysRepeat: SparseIntArray)
    fun showTime(totalMinutes: Int)
    fun showDeleteButton()
}
