/*
 * Sends an alarm list to a connected device and saves the edited alarm once the device replies.
 * runUseCase either updates an inactive alarm locally and returns at once, or sets alarmNotFound
 * and pushes only the active alarms through portfolioApp.setAlarms. The inner observer, registered
 * for SET_LIST_ALARM by registerReceiver, acts only while that flag is set, clears it, then
 * inserts or updates the alarm and reports through onSuccess or onError. registerReceiver must run
 * before the device replies, and runUseCase must have set mRequestValues before the observer reads
 * it. A "set_alarms" analytics trace started in runUseCase is stopped and removed on either device
 * outcome.
 */
package com.portfolio.platform.uirenew.alarm.usecase

import android.content.Intent
import com.solrerio.AlarmConverter
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.service.BleCommandResultManager
import kotlinx.coroutines.launch

class SetAlarms(mApp: PortfolioApp, mAlarmsRepository: AlarmsRepository) :
    CoroutineUseCase<SetAlarms.RequestValues, SetAlarms.ResponseValue, SetAlarms.ErrorResult>() {

    private val portfolioApp: PortfolioApp = mApp
    private val alarmsRepository: AlarmsRepository = mAlarmsRepository
    private lateinit var mRequestValues: RequestValues
    /**
     * True while a device reply is awaited; runUseCase sets it and the observer clears it, so only
     * one reply is handled per request.
     */
    private var alarmNotFound = false
    private val receiver: SetAlarmsBroadcastReceiver = SetAlarmsBroadcastReceiver()

    companion object {
        val TAG: String = SetAlarms::class.java.simpleName
    }

    override val logTag: String get() {
        return TAG
    }

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        FLogger.getLocal().d(TAG, "executeUseCase")
        val trace = AnalyticsHelper.createTrace("set_alarms")
        AnalyticsHelper.putTrace("set_alarms", trace)
        trace.start()
        // Throws on a null request; the values are stored because the observer reads them later,
        // on another coroutine.
        this.mRequestValues = requestValues!!
        val alarm = requestValues.alarm
        // Only an existing alarm that stays inactive is updated locally; otherwise the active alarms go to the device
        val findAlarm = alarmsRepository.getAlarmById(alarm.uri)
        // Example: an existing inactive alarm edited to stay inactive takes the else branch; a new
        // alarm, or one that is or becomes active, goes to the device.
        if (findAlarm == null || findAlarm.isActive || alarm.isActive) {
            FLogger.getLocal().d(TAG, "alarm not found")
            alarmNotFound = true
            notifyActiveAlarms(requestValues)
        } else {
            FLogger.getLocal().d(TAG, "alarm found and not active")
            alarmsRepository.updateAlarm(alarm)
            return ResponseValue(alarm)
        }
        // Unit here means no immediate result; the outcome arrives later through onSuccess or
        // onError in the observer.
        return Unit
    }

    fun processBleErrorCodes(intent: Intent, alarm: Alarm) {
        // Yields -1 when the extra is missing; the same code is passed to the trace as its stop
        // label.
        val errorCode = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, -1)
        FLogger.getLocal().d(TAG, "processBLEErrorCodes() - errorCode=$errorCode")
        val permissionCodes =
            intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES) ?: ArrayList<Int>()
        AnalyticsHelper.getTrace("set_alarms")?.stop(errorCode.toString())
        AnalyticsHelper.removeTrace("set_alarms")
        onError(ErrorResult(alarm, errorCode, permissionCodes))
    }

    fun notifyActiveAlarms(requestValues: RequestValues) {
        // Only active alarms are sent, so an alarm switched off here is left out of the device's
        // list.
        val activeAlarms = requestValues.alarms.filter {
            it.isActive
        }
        portfolioApp.setAlarms(requestValues.deviceId, AlarmConverter.toDeviceAlarms(activeAlarms))
    }

    inner class SetAlarmsBroadcastReceiver : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            FLogger.getLocal().d(TAG, "onReceive")
            // Replies arriving with no pending request are ignored; clearing the flag before
            // launching keeps a second reply from being handled.
            if (communicateMode == CommunicateMode.SET_LIST_ALARM && isAlarmNotFound()) {
                setAlarmNotFound(false)
                scope.launch {
                    val findAlarm = alarmsRepository.getAlarmById(mRequestValues.alarm.uri)
                    val receivedIntentResult = intent.getIntExtra(
                        ButtonService.SERVICE_ACTION_RESULT,
                        -1
                    )
                    // Any value other than the SUCCEEDED ordinal, including -1 for a missing
                    // extra, counts as failure.
                    if (receivedIntentResult != ServiceActionResult.SUCCEEDED.ordinal) {
                        FLogger.getLocal().d(TAG, "onReceive failed")
                        // An alarm not stored yet is kept locally as inactive
                        val alarm = findAlarm ?: mRequestValues.alarm.copy().apply {
                            isActive = false
                            alarmsRepository.insertAlarm(this)
                        }
                        processBleErrorCodes(intent, alarm)
                    } else {
                        FLogger.getLocal().d(TAG, "onReceive success")
                        // Insert or update depends on whether the uri exists in the repository
                        // when the reply arrives, not when the request started.
                        if (findAlarm == null) {
                            alarmsRepository.insertAlarm(mRequestValues.alarm)
                        } else {
                            alarmsRepository.updateAlarm(mRequestValues.alarm)
                        }
                        AnalyticsHelper.getTrace("set_alarms")?.stop("")
                        AnalyticsHelper.removeTrace("set_alarms")
                        onSuccess(ResponseValue(mRequestValues.alarm))
                    }
                }
            }
        }
    }

    fun registerReceiver() {
        BleCommandResultManager.registerObserver(
            receiver,
            CommunicateMode.SET_LIST_ALARM
        )
    }

    fun unregisterReceiver() {
        BleCommandResultManager.unregisterObserver(
            receiver,
            CommunicateMode.SET_LIST_ALARM
        )
    }

    fun setAlarmNotFound(value: Boolean) {
        alarmNotFound = value
    }

    fun isAlarmNotFound(): Boolean {
        return alarmNotFound
    }

    fun getRequestValues(): RequestValues {
        return mRequestValues
    }

    class RequestValues(val deviceId: String, val alarms: List<Alarm>, val alarm: Alarm) :
        CoroutineUseCase.RequestValues

    class ResponseValue(val alarm: Alarm) : CoroutineUseCase.ResponseValue

    class ErrorResult(val alarm: Alarm, val errorCode: Int, val mBLEErrorCodes: ArrayList<Int>) :
        CoroutineUseCase.ErrorValue
}
