package com.portfolio.platform.uirenew.alarm

import android.util.SparseIntArray
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.helper.AlarmHelper
import com.portfolio.platform.uirenew.alarm.usecase.DeleteAlarm
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms
import com.solrerio.AlarmView
import com.solrerio.BasePresenter
import org.joda.time.DateTime
import java.util.Calendar
import java.util.TreeSet
import java.util.UUID

/**
 * Drives the screen that adds an alarm or edits one ([alarm] null means a new alarm). Edits are
 * made on a copy; saving sends the device's alarms with the edited one, deleting sends them
 * without it.
 */
class AlarmPresenter(
    private val mView: AlarmView,
    private val mDeviceId: String,
    private val mAlarms: ArrayList<Alarm>,
    private val mAlarm: Alarm?,
    private val mSetAlarms: SetAlarms,
    private val mAlarmHelper: AlarmHelper,
    private val mDeleteAlarm: DeleteAlarm,
    private val mUserRepository: UserRepository
) : BasePresenter() {

    private val isEditing: Boolean = mAlarm != null
    private val editedAlarm: Alarm = mAlarm?.copy() ?: newAlarm()
    private val days = TreeSet<Int>(editedAlarm.days?.toList() ?: emptyList())

    companion object {
        val TAG: String = AlarmPresenter::class.java.simpleName
    }

    /** A new alarm starts at the current time, active, ringing once. */
    private fun newAlarm(): Alarm {
        val now = Calendar.getInstance()
        val timestamp = DateTime.now().toString()
        return Alarm(null, UUID.randomUUID().toString(), "", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
            null, true, false, timestamp, timestamp, 1)
    }

    /**
     * The component starts the presenter when it injects it, before the fragment is added: then it
     * only hands itself to the view. The fragment starts it again once resumed.
     */
    override fun start() {
        FLogger.getLocal().d(TAG, "start isEditing=$isEditing")
        mView.setPresenter(this)
        if (!mView.isActive()) {
            return
        }
        mSetAlarms.registerReceiver()
        mView.setEditMode(isEditing)
        if (isEditing) {
            mView.showDeleteButton()
        }
        mView.showTime(editedAlarm.totalMinutes)
        mView.showRepeat(editedAlarm.isRepeated)
        mView.showDaysRepeat(daysRepeat())
        updateSaveButton()
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
        mSetAlarms.unregisterReceiver()
    }

    /** [hour] is 1 to 12 and [isPM] picks the half of the day; 12 AM is midnight. */
    fun updateTime(hour: String, minute: String, isPM: Boolean) {
        val hour12 = hour.toInt() % 12
        editedAlarm.hour = if (isPM) hour12 + 12 else hour12
        editedAlarm.minute = minute.toInt()
        updateSaveButton()
    }

    fun setRepeatEnabled(isRepeated: Boolean) {
        editedAlarm.isRepeated = isRepeated
        mView.showRepeat(isRepeated)
        updateSaveButton()
    }

    /** [day] is a Calendar week day, SUNDAY to SATURDAY. */
    fun setDayRepeat(isEnabled: Boolean, day: Int) {
        if (isEnabled) {
            days.add(day)
        } else {
            days.remove(day)
        }
        editedAlarm.days = days.toIntArray()
        mView.showDaysRepeat(daysRepeat())
        updateSaveButton()
    }

    fun saveAlarm() {
        editedAlarm.isActive = true
        editedAlarm.days = days.toIntArray()
        editedAlarm.updatedAt = DateTime.now().toString()
        val alarms = ArrayList(mAlarms.filter { it.uri != editedAlarm.uri })
        alarms.add(editedAlarm)
        mSetAlarms.executeUseCase(SetAlarms.RequestValues(mDeviceId, alarms, editedAlarm),
            object : CoroutineUseCase.Callback<SetAlarms.ResponseValue, SetAlarms.ErrorResult> {
                override fun onSuccess(responseValue: SetAlarms.ResponseValue) {
                    mAlarmHelper.refreshAlarms()
                    mView.showSetAlarmComplete(responseValue.alarm, true)
                }

                override fun onError(errorValue: SetAlarms.ErrorResult) {
                    FLogger.getLocal().d(TAG, "saveAlarm onError errorCode=${errorValue.errorCode}")
                    // 8888: the watch was not reachable.
                    if (errorValue.errorCode == 8888) {
                        mView.showDeviceDisconnected()
                    } else {
                        mView.showSetAlarmComplete(errorValue.alarm, false)
                    }
                }
            })
    }

    fun deleteAlarm() {
        val alarm = mAlarm ?: return
        val remaining = mAlarms.filter { it.uri != alarm.uri }
        mDeleteAlarm.executeUseCase(DeleteAlarm.RequestValues(mDeviceId, remaining, alarm),
            object : CoroutineUseCase.Callback<DeleteAlarm.ResponseValue, DeleteAlarm.ErrorValue> {
                override fun onSuccess(responseValue: DeleteAlarm.ResponseValue) {
                    mAlarmHelper.refreshAlarms()
                    mView.close()
                }

                override fun onError(errorValue: DeleteAlarm.ErrorValue) {
                    FLogger.getLocal().d(TAG, "deleteAlarm onError errorCode=${errorValue.errorCode}")
                    mView.showDeviceSetDataFailed()
                }
            })
    }

    /** Each repeat day mapped to itself, as the view reads it. */
    private fun daysRepeat(): SparseIntArray {
        val sparse = SparseIntArray()
        for (day in days) {
            sparse.put(day, day)
        }
        return sparse
    }

    /** A new alarm can always be saved; an edited one once it differs from the stored one. */
    private fun updateSaveButton() {
        val changed = mAlarm == null || mAlarm.hour != editedAlarm.hour || mAlarm.minute != editedAlarm.minute ||
            mAlarm.isRepeated != editedAlarm.isRepeated || !(mAlarm.days ?: IntArray(0)).contentEquals(days.toIntArray())
        mView.setSaveButtonEnabled(changed)
    }
}
