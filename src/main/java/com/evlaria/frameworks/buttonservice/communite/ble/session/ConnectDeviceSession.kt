/*
 * Runs a BLE connect session that fetches device information, reads the device configuration and
 * then hands off to a settings-transfer sub-flow, after the base class has enabled a maintained
 * connection. The settings pushed by that sub-flow are loaded from device preferences in
 * initSettings and stored in private fields. Those fields are passed to the sub-flow's
 * constructor, so they must be loaded before that state is built. Calls to doNextState,
 * watch-param results and watch-param failures are forwarded to the sub-flow only while it is the
 * current state; otherwise they are just logged. A failed device-info fetch ends the session,
 * while a failed configuration read only records a code and the flow carries on.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.Observable
import com.solrerio.LoggableCode
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferSettingsSubFlow
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils

/**
 * A UI-triggered session runs as SessionType.UI with CommunicateMode.FORCE_CONNECT; any other
 * session runs as CONNECT with RECONNECT.
 */
class ConnectDeviceSession(val isUIAction: Boolean, bleAdapter: BleAdapterImpl, callback: BleSession.BleSessionCallback?) : EnableMaintainingSession(
        if (isUIAction) SessionType.UI else SessionType.CONNECT,
        if (isUIAction) CommunicateMode.FORCE_CONNECT else CommunicateMode.RECONNECT,
        bleAdapter,
        callback
) {

    /**
     * This field and the six after it are filled by initSettings and read only when
     * TransferSettingsSubFlow is constructed; until then they stay null.
     */
    private var multiAlarmSettings: MutableList<AlarmSetting>? = null

    private var complicationAppMappingSettings: ComplicationAppMappingSettings? = null

    private var watchAppMappingSettings: WatchAppMappingSettings? = null

    private var backgroundConfig: BackgroundConfig? = null

    private var notificationFilterSettings: AppNotificationFilterSettings? = null

    private var localizationData: LocalizationData? = null

    private var microAppMappings: List<MicroAppMapping>? = null

    /**
     * Stays 0 until initSettings loads the stored value.
     */
    private var secondTimezoneOffset: Int = 0

    override fun buildExtraInfoReturned() {
        // The caller receives a profile cloned from the adapter under the key "device".
        extraInfoReturned.putParcelable("device", EvlariaDeviceProfile.cloneFrom(bleAdapter))
    }

    override fun copyObject(): BleSession {
        // The copy keeps the UI flag, adapter, callback and device, but not the fields loaded by
        // initSettings, so those must be loaded again on the copy.
        val session = ConnectDeviceSession(isUIAction, bleAdapter, bleSessionCallback)
        session.device = device
        return session
    }

    override fun doNextState() {
        FLogger.local.d(TAG, "doNextState, serial=$serial")
        // Copying currentState into a local value lets the is-check smart-cast it, so the call
        // goes to the sub-flow's own doNextState.
        val state = currentState
        if (state is TransferSettingsSubFlow) {
            state.doNextState()
        } else {
            FLogger.local.d(TAG, "doNextState, can't execute because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    override fun initSettings() {
        super.initSettings()
        // The alarm list and the second timezone are read by context alone, while every other
        // setting here is read for this serial.
        multiAlarmSettings = DevicePreferenceUtils.getAutoListAlarm(context)
        complicationAppMappingSettings =
            DevicePreferenceUtils.getAutoComplicationAppSettings(context, serial)
        watchAppMappingSettings = DevicePreferenceUtils.getAutoWatchAppSettings(context, serial)
        backgroundConfig = DevicePreferenceUtils.getAutoBackgroundImageConfig(context, serial)
        notificationFilterSettings =
            DevicePreferenceUtils.getAutoNotificationFiltersConfig(context, serial)
        localizationData =
            DevicePreferenceUtils.getAutoLocalizationDataSettings(context, serial)
        microAppMappings =
            MicroAppMapping.convertToMicroAppMapping(DevicePreferenceUtils.getAutoMapping(context, serial))
        secondTimezoneOffset =
            DevicePreferenceUtils.getAutoSecondTimezone(context)
    }

    override fun initStateMap() {
        super.initStateMap()
        // These keys link each state of this session to its class name, so createConcreteState can
        // build FetchDeviceInfoState, GetDeviceConfigState and TransferSettingsSubFlow.
        sessionStateMap[BleSessionAbs.SessionState.FETCH_DEVICE_INFO_STATE] = FetchDeviceInfoState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.GET_DEVICE_CONFIG_STATE] = GetDeviceConfigState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW] = TransferSettingsSubFlow::class.java.name
    }

    override fun getStateAfterEnableMaintainingConnection(): BleState? {
        // The session-specific chain starts here: FetchDeviceInfoState, then GetDeviceConfigState,
        // then TransferSettingsSubFlow.
        return createConcreteState(BleSessionAbs.SessionState.FETCH_DEVICE_INFO_STATE)
    }

    override fun onGetWatchParamFailed() {
        FLogger.local.d(TAG, "onGetWatchParamFailed")
        val state = currentState
        if (state is TransferSettingsSubFlow) {
            // A failed watch-param request does not stop the session; the sub-flow just moves to
            // its next step, as in doNextState.
            state.doNextState()
        } else {
            FLogger.local.d(TAG, "onGetWatchParamFailed, can't execute because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    override fun setLatestWatchParam(serial: String, watchParamsData: WatchParamsFileMapping) {
        FLogger.local.d(TAG, "setLatestWatchParam, serial=" + serial + ", watchParamsData=" +
                watchParamsData)
        // The same message goes to the local log and, tagged with component BLE and the serial, to
        // the remote log.
        FLogger.remote.d(FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "setLatestWatchParam(), serial=$serial, watchParamsData=$watchParamsData")
        val state = currentState
        if (state is TransferSettingsSubFlow) {
            state.setLatestWatchParam(serial, watchParamsData)
        } else {
            FLogger.local.d(TAG, "setLatestWatchParam, can't set WatchParams because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    /**
     * Every argument is evaluated when this inner class is instantiated, so settings changed after
     * that point are not seen by the sub-flow.
     */
    inner class TransferSettingsSubFlow : BaseTransferSettingsSubFlow(TAG,
             this@ConnectDeviceSession, mfLog, logSession, false,
            this@ConnectDeviceSession.serial,
            bleAdapter,
            null,
            multiAlarmSettings,
            complicationAppMappingSettings,
            watchAppMappingSettings,
            backgroundConfig,
            notificationFilterSettings,
            localizationData,
            microAppMappings,
            secondTimezoneOffset,
            bleSessionCallback) {

        override fun onStop(subFlowErrorCode: Int) {
            // Any error code from the sub-flow ends the whole session with that code.
            this@ConnectDeviceSession.stop(subFlowErrorCode)
        }
    }

    inner class GetDeviceConfigState : BleStateAbs(TAG) {

        var task: Observable<HashMap<DeviceConfigKey, DeviceConfigItem>>? = null

        override fun onEnter(): Boolean {
            // The adapter gets this state as its listener, so the success and failure callbacks
            // below fire on this instance.
            task = bleAdapter.getDeviceConfig(logSession, this)
            if (task == null) {
                // With no task there is nothing to wait for, so the state moves straight to the
                // transfer sub-flow without arming the timeout.
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW))
            } else {
                startTimeout()
            }
            // Returns true in both branches.
            return true
        }

        override fun onGetDeviceConfigFailed(error: LoggableCode) {
            stopTimeout()
            // Reading the configuration is not required: code 1302 is recorded and the transfer
            // still runs, as it does on success.
            addFailureCode(1302)
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW))
        }

        override fun onGetDeviceConfigSuccess(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            stopTimeout()
            // On success the configuration is only logged before the move to the transfer
            // sub-flow.
            logConfiguration(deviceConfiguration)
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW))
        }

        override fun onTimeout() {
            // After the base timeout handling, any pending read is cancelled; the cancel call is
            // skipped when no task was created.
            super.onTimeout()
            task?.cancel()
        }

        private fun logConfiguration(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            // Kotlin inserts $serial before String.format runs, and the thirteen %s slots are
            // filled in the order of the keys below; a key missing from the map prints as null.
            this@ConnectDeviceSession.log(String.format("Get configuration  $serial" +
                    "\n\t[timeConfiguration: \n" +
                    "\ttime = %s,\n" +
                    "\tbattery = %s,\n" +
                    "\tbiometric = %s,\n" +
                    "\tdaily steps = %s,\n" +
                    "\tdaily step goal = %s, \n" +
                    "\tdaily calorie: %s, \n" +
                    "\tdaily calorie goal: %s, \n" +
                    "\tdaily total active minute: %s, \n" +
                    "\tdaily active minute goal: %s, \n" +
                    "\tdaily distance: %s, \n" +
                    "\tinactive nudge: %s, \n" +
                    "\tvibration strength: %s, \n" +
                    "\tdo not disturb schedule: %s, \n" +
                    "\t]",
                    deviceConfiguration[DeviceConfigKey.TIME],
                    deviceConfiguration[DeviceConfigKey.BATTERY],
                    deviceConfiguration[DeviceConfigKey.BIOMETRIC_PROFILE],
                    deviceConfiguration[DeviceConfigKey.DAILY_STEP],
                    deviceConfiguration[DeviceConfigKey.DAILY_STEP_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_CALORIE],
                    deviceConfiguration[DeviceConfigKey.DAILY_CALORIE_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE],
                    deviceConfiguration[DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_DISTANCE],
                    deviceConfiguration[DeviceConfigKey.INACTIVE_NUDGE],
                    deviceConfiguration[DeviceConfigKey.VIBE_STRENGTH],
                    deviceConfiguration[DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE]))
        }
    }

    inner class FetchDeviceInfoState : BleStateAbs(TAG) {

        var task: Observable<DeviceInformation>? = null

        override fun onEnter(): Boolean {
            // Unlike GetDeviceConfigState, this state runs the base onEnter before it starts its
            // own work.
            super.onEnter()
            task = bleAdapter.fetchDeviceInfo(logSession, this)
            if (task == null) {
                // If no fetch task is created, the session cannot go on and stops at once with
                // code 10000.
                this@ConnectDeviceSession.stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onFetchDeviceInfoSuccess(deviceInformation: DeviceInformation) {
            stopTimeout()
            this@ConnectDeviceSession.log("onFetchDeviceInfoSuccess fwVersion ${deviceInformation.firmwareVersion}")
            // The logger records the serial number, model and firmware version reported by the
            // device.
            FLogger.updateActiveDeviceInfo(ActiveDeviceInfo(
                    deviceInformation.serialNumber,
                    deviceInformation.modelNumber,
                    deviceInformation.firmwareVersion
            ))
            // A successful fetch always moves on to the configuration read.
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.GET_DEVICE_CONFIG_STATE))
        }

        override fun onFetchDeviceInfoFailed(error: LoggableCode) {
            stopTimeout()
            val deviceObject = bleAdapter.deviceObj
            // If the adapter has no device object, the state is null, which is not CONNECTED, so
            // the session stops with 1201.
            val deviceState: Device.State? = deviceObject?.state
            // Only retry while the device is still connected
            if (deviceState == Device.State.CONNECTED) {
                // When retry returns false the limit has been reached and the session stops with
                // 1201; when it returns true, nothing more is done here.
                if (!retry(bleAdapter.context, serial)) {
                    this@ConnectDeviceSession.log("Reach the limit retry. Stop.")
                    this@ConnectDeviceSession.stop(1201)
                }
            } else {
                this@ConnectDeviceSession.stop(1201)
            }
        }

        override fun onTimeout() {
            super.onTimeout()
            // Cancels the outstanding fetch on timeout; nothing happens when no task exists.
            task?.let {
                it.cancel()
            }
        }
    }
}
