/*
 * Runs a Bluetooth sync with one device as a chain of states, each handing control to the next
 * through enterStateAsync. Once the connection is held open, the chain reads the current workout,
 * stops it if needed, gets or verifies a secret key, exchanges the key when needed, then transfers
 * data and then settings. Callbacks from the app or the SDK reach a step only when the matching
 * state is current; otherwise they are logged or dropped. initSettings fills the cached settings,
 * and they are copied into the settings sub-flow when that state is built. Each failure ends the
 * session through stop with a numeric code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.AuthenticationFeature
import com.solrerio.LoggableCode
import com.solrerio.Observable
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.IExchangeKeySession
import com.evlaria.frameworks.buttonservice.communite.ble.IReadWorkoutStateSession
import com.evlaria.frameworks.buttonservice.communite.ble.ISyncSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseExchangeSecretKeySubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferDataSubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferSettingsSubFlow
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLogManager
import com.evlaria.frameworks.buttonservice.log.MFSyncLog
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.BluetoothUtils
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils
import com.evlaria.frameworks.buttonservice.utils.LocationUtils

/**
 * userProfile is a public mutable field, so syncMode, originalSyncMode and syncId are always read
 * from whatever profile it holds at the time they are used.
 */
class SyncSession(bleAdapter: BleAdapterImpl, bleSessionCallback: BleSession.BleSessionCallback?, @JvmField var userProfile: UserProfile) : EnableMaintainingSession(SessionType.SYNC, CommunicateMode.SYNC, bleAdapter, bleSessionCallback), ISyncSession, IExchangeKeySession, IReadWorkoutStateSession {
    /**
     * These settings start empty. initSettings loads them, and TransferSettingsSubFlow copies them
     * when it is constructed.
     */
    private var multiAlarmSettings: List<AlarmSetting>? = null
    private var complicationAppMappingSettings: ComplicationAppMappingSettings? = null
    private var watchAppMappingSettings: WatchAppMappingSettings? = null
    private var backgroundConfig: BackgroundConfig? = null
    private var notificationFilterSettings: AppNotificationFilterSettings? = null
    /**
     * Stays 0 until initSettings runs.
     */
    private var secondTimezoneOffset = 0
    private var microAppMappings: List<MicroAppMapping>? = null
    private var localizationData: LocalizationData? = null
    /**
     * The same object is also assigned to mfLog in onStart. It stays null if the log manager
     * returns no log, and then its fields are not filled.
     */
    private var syncLog: MFSyncLog? = null

    /**
     * Adds the sync steps to the map from the superclass, keying each SessionState to the name of
     * the inner class that handles it.
     */
    override fun initStateMap() {
        super.initStateMap()
        sessionStateMap[BleSessionAbs.SessionState.READ_CURRENT_WORKOUT_STATE] = ReadCurrentWorkoutSession::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.STOP_CURRENT_WORKOUT_STATE] = StopCurrentWorkoutState::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.GET_SECRET_KEY_THROUGH_SDK] = GetSecretKeyThroughSDKState::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.VERIFY_SECRET_KEY] = VerifySecretKeySessionState::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW] = ExchangeSecretKeySubFlow::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.TRANSFER_DATA_SUB_FLOW] = TransferDataSubFlow::class.java.getName()
        sessionStateMap[BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW] = TransferSettingsSubFlow::class.java.getName()
    }

    /**
     * Opens the sync log before delegating, so the start entry and any logging in super.onStart go
     * to that log. bleAdapter must be non-null here or the !! throws.
     */
    override fun onStart(vararg params: Any): Boolean {
        syncLog = MFLogManager.getInstance(bleAdapter!!.context).startSyncLog(serial)
        mfLog = syncLog
        if (syncLog != null) {
            syncLog!!.serial = serial
            syncLog!!.sdkVersion = ButtonService.getSDKVersion()
            syncLog!!.firmwareVersion = bleAdapter!!.firmwareVersion
            syncLog!!.syncMode = syncMode
        }
        log("Start new sync session: " +
                "newDevice=" + userProfile.isNewDevice +
                ", syncMode=" + userProfile.syncMode +
                ", bluetoothOn=" + BluetoothUtils.isBluetoothEnable() +
                ", locationServiceEnabled=" + LocationUtils.isLocationEnable(context) +
                ", locationPermissionAllowed=" + LocationUtils.isLocationPermissionGranted(context))
        return super.onStart(*params)
    }

    /**
     * A session whose mode is not SYNC is accepted only when its mode differs from this session's
     * communicateMode. Another SYNC session is accepted only when its syncMode is 13. For example,
     * a SyncSession with syncMode 12 returns false.
     */
    override fun accept(bleSession: BleSession): Boolean {
        return if (bleSession.communicateMode != CommunicateMode.SYNC) {
            if (communicateMode != bleSession.communicateMode) {
                true
            } else false
        } else if ((bleSession as SyncSession).syncMode == 13) {
            true
        } else {
            false
        }
    }

    /**
     * Ends the sync log and reports its start time as LOG_ID, or 0 when there is no log. It then
     * adds the sync identifiers and a device profile built from the adapter.
     */
    override fun buildExtraInfoReturned() {
        val mfLog = MFLogManager.getInstance(bleAdapter!!.context).end(CommunicateMode.SYNC, serial)
        extraInfoReturned.putInt(ButtonService.LOG_ID, if (mfLog != null) mfLog.startTimeEpoch else 0)
        extraInfoReturned.putLong("syncId", userProfile.syncId)
        extraInfoReturned.putInt(ButtonService.SYNC_MODE, userProfile.syncMode)
        extraInfoReturned.putInt(ButtonService.ORIGINAL_SYNC_MODE, userProfile.originalSyncMode)
        extraInfoReturned.putParcelable("device", EvlariaDeviceProfile.cloneFrom(bleAdapter))
    }

    /**
     * The first sync step, returned by getStateAfterEnableMaintainingConnection. A running workout
     * either ends the session or waits for confirmStopWorkout.
     */
    inner class ReadCurrentWorkoutSession() : BleStateAbs(TAG) {
        private var readCurrentWorkoutTask: Observable<WorkoutSession>? = null
        override fun onEnter(): Boolean {
            super.onEnter()
            readCurrentWorkoutTask = bleAdapter!!.readCurrentWorkoutSession(logSession, this)
            // A null task means no read request was started. The flow then goes to the secret-key
            // step if the adapter reports AuthenticationFeature, and otherwise goes straight to
            // data transfer.
            if (readCurrentWorkoutTask == null) {
                if (bleAdapter!!.isSupportedFeature(AuthenticationFeature::class.java) != null) {
                    enterStateAsync(createConcreteState(BleSessionAbs.SessionState.GET_SECRET_KEY_THROUGH_SDK))
                } else {
                    enterStateAsync(createConcreteState(BleSessionAbs.SessionState.TRANSFER_DATA_SUB_FLOW))
                }
            } else {
                // The timeout is armed only when a request is in flight. Each callback below stops
                // it before moving on.
                startTimeout()
            }
            return true
        }

        override fun onReadCurrentWorkoutSessionFailed(error: LoggableCode) {
            stopTimeout()
            stop(1507)
        }

        override fun onReadCurrentWorkoutSessionSuccess(currentWorkoutSession: WorkoutSession) {
            // Any state other than COMPLETED counts as a running workout.
            if (currentWorkoutSession.sessionState != com.solrerio.blesdk.device.data.workoutsession.SessionState.COMPLETED) {
                // Only originalSyncMode 15 or 12 asks the app. The timeout is not stopped here, so
                // it keeps running while the app decides through confirmStopWorkout.
                if (userProfile.originalSyncMode == 15 || userProfile.originalSyncMode == 12) {
                    bleSessionCallback?.onAskForStopWorkout(serial)
                } else {
                    stopTimeout()
                    // Retries are set to 0 before stopping with 1508.
                    setMaxRetries(0)
                    errorLog("Read current workout session; workout is running", ErrorCodeBuilder.Step.READ_WORKOUT, ErrorCodeBuilder.AppError.UNKNOWN)
                    stop(1508)
                }
            } else {
                // A finished workout goes to the secret-key step without the AuthenticationFeature
                // check used on the null-task path.
                stopTimeout()
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.GET_SECRET_KEY_THROUGH_SDK))
            }
        }

        /**
         * The base timeout handling runs first, then any pending read is cancelled.
         */
        override fun onTimeout() {
            super.onTimeout()
            if (readCurrentWorkoutTask != null) {
                readCurrentWorkoutTask!!.cancel()
            }
        }
    }

    /**
     * Entered only when confirmStopWorkout receives isStop true. If the request cannot be started,
     * the session stops with 10000.
     */
    inner class StopCurrentWorkoutState() : BleStateAbs(TAG) {
        private var stopCurrentWorkoutTask: Observable<Unit>? = null
        override fun onEnter(): Boolean {
            super.onEnter()
            stopCurrentWorkoutTask = bleAdapter!!.stopCurrentWorkoutSession(logSession, this)
            if (stopCurrentWorkoutTask == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onStopCurrentWorkoutSessionFailed(error: LoggableCode) {
            stopTimeout()
            stop(1509)
        }

        override fun onStopCurrentWorkoutSessionSuccess() {
            stopTimeout()
            // After a successful stop, the flow continues exactly as for a completed workout.
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.GET_SECRET_KEY_THROUGH_SDK))
        }

        override fun onTimeout() {
            super.onTimeout()
            if (stopCurrentWorkoutTask != null) {
                stopCurrentWorkoutTask!!.cancel()
            }
        }
    }

    /**
     * Ignored unless the read-workout step is current, so a late answer after a timeout or a state
     * change has no effect. A refusal is logged as USER_CANCELLED and ends the session with 1603.
     */
    override fun confirmStopWorkout(serial: String, isStop: Boolean) {
        if (currentState is ReadCurrentWorkoutSession) {
            if (isStop) {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.STOP_CURRENT_WORKOUT_STATE))
            } else {
                errorLog("User canceled stop workout", ErrorCodeBuilder.Step.STOP_WORKOUT, ErrorCodeBuilder.AppError.USER_CANCELLED)
                stop(1603)
            }
        }
    }

    /**
     * Runs synchronously with no timeout. A non-null key from the SDK leads to verification, and
     * null leads to the full key exchange.
     */
    inner class GetSecretKeyThroughSDKState() : BleStateAbs(TAG) {
        override fun onEnter(): Boolean {
            super.onEnter()
            FLogger.getLocal().d(TAG, "enter GetSecretKeyThroughSDKSessionState")
            if (bleAdapter!!.getSecretKeyThroughSDK(logSession) != null) {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.VERIFY_SECRET_KEY))
            } else {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
            }
            return true
        }
    }

    /**
     * Checks the adapter's current key on the device. Any missing key or unstarted request falls
     * back to the exchange sub-flow rather than failing.
     */
    inner class VerifySecretKeySessionState() : BleStateAbs(TAG) {
        private var verifySecretKeyTask: Observable<Boolean>? = null
        override fun onEnter(): Boolean {
            super.onEnter()
            val currentSecretKey = bleAdapter!!.tSecretKey
            FLogger.getLocal().d(TAG, "enter VerifySecretKeySessionState currentSecretKey $currentSecretKey")
            if (currentSecretKey == null) {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
            } else {
                verifySecretKeyTask = bleAdapter!!.verifySecretKey(logSession, currentSecretKey, this)
                if (verifySecretKeyTask == null) {
                    enterStateAsync(createConcreteState(BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
                } else {
                    startTimeout()
                }
            }
            return true
        }

        override fun onVerifySecretKeyFail(error: LoggableCode) {
            stopTimeout()
            FLogger.getLocal().d(TAG, "Error code " + error.code)
            // The two unsupported-feature codes end the session with that same code. Any other
            // error retries through a key exchange.
            if (error.code == FeatureErrorCode.REQUEST_UNSUPPORTED.code) {
                stop(FeatureErrorCode.REQUEST_UNSUPPORTED.code)
            } else if (error.code == FeatureErrorCode.UNSUPPORTED_FORMAT.code) {
                stop(FeatureErrorCode.UNSUPPORTED_FORMAT.code)
            } else {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
            }
        }

        override fun onVerifySecretKeySuccess(isSuccess: Boolean) {
            stopTimeout()
            FLogger.getLocal().d(TAG, "onVerifySecretKeySuccess isValid $isSuccess")
            // false means the device rejected the key, so a new key is exchanged instead of
            // stopping.
            if (isSuccess) {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.TRANSFER_DATA_SUB_FLOW))
            } else {
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
            }
        }

        /**
         * Cancels the pending verification after the base timeout handling.
         */
        override fun onTimeout() {
            super.onTimeout()
            if (verifySecretKeyTask != null) {
                verifySecretKeyTask!!.cancel()
            }
        }
    }

    /**
     * Built with CommunicateMode.LINK and mfLog, which is the sync log once onStart has run.
     */
    inner class ExchangeSecretKeySubFlow : BaseExchangeSecretKeySubFlow(CommunicateMode.LINK, TAG, this@SyncSession, mfLog, logSession, serial, bleAdapter, bleSessionCallback) {
        public override fun onStop(errorCode: Int) {
            // Success (0) or either unsupported-feature code continues to data transfer, so a
            // device that cannot do the exchange still syncs data. Any other code ends the
            // session.
            if (errorCode == FeatureErrorCode.REQUEST_UNSUPPORTED.code || errorCode == FeatureErrorCode.UNSUPPORTED_FORMAT.code || errorCode == 0) {
                this@SyncSession.enterStateAsync(this@SyncSession.createConcreteState(BleSessionAbs.SessionState.TRANSFER_DATA_SUB_FLOW))
            } else {
                this@SyncSession.stop(errorCode)
            }
        }
    }

    /**
     * Only errorCode 0 moves on to the settings step. Once it does, syncData and
     * updateCurrentStepAndStepGoalFromApp no longer reach this sub-flow.
     */
    inner class TransferDataSubFlow : BaseTransferDataSubFlow(TAG, this@SyncSession, syncLog, logSession, serial, bleAdapter, userProfile, bleSessionCallback, true) {
        public override fun onStop(errorCode: Int) {
            if (errorCode == 0) {
                this@SyncSession.enterStateAsync(this@SyncSession.createConcreteState(BleSessionAbs.SessionState.TRANSFER_SETTINGS_SUB_FLOW))
            } else {
                this@SyncSession.stop(errorCode)
            }
        }
    }

    /**
     * Receives the cached settings as they are when this state is constructed. If initSettings has
     * not run by then, it gets nulls and an offset of 0.
     */
    inner class TransferSettingsSubFlow : BaseTransferSettingsSubFlow(TAG, this@SyncSession, syncLog, logSession, isFullSync, serial, bleAdapter, userProfile, multiAlarmSettings, complicationAppMappingSettings, watchAppMappingSettings, backgroundConfig, notificationFilterSettings, localizationData, microAppMappings, secondTimezoneOffset, bleSessionCallback) {
        public override fun onStop(errorCode: Int) {
            // The last step, so every code, including 0, ends the session.
            this@SyncSession.stop(errorCode)
        }
    }

    /**
     * True only when the profile's syncMode is 13. It is read anew on each access.
     */
    val isFullSync: Boolean
        get() = syncMode == 13
    override fun getSyncMode(): Int = userProfile.syncMode

    /**
     * Alarms and the second timezone are read without the serial. The other settings are stored
     * per device serial.
     */
    override fun initSettings() {
        super.initSettings()
        multiAlarmSettings = DevicePreferenceUtils.getAutoListAlarm(context)
        complicationAppMappingSettings = DevicePreferenceUtils.getAutoComplicationAppSettings(context, serial)
        watchAppMappingSettings = DevicePreferenceUtils.getAutoWatchAppSettings(context, serial)
        backgroundConfig = DevicePreferenceUtils.getAutoBackgroundImageConfig(context, serial)
        notificationFilterSettings = DevicePreferenceUtils.getAutoNotificationFiltersConfig(context, serial)
        localizationData = DevicePreferenceUtils.getAutoLocalizationDataSettings(context, serial)
        microAppMappings = MicroAppMapping.convertToMicroAppMapping(DevicePreferenceUtils.getAutoMapping(context, serial))
        secondTimezoneOffset = DevicePreferenceUtils.getAutoSecondTimezone(context)
    }

    /**
     * A failure to get watch parameters does not stop the sync. It asks the settings sub-flow to
     * advance, and in any other state it is only logged.
     */
    override fun onGetWatchParamFailed() {
        FLogger.getLocal().d(TAG, "onGetWatchParamFailed")
        val currentState = currentState
        if (currentState is TransferSettingsSubFlow) {
            currentState.doNextState()
        } else {
            FLogger.getLocal().d(TAG, "onGetWatchParamFailed, can't execute because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    /**
     * Key material is forwarded only during the exchange sub-flow. In any other state it is
     * dropped without a log beyond the line above.
     */
    override fun onReceiveRandomKey(randomKey: ByteArray?, sequence: Int) {
        val currentState = currentState
        FLogger.getLocal().d(TAG, "onReceiveRandomKey randomKey $randomKey state $currentState")
        if (currentState is ExchangeSecretKeySubFlow) {
            currentState.onReceiveRandomKey(randomKey, sequence)
        }
    }

    /**
     * Same rule as onReceiveRandomKey: only the exchange sub-flow receives the server key.
     */
    override fun onReceiveServerSecretKey(serverSecretKey: ByteArray?, sequence: Int) {
        val currentState = currentState
        FLogger.getLocal().d(TAG, "onReceiveServerSecretKey secretKey $serverSecretKey state $currentState")
        if (currentState is ExchangeSecretKeySubFlow) {
            currentState.onReceiveServerSecretKey(serverSecretKey, sequence)
        }
    }

    /**
     * Logged both locally and remotely. It is applied only while the settings sub-flow is current.
     */
    override fun setLatestWatchParam(serial: String, latestWatchParam: WatchParamsFileMapping) {
        FLogger.getLocal().d(TAG, "setLatestWatchParam, serial=$serial, watchParamsData=$latestWatchParam")
        FLogger.getRemote().d(FLogger.Component.BLE, FLogger.Session.SYNC, serial, TAG, "setLatestWatchParam(), serial=$serial, watchParamsData=$latestWatchParam")
        val currentState = currentState
        if (currentState is TransferSettingsSubFlow) {
            currentState.setLatestWatchParam(serial, latestWatchParam)
        } else {
            FLogger.getLocal().d(TAG, "setLatestWatchParam, can't set WatchParams because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    /**
     * The sync chain starts here, once the base session has set up the held connection.
     */
    override fun getStateAfterEnableMaintainingConnection(): BleState {
        return createConcreteState(BleSessionAbs.SessionState.READ_CURRENT_WORKOUT_STATE)
    }

    /**
     * The copy shares the same adapter, callback, userProfile object and device. Its cached
     * settings and syncLog start empty.
     */
    override fun copyObject(): BleSession {
        val bleSession: BleSession = SyncSession(bleAdapter, bleSessionCallback, userProfile)
        bleSession.device = device
        return bleSession
    }

    /**
     * Lets the app push the settings sub-flow forward. In any other state this only logs.
     */
    override fun doNextState() {
        FLogger.getLocal().d(TAG, "doNextState, serial=$serial")
        val currentState = currentState
        if (currentState is TransferSettingsSubFlow) {
            currentState.doNextState()
        } else {
            FLogger.getLocal().d(TAG, "doNextState, can't execute because currentState is not an instance of TransferSettingSubFlow")
        }
    }

    /**
     * Returns the data sub-flow's collected data only while that step is current. Otherwise it
     * returns a new empty list, including after the flow has moved on to settings.
     */
    val syncData: List<FitnessData?>
        get() {
            log("getSyncData currentState $currentState")
            val currentState = currentState
            return if (currentState is TransferDataSubFlow) {
                currentState.syncData
            } else ArrayList()
        }

    /**
     * Step count and goal updates from the app reach the device only during data transfer.
     */
    override fun updateCurrentStepAndStepGoalFromApp(isDailyGoalSwitched: Boolean, currentUserProfile: UserProfile) {
        FLogger.getLocal().d(TAG, "Inside " + TAG + ".updateCurrentStepAndStepGoalFromApp - currentState=" + currentState)
        val currentState = currentState
        if (currentState is TransferDataSubFlow) {
            currentState.updateCurrentStepAndStepGoalFromApp(isDailyGoalSwitched, currentUserProfile)
        } else {
            FLogger.getLocal().d(TAG, "Inside " + TAG + ".updateCurrentStepAndStepGoalFromApp - cannot update current steps and step goal "
                    + "to device caused by current state null or not an instance of TransferDataSubFlow.")
        }
    }

    /**
     * Runs after the superclass constructor and sets the remote log session that the states later
     * pass to the adapter calls.
     */
    init {
        logSession = FLogger.Session.SYNC
    }
}
