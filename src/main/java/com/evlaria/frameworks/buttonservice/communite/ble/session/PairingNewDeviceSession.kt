/*
 * Runs the pairing of a new device as a state machine of inner states and sub-flows, moving from
 * key exchange through firmware check, optional OTA, authorization, data transfer, settings
 * transfer and server linking, until it stops or closes the connection. Each state picks the next
 * one through createConcreteState with a SessionState key, using the class names registered in
 * initStateMap. Outside events such as keys, firmware data, authorization requests, watch params
 * and link results reach the session's override methods. Each one is passed on only when
 * currentState is the matching inner state, and is otherwise dropped or just logged. Device
 * settings loaded by initSettings, and firmware data stored by PairingCheckFirmware, are read by
 * later states when they are built.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import android.os.Bundle
import com.solrerio.Observable
import com.solrerio.blesdk.device.FeatureErrorCode
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.IExchangeKeySession
import com.evlaria.frameworks.buttonservice.communite.ble.IPairDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BasePairingNewDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs.SessionState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseExchangeSecretKeySubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseOTASubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferDataSubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferSettingsSubFlow
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.SkipFirmwareData
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils
import com.evlaria.frameworks.buttonservice.utils.FirmwareUtils

class PairingNewDeviceSession(
    userProfile: UserProfile,
    bleAdapterV2: BleAdapterImpl,
    callback: BleSession.BleSessionCallback?,
    communicationResultCallback: BleCommunicator.CommunicationResultCallback?
) : BasePairingNewDeviceSession(userProfile, bleAdapterV2, callback, communicationResultCallback),
    IPairDeviceSession, IExchangeKeySession {

    /**
     * Settings filled by initSettings and handed to TransferSettingsSubFlow as constructor
     * arguments, so they take whatever values the fields hold when that state is created; before
     * initSettings runs they are null, or 0 for secondTimezoneOffset.
     */
    private var multiAlarmSettings: List<AlarmSetting>? = null
    private var complicationAppMappingSettings: ComplicationAppMappingSettings? = null
    private var watchAppMappingSettings: WatchAppMappingSettings? = null
    private var backgroundConfig: BackgroundConfig? = null
    private var notificationFilterSettings: AppNotificationFilterSettings? = null
    private var localizationData: LocalizationData? = null
    private var microAppMappings: List<MicroAppMapping>? = null
    private var secondTimezoneOffset: Int = 0

    /**
     * Key exchange step in LINK mode; the random key and server secret key reach it only through
     * onReceiveRandomKey and onReceiveServerSecretKey while it is the current state.
     */
    inner class ExchangeSecretKeySubFlow :
        BaseExchangeSecretKeySubFlow(
            CommunicateMode.LINK,
            TAG,
            this@PairingNewDeviceSession,
            mfLog,
            logSession,
            serial,
            bleAdapter,
            bleSessionCallback
        ) {

        override fun onStop(code: Int) {
            // Zero and the two unsupported-feature codes all count as able to continue to the
            // firmware check; any other code closes the connection and stops with that code.
            if (code == FeatureErrorCode.REQUEST_UNSUPPORTED.code
                || code == FeatureErrorCode.UNSUPPORTED_FORMAT.code || code == 0
            ) {
                enterStateAsync(this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.PAIRING_CHECK_FIRMWARE))
            } else {
                val closeConnectionState =
                    this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.CLOSE_CONNECTION_STATE)
                // The type check guards the cast; if the created state is another type,
                // failureCode keeps its default of 0.
                if (closeConnectionState is CloseConnectionState) {
                    closeConnectionState.failureCode = code
                }
                enterStateAsync(closeConnectionState)
            }
        }
    }

    /**
     * Closes the BLE connection and then stops the session with failureCode, which must be set
     * before the state is entered because onEnter reads it.
     */
    inner class CloseConnectionState : BleStateAbs(TAG) {
        var failureCode: Int = 0
        override fun onEnter(): Boolean {
            super.onEnter()
            bleAdapter.closeConnection(logSession, true)
            stop(failureCode)
            return true
        }
    }

    /**
     * The settings fields are read when the instance is constructed, not when it runs, so later
     * changes to them do not reach an existing instance.
     */
    inner class TransferSettingsSubFlow :
        BaseTransferSettingsSubFlow(
            TAG, this@PairingNewDeviceSession, mfLog, logSession,
            true, serial, bleAdapter, userProfile, multiAlarmSettings, complicationAppMappingSettings,
            watchAppMappingSettings, backgroundConfig, notificationFilterSettings, localizationData, microAppMappings,
            secondTimezoneOffset, bleSessionCallback
        ) {
        /**
         * The stop code is ignored: success or failure of the settings transfer both lead on to
         * LINK_SERVER.
         */
        override fun onStop(code: Int) {
            enterStateAsync(this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.LINK_SERVER))
        }
    }

    /**
     * Asks the session callback to link the device with the server, passing a profile cloned from
     * the adapter and whether firmware was just updated; with no callback nothing is asked and the
     * state stays put.
     */
    inner class LinkServerState : BleStateAbs(TAG) {
        override fun onEnter(): Boolean {
            super.onEnter()
            bleSessionCallback?.run {
                val communicateMode = CommunicateMode.LINK
                val bundle = Bundle()
                bundle.putParcelable("device", EvlariaDeviceProfile.cloneFrom(bleAdapter))
                bundle.putBoolean("IS_JUST_OTA", isJustUpdateFW)
                onAskForLinkServer(communicateMode, bundle)
            }
            return true
        }

        /**
         * Called through onLinkServerSuccess. Success stops the session with 0; failure goes to
         * CloseConnectionState carrying the given code.
         */
        fun onLinkServerCompleted(isSuccess: Boolean, failureCode: Int) {
            if (isSuccess) {
                stop(0)
            } else {
                val concreteState = createConcreteState(SessionState.CLOSE_CONNECTION_STATE)
                if (concreteState is CloseConnectionState) {
                    concreteState.failureCode = failureCode
                }
                enterStateAsync(concreteState)
            }
        }
    }

    /**
     * Link results that arrive while another state is current are ignored without logging.
     */
    override fun onLinkServerSuccess(isSuccess: Boolean, failureCode: Int) {
        // Local copy so the type check and the call use the same state object and the smart cast
        // applies.
        val currentState = currentState
        if (currentState is LinkServerState) {
            currentState.onLinkServerCompleted(isSuccess, failureCode)
        }
    }

    /**
     * Firmware data is used only while PairingCheckFirmware is current; at any other time it is
     * dropped.
     */
    override fun updateFirmware(firmwareData: FirmwareData) {
        val currentState = currentState
        if (currentState is PairingCheckFirmware) {
            currentState.onReceiveLatestFirmwareData(firmwareData)
        }
    }

    /**
     * super runs first, so entries set here replace any base entries with the same key.
     */
    override fun initStateMap() {
        super.initStateMap()
        sessionStateMap[SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW] =
            ExchangeSecretKeySubFlow::class.java.name
        sessionStateMap[SessionState.PAIRING_CHECK_FIRMWARE] =
            PairingCheckFirmware::class.java.name
        sessionStateMap[SessionState.OTA_STATE] = OTASubFlow::class.java.name
        sessionStateMap[SessionState.AUTHORIZE_DEVICE] =
            AuthorizeDeviceState::class.java.name
        sessionStateMap[SessionState.TRANSFER_DATA_SUB_FLOW] =
            TransferDataSubFlow::class.java.name
        sessionStateMap[SessionState.TRANSFER_SETTINGS_SUB_FLOW] =
            TransferSettingsSubFlow::class.java.name
        sessionStateMap[SessionState.LINK_SERVER] = LinkServerState::class.java.name
        sessionStateMap[SessionState.CLOSE_CONNECTION_STATE] =
            CloseConnectionState::class.java.name
    }

    /**
     * Marks the passed profile as a new device; copyObject hands the same profile to its copy.
     */
    init {
        this.isSkipEnableMaintainingConnection = true
        logSession = FLogger.Session.PAIR
        userProfile.isNewDevice = true
    }


    /**
     * After connection maintenance is enabled, the session moves on to fetching device info.
     */
    override fun getStateAfterEnableMaintainingConnection(): BleState =
        createConcreteState(SessionState.FETCH_DEVICE_INFO_STATE)

    /**
     * The last constructor argument is passed through to the base flow as given.
     */
    inner class TransferDataSubFlow :
        BaseTransferDataSubFlow(
            TAG,
            this@PairingNewDeviceSession,
            mfLog,
            logSession,
            serial,
            bleAdapter,
            userProfile,
            bleSessionCallback, true
        ) {
        // A nonzero code ends the session at once with that code; zero moves on to the settings
        // transfer.
        override fun onStop(code: Int) {
            if (code != 0) {
                stop(code)
                return
            }
            enterStateAsync(this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW))
        }
    }

    /**
     * firmwareData and firmwareBytes are dereferenced with !! at construction.
     * PairingCheckFirmware stores both before entering OTA_STATE, and building this state while
     * either is null throws a NullPointerException.
     */
    inner class OTASubFlow :
        BaseOTASubFlow(
            TAG,
            this@PairingNewDeviceSession,
            mfLog,
            logSession,
            serial,
            bleAdapter,
            firmwareData!!,
            firmwareBytes!!,
            bleSessionCallback,
            communicationResultCallback
        ) {

        /**
         * On success, isJustUpdateFW is set so LinkServerState later reports IS_JUST_OTA as true.
         * On failure, code 1401 is recorded and the firmware check is entered again with
         * isFromOTAFailed, so it does not request firmware a second time.
         */
        override fun onStop(code: Int) {
            if (code == 0) {
                isJustUpdateFW = true
                bleSessionCallback?.onUpdateFirmwareSuccess()
                enterStateAsync(this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.AUTHORIZE_DEVICE))
            } else {
                bleSessionCallback?.onUpdateFirmwareFailed()
                addFailureCode(1401)
                val pairingCheckFirmware = this@PairingNewDeviceSession.createConcreteState(BleSessionAbs.SessionState.PAIRING_CHECK_FIRMWARE)
                if (pairingCheckFirmware is PairingCheckFirmware) {
                    pairingCheckFirmware.isFromOTAFailed = true
                }
                enterStateAsync(pairingCheckFirmware)
            }
        }
    }

    /**
     * Entering this state does not start authorization by itself; onAuthorizeDevice must call
     * authorizeDevice with a timeout while this state is current.
     */
    inner class AuthorizeDeviceState : BleStateAbs(TAG) {
        var task: Observable<Unit>? = null
        fun authorizeDevice(timeout: Long) {
            bleSessionCallback?.onNeedStartTimer(serial)
            // This state is passed as the listener, so the adapter's result arrives in
            // onAuthorizeDeviceSuccess or onAuthorizeDeviceFailed below.
            task = bleAdapter.confirmAuthorization(logSession, timeout, this)
            // A null task means the request could not be started, and the session stops with
            // 10000.
            task ?: run {
                stop(10000)
            }
        }

        override fun onAuthorizeDeviceSuccess() {
            FLogger.local.d(
                TAG,
                "onAuthorizeDeviceState() success"
            )
            bleSessionCallback?.onAuthorizeDeviceSuccess(serial)
            enterStateAsync(createConcreteState(SessionState.TRANSFER_DATA_SUB_FLOW))
        }

        override fun onAuthorizeDeviceFailed() {
            FLogger.local.e(
                TAG,
                "onAuthorizeDeviceState() failed"
            )
            stop(1931)
        }

        /**
         * Also cancels the pending authorization observable, so a late result is not delivered
         * after cancellation.
         */
        override fun cancelCurrentBleTask() {
            super.cancelCurrentBleTask()
            task?.cancel()
        }
    }

    /**
     * Waits for the latest firmware data through updateFirmware, then either skips straight to
     * authorization or verifies the firmware and enters OTA.
     */
    inner class PairingCheckFirmware : BleStateAbs(TAG) {
        var isFromOTAFailed: Boolean = false

        override fun onEnter(): Boolean {
            super.onEnter()

            // After a failed OTA no new request is sent; the state then moves on only if
            // updateFirmware is called again.
            if (!isFromOTAFailed) {
                // Without a callback no request can be sent, so the state waits.
                if (bleSessionCallback != null) {
                    val bundle = Bundle()
                    bundle.putString("device_model", bleAdapter.deviceModel)
                    bleSessionCallback?.onRequestLatestFirmware(bundle)
                }
            }
            return true
        }

        fun onReceiveLatestFirmwareData(firmwareData: FirmwareData) {
            // SkipFirmwareData always skips OTA. Otherwise versions are compared ignoring case, so
            // a device on "v1.0a" with offered firmware "V1.0A" counts as already up to date.
            if (firmwareData is SkipFirmwareData ||
                bleAdapter.firmwareVersion.equals(firmwareData.firmwareVersion, true)
            ) {
                bleSessionCallback?.onFirmwareLatest()
                enterStateAsync(createConcreteState(SessionState.AUTHORIZE_DEVICE))
                return
            }
            val version = firmwareData.firmwareVersion
            val checkSum = firmwareData.checkSum
            val isEmbedded = firmwareData.isEmbedded
            // Bytes are read before verification because both the checksum check and the OTA flow
            // need them.
            val fwBytes = FirmwareUtils.readFirmware(firmwareData, context)
            log("Verifying firmware...")
            log("- Version: $version")
            log("- Checksum: $checkSum")
            log("- Length: " + fwBytes.size)
            log("- In-app Bundled: $isEmbedded")
            // Firmware bundled in the app skips the checksum check. Other firmware must pass
            // verifyFirmware, or the session stops with 1403 before any OTA begins.
            if (!isEmbedded) {
                if (FirmwareUtils.verifyFirmware(fwBytes, checkSum)) {
                    log("Verified: OK")
                } else {
                    log("Verified: FAILED. OTA: FAILED")
                    stop(1403)
                    return
                }
            } else {
                log("In-app bundled firmware, skip verifying!")
            }
            // Both values are stored on the session before OTA_STATE is entered, because
            // OTASubFlow reads them with !! in its constructor.
            this@PairingNewDeviceSession.firmwareData = firmwareData
            firmwareBytes = fwBytes

            enterStateAsync(createConcreteState(SessionState.OTA_STATE))
        }
    }

    /**
     * Returns a copy of the adapter's device profile with the session result.
     */
    override fun buildExtraInfoReturned() {
        extraInfoReturned.putParcelable("device", EvlariaDeviceProfile.cloneFrom(bleAdapter))
    }

    /**
     * The copy gets the same constructor arguments and device, but none of the loaded settings,
     * firmware data or OTA flag; those are filled again as the new session runs.
     */
    override fun copyObject(): BleSession {
        val session = PairingNewDeviceSession(
            userProfile,
            bleAdapter,
            bleSessionCallback,
            communicationResultCallback
        )
        session.device = device
        return session
    }

    /**
     * Accepts any other session, whatever its type or state.
     */
    override fun accept(bleSession: BleSession): Boolean {
        return true
    }

    /**
     * Key events matter only during the key exchange; at other times they are logged and dropped.
     */
    override fun onReceiveRandomKey(randomKey: ByteArray, encryptMethod: Int) {
        val state = currentState
        FLogger.local.d(
            TAG,
            "onReceiveRandomKey randomKey $randomKey state $state"
        )
        if (state is ExchangeSecretKeySubFlow) {
            state.onReceiveRandomKey(randomKey, encryptMethod)
        }
    }

    /**
     * Handled the same way as the random key: forwarded only while ExchangeSecretKeySubFlow is
     * current.
     */
    override fun onReceiveServerSecretKey(secretKey: ByteArray, encryptMethod: Int) {
        val state = currentState
        FLogger.local.d(
            TAG,
            "onReceiveServerSecretKey secretKey $secretKey state $state"
        )
        if (state is ExchangeSecretKeySubFlow) {
            state.onReceiveServerSecretKey(secretKey, encryptMethod)
        }
    }


    /**
     * Watch params are handed on only while TransferSettingsSubFlow is current; otherwise they are
     * logged locally and dropped.
     */
    override fun setLatestWatchParam(
        serial: String,
        watchParamsData: WatchParamsFileMapping
    ) {
        FLogger.local.d(
            TAG,
            "setLatestWatchParam, serial=$serial, watchParamsData=$watchParamsData"
        )
        FLogger.remote.d(
            FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG,
            "setLatestWatchParam(), serial=" + serial + ", watchParamsData=" + watchParamsData
        )
        val state = currentState
        if (state is TransferSettingsSubFlow) {
            (state as TransferSettingsSubFlow).setLatestWatchParam(serial, watchParamsData)
        } else {
            FLogger.local.d(
                TAG,
                "setLatestWatchParam, can't set WatchParams because currentState is not an instance of TransferSettingSubFlow"
            )
        }
    }

    /**
     * Failure to get watch params is forwarded under the same current-state rule as
     * setLatestWatchParam.
     */
    override fun onGetWatchParamFailed() {
        FLogger.local.d(TAG, "onGetWatchParamFailed")
        val state = currentState
        if (state is TransferSettingsSubFlow) {
            (state as TransferSettingsSubFlow).onGetWatchParamFailed()
        } else {
            FLogger.local.d(
                TAG,
                "onGetWatchParamFailed, can't execute because currentState is not an instance of TransferSettingSubFlow"
            )
        }
    }

    /**
     * Starts authorization with the given timeout only if AuthorizeDeviceState is current; a
     * request at any other time is logged and ignored.
     */
    override fun onAuthorizeDevice(timeout: Long) {
        FLogger.local.d(
            TAG,
            "onAuthorizeDevice(), timeout=$timeout"
        )
        val state = currentState
        if (state is AuthorizeDeviceState) {
            (state as AuthorizeDeviceState).authorizeDevice(timeout)
        } else {
            FLogger.local.d(
                TAG,
                "onAuthorizeDevice() failed, can't execute because currentState is not an instance of AuthorizeDeviceState"
            )
        }
    }

    /**
     * Lets an outside caller advance the settings transfer; it has no effect in any other state.
     */
    override fun doNextState() {
        FLogger.local.d(TAG, "doNextState, serial=$serial")
        if (currentState is TransferSettingsSubFlow) {
            (currentState as TransferSettingsSubFlow).doNextState()
        } else {
            FLogger.local.d(
                TAG,
                "doNextState, can't execute because currentState is not an instance of TransferSettingSubFlow"
            )
        }
    }


    /**
     * super runs first, then device-specific settings are loaded. Alarms and the second timezone
     * are read without the serial, while all the other settings are keyed by serial.
     */
    override fun initSettings() {
        super.initSettings()
        multiAlarmSettings = DevicePreferenceUtils.getAutoListAlarm(context)
        complicationAppMappingSettings = DevicePreferenceUtils.getAutoComplicationAppSettings(context, serial)
        watchAppMappingSettings = DevicePreferenceUtils.getAutoWatchAppSettings(context, serial)
        backgroundConfig = DevicePreferenceUtils.getAutoBackgroundImageConfig(context, serial)
        notificationFilterSettings = DevicePreferenceUtils.getAutoNotificationFiltersConfig(context, serial)
        localizationData = DevicePreferenceUtils.getAutoLocalizationDataSettings(context, serial)
        // The stored mapping is converted into the MicroAppMapping list form that
        // TransferSettingsSubFlow takes.
        microAppMappings = MicroAppMapping.convertToMicroAppMapping(DevicePreferenceUtils.getAutoMapping(context, serial))
        secondTimezoneOffset = DevicePreferenceUtils.getAutoSecondTimezone(context)
    }
}
