/*
 * Drives the hybrid alerts screen by watching the active device serial and, when that device is
 * connected, loading alarms from the repository into its own sorted list for the view. Toggling an
 * alarm sends the list through SetAlarms, and the callback writes the result back into the list.
 * On success it also refreshes alarms and sends them to the device. start registers the serial
 * observer, the SetAlarms receiver and the presenter with PortfolioApp, and stop undoes all three,
 * so the two calls must be paired.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrerio.HomeAlertsHybridBasePresenter
import com.solrerio.HomeAlertsHybridFragment
import com.solrerio.HomeAlertsHybridView
import com.solrerio.NamedFlag
import com.solrerio.SharedPreferencesManager
import com.solrerio.Subscribe
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.helper.AlarmHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeAlertsHybridPresenter(
    private val mView: HomeAlertsHybridView,
    private val mAlarmHelper: AlarmHelper,
    private val mSetAlarms: SetAlarms,
    private val mAlarmRepository: AlarmsRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager
) : HomeAlertsHybridBasePresenter() {
    /**
     * Every alarm action only logs when this value is null or empty, and later reads use !! after
     * that check.
     */
    private var mActiveSerial: LiveData<String> = PortfolioApp.instance.activeDeviceSerialLiveData
    /**
     * The presenter's own list of alarms, sorted in start and changed in place by the SetAlarms
     * callbacks and the alarm event handler.
     */
    private var alarms: ArrayList<Alarm> = ArrayList()
    private var isEnabled: Boolean = false
    /**
     * Kept so stop can remove the same observer that start added.
     */
    private var mActiveSerialObserver: Observer<String>? = null

    companion object {
        val TAG: String = HomeAlertsHybridPresenter::class.java.simpleName
    }

    /**
     * A null alarm means adding one, which is capped at 32 existing alarms, while a non-null alarm
     * is an edit and is never capped. For example, with 32 alarms, add shows the limit message,
     * but editing still opens the editor.
     */
    override fun addAlarm(alarm: Alarm?) {
        val serial = mActiveSerial.value
        if (serial?.isEmpty() == false) {
            if (alarm == null) {
                // A new alarm cannot be added once 32 alarms exist
                if (alarms.size >= 32) {
                    mView.showMaxAlarmsReached()
                } else {
                    mView.navigateToSetAlarm(mActiveSerial.value!!, alarms, alarm)
                }
            } else {
                mView.navigateToSetAlarm(mActiveSerial.value!!, alarms, alarm)
            }
        } else {
            FLogger.local.d(TAG, "Current Active Device Serial Is Empty")
        }
    }

    override fun enableAlarm(alarm: Alarm, enable: Boolean) {
        val serial = mActiveSerial.value
        if (serial?.isEmpty() == false) {
            FLogger.local.d(TAG, "enableAlarm - alarmTotalMinues: ${alarm.totalMinutes} - enable: $enable")
            // The new state is set on the passed alarm before sending, and on success that same
            // object replaces its list entry.
            alarm.isActive = enable
            mView.showLoading()
            mSetAlarms.executeUseCase(SetAlarms.RequestValues(mActiveSerial.value!!, this.alarms, alarm),
                object : CoroutineUseCase.Callback<SetAlarms.ResponseValue, SetAlarms.ErrorResult> {
                    override fun onSuccess(responseValue: SetAlarms.ResponseValue) {
                        FLogger.local.d(
                            TAG,
                            "enableAlarm - onSuccess: alarmUri = ${responseValue.alarm.uri}, alarmId = ${responseValue.alarm.id}"
                        )
                        mView.hideLoading()
                        updateAlarmInList(alarm, true)
                    }

                    override fun onError(errorValue: SetAlarms.ErrorResult) {
                        mView.hideLoading()
                        val lastErrorCode = errorValue.errorCode
                        FLogger.local.d(
                            TAG,
                            "enableAlarm() - SetAlarms - onError - lastErrorCode = $lastErrorCode"
                        )
                        // Every branch writes errorValue.alarm back without the success follow-up,
                        // so the list shows whatever state the error result carries; 8888 gets the
                        // BLE message and unlisted codes get the generic one.
                        when (lastErrorCode) {
                            // Error codes that come with BLE permission problems
                            in 1112..1113,
                            1101 -> {
                                val result =
                                    PermissionCodes.convertBLEPermissionErrorCode(errorValue.mBLEErrorCodes)
                                mView.showPermissionErrors(*result.toTypedArray())
                                updateAlarmInList(errorValue.alarm, false)
                            }
                            8888 -> {
                                mView.showBleError()
                                updateAlarmInList(errorValue.alarm, false)
                            }
                            else -> {
                                mView.showGenericError()
                                updateAlarmInList(errorValue.alarm, false)
                            }
                        }
                    }
                })

        } else {
            FLogger.local.d(TAG, "enableAlarm - Current Active Device Serial Is Empty")
        }
    }

    /**
     * Each entry whose uri matches is replaced by a copy of editAlarm, and the list is always
     * redrawn. On failure the loop stops at the first match, and on success it calls
     * onSetAlarmsSuccess for every match. Example: uris [A, B], editAlarm B, success true: index 1
     * becomes a copy of B, onSetAlarmsSuccess runs once, and showAlarms gets the list.
     */
    fun updateAlarmInList(editAlarm: Alarm, success: Boolean) {
        for (alarm in alarms) {
            if (alarm.uri == editAlarm.uri) {
                val index = alarms.indexOf(alarm)
                alarms[index] = editAlarm.copy()
                if (!success) {
                    break
                }
                onSetAlarmsSuccess()
            }
        }
        mView.showAlarms(alarms)
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        mSetAlarms.registerReceiver()
        PortfolioApp.register(this)
        // An empty serial shows the empty state. Otherwise alarms load only if the device is
        // connected, but the DnD toggle is restored either way.
        val observer = Observer<String> {
            if (it.isNullOrEmpty()) {
                mView.showEmptyState(true)
            } else {
                mainScope.launch {
                    val isPaired = DeviceHelper.instance.isDeviceConnected(it)
                    mView.setDeviceConnected(isPaired)
                    if (isPaired) {
                        val allAlarms = withContext(ioDispatcher) {
                            mAlarmRepository.getAllAlarmIgnoreDeletePinType()
                        }
                        FLogger.local.d(TAG, "GetAlarms onSuccess: size = ${allAlarms.size}")
                        alarms.clear()
                        for (alarm in allAlarms) {
                            alarms.add(alarm.copy())
                        }
                        // Sorting puts 480 before 1320, and a list of zero or one entry is left as
                        // it is.
                        if (alarms.size > 1)
                        {
                            alarms.sortWith(AlarmTotalMinutesComparator())
                        }
                        mView.showAlarms(alarms)
                    }
                    isEnabled = mSharedPreferencesManager.isDndModeHybridEnable()
                    mView.setToggle(isEnabled)
                    mView.setEnabledState(isEnabled)
                }
            }
        }
        mActiveSerialObserver = observer
        // The view serves as lifecycle owner, so the observer receives values only while that
        // fragment is active.
        mActiveSerial.observe(mView as HomeAlertsHybridFragment, observer)
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_LIST_ALARM)
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // If start never ran, the observer is null and this step is skipped.
        mActiveSerialObserver?.let { mActiveSerial.removeObserver(it) }
        mSetAlarms.unregisterReceiver()
        PortfolioApp.unregister(this)
    }

    override fun toggleEnabled() {
        isEnabled = !isEnabled
        mSharedPreferencesManager.setDndModeHybridEnable(isEnabled)
        mView.setToggle(isEnabled)
        mView.setEnabledState(isEnabled)
    }

    fun onSetAlarmsSuccess() {
        FLogger.local.d(
            TAG,
            "onSetAlarmsSuccess"
        )
        mAlarmHelper.refreshAlarms(PortfolioApp.instance)
        // If the serial has become null since the earlier check, !! throws here.
        PortfolioApp.instance.sendSetAlarmsRequest(mActiveSerial.value!!)
    }

    override fun attachView() {
        mView.setPresenter(this)
    }

    @Subscribe
    fun onSetAlarmEventEndComplete(event: NamedFlag?) {
        FLogger.local.d(
            TAG,
            "onSetAlarmEventEndComplete()"
        )
        if (event != null) {
            FLogger.local.d(
                TAG,
                "onSetAlarmEventEndComplete() - event = $event"
            )
            // An enabled event's value is taken as an alarm uri, and each matching alarm is
            // switched off in place. The view is then asked to refresh instead of being given the
            // list. A null or disabled event changes nothing.
            if (event.isEnabled()) {
                val uriAlarm: String = event.getValue()
                for (alarm in alarms) {
                    if (alarm.uri == uriAlarm) {
                        alarm.isActive = false
                    }
                }
                mView.refreshAlarms()
            }
        }
    }
}
