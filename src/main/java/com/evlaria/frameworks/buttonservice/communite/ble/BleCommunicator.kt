/*
 * Runs one watch's BLE sessions. Callers build a session through one of the abstract start
 * methods, and queueSessionAndStart files it in the high or low queue. The subclass's
 * startSessionInQueueProcess then decides when the next queued session becomes currentSession. A
 * running session reports back through bleSessionCallback, which forwards each request to
 * communicationResultCallback and fills in this communicator's serial where the session's call has
 * none. When a session stops, its result is reported and the next queued session is started, so a
 * stop drives the queue forward. The hand-calibration methods reach the running session only when
 * it implements ICalibrationSession.
 */
package com.evlaria.frameworks.buttonservice.communite.ble

import android.os.Bundle
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.UserBiometricData
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Runs the sessions of one watch: two queues (urgent and UI work first), one current session, and
 * the callback through which finished sessions report to the service.
 */
abstract class BleCommunicator(val serial: String, val communicationResultCallback: CommunicationResultCallback) {

    /**
     * What the communicator reports to the service.
     */
    interface CommunicationResultCallback {
        /**
         * Called once for each stopped session. It receives the code the session's stop was called
         * with, its permission codes (each code at most once), and the bundle that
         * buildExtraInfoReturned filled just before the callback.
         */
        fun onCommunicatorResult(communicateMode: CommunicateMode, serial: String, resultCode: Int, requiredPermissionCodes: ArrayList<Int>, extraInfo: Bundle)
        fun onGattConnectionStateChanged(serial: String, state: Int)
        fun onDeviceAppsRequest(deviceEventId: Int, bundle: Bundle, serial: String)
        fun onOtaProgressUpdated(serial: String, progress: Float)
        fun onAskForLinkServer(serial: String, communicateMode: CommunicateMode, bundle: Bundle)
        fun onAskForSecretKey(serial: String, communicateMode: CommunicateMode, bundle: Bundle)
        fun onAskForRandomKey(serial: String)
        fun onAskForCurrentSecretKey(serial: String)
        fun onExchangeSecretKeySuccess(serial: String, secretKey: String)
        fun onAskForStopWorkout(serial: String)
        fun onAuthorizeDeviceSuccess(serial: String)
        fun onNeedStartTimer(serial: String)
        fun onRequestLatestFirmware(serial: String, bundle: Bundle)
        fun onFirmwareLatest(serial: String)
        /**
         * The session's two firmware outcomes, success and failure, both arrive here as one method
         * with a boolean.
         */
        fun onUpdateFirmwareResult(serial: String, success: Boolean)
        fun onRequestLatestWatchParams(serial: String, bundle: Bundle)
        fun onReceivedSyncData(serial: String, bundle: Bundle)
    }

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass's name rather than
     * BleCommunicator.
     */
    val TAG: String = javaClass.simpleName

    /**
     * The adapter as a property for Kotlin callers; subclasses provide getBleAdapter().
     */
    val bleAdapter: BleAdapterImpl
        /**
         * Without the JvmName, the property getter would compile to getBleAdapter() and clash with
         * the abstract method of the same JVM signature.
         */
        @JvmName("bleAdapterProperty") get() = getBleAdapter()

    /**
     * Concurrent queues are used because they are read in two ways: under the lock in
     * queueSessionAndStart, and from onStop on the main looper, which does not hold that lock.
     */
    val highSessionQueue = ConcurrentLinkedQueue<BleSession>()
    val lowSessionQueue = ConcurrentLinkedQueue<BleSession>()

    /**
     * Never null by type. BleSession.isNull also counts a session in IDLE mode as empty, and
     * cleanUp relies on that check.
     */
    abstract var currentSession: BleSession

    /**
     * Hands each session's requests to the service, and on stop reports the result and starts the
     * next queued session.
     */
    val bleSessionCallback: BleSession.BleSessionCallback = object : BleSession.BleSessionCallback {
        override fun onStop(session: BleSession, failureCode: Int) {
            log("Session ${session.TAG} stopped, failureCode=$failureCode, failureCodes=${session.failureCodes}")
            // Compared by identity, so a session that stops while it is not the running one does
            // not clear the session that is running.
            if (session === currentSession) {
                setNullCurrentSession()
            }
            // Reported for every stopped session, whether or not it was current.
            communicationResultCallback.onCommunicatorResult(session.communicateMode, serial, failureCode, session.requiredPermissionCodes, session.extraInfoReturned)
            // Runs after every stop, so the queue keeps moving even when the stopped session was
            // not current.
            startSessionInQueueProcess()
        }

        override fun onAskForCurrentSecretKey(serial: String) = communicationResultCallback.onAskForCurrentSecretKey(serial)

        override fun onAskForRandomKey(serial: String) = communicationResultCallback.onAskForRandomKey(serial)

        // The interface passes no session here, so the mode is read from currentSession, not from
        // the asking session.
        override fun onAskForSecretKey(bundle: Bundle) = communicationResultCallback.onAskForSecretKey(serial, currentSession.communicateMode, bundle)

        override fun broadcastExchangeSecretKeySuccess(serial: String, secretKey: String) = communicationResultCallback.onExchangeSecretKeySuccess(serial, secretKey)

        // The session supplies the mode; this communicator adds its own serial.
        override fun onAskForLinkServer(communicateMode: CommunicateMode, bundle: Bundle) = communicationResultCallback.onAskForLinkServer(serial, communicateMode, bundle)

        override fun onAskForStopWorkout(serial: String) = communicationResultCallback.onAskForStopWorkout(serial)

        override fun onAuthorizeDeviceSuccess(serial: String) = communicationResultCallback.onAuthorizeDeviceSuccess(serial)

        override fun onNeedStartTimer(serial: String) = communicationResultCallback.onNeedStartTimer(serial)

        override fun onRequestLatestFirmware(bundle: Bundle) = communicationResultCallback.onRequestLatestFirmware(serial, bundle)

        override fun onFirmwareLatest() = communicationResultCallback.onFirmwareLatest(serial)

        override fun onUpdateFirmwareSuccess() = communicationResultCallback.onUpdateFirmwareResult(serial, true)

        override fun onUpdateFirmwareFailed() = communicationResultCallback.onUpdateFirmwareResult(serial, false)

        override fun onRequestLatestWatchParams(serial: String, bundle: Bundle) = communicationResultCallback.onRequestLatestWatchParams(serial, bundle)

        override fun onReceivedSyncData(serial: String, bundle: Bundle) = communicationResultCallback.onReceivedSyncData(serial, bundle)
    }

    /**
     * Queues the session behind the others of its priority, dropping queued sessions it does not
     * accept next to it, and starts it when nothing runs.
     */
    @Synchronized
    fun queueSessionAndStart(session: BleSession): Boolean {
        // Each queued session survives only if the new session accepts it. Filtering runs before
        // the add, so the new session is never tested against itself, and currentSession is never
        // dropped because it is not in either queue. With the default accept, which returns true,
        // nothing is removed.
        highSessionQueue.removeAll { !session.accept(it) }
        lowSessionQueue.removeAll { !session.accept(it) }
        when (session.sessionType) {
            // These five types go to the high queue; every other type goes to the low queue,
            // including BACK_GROUND, which is BleSession's default.
            SessionType.URGENT, SessionType.UI, SessionType.CONNECT, SessionType.CONNECT_WITHOUT_TIMEOUT, SessionType.SPECIAL -> highSessionQueue.add(session)
            else -> lowSessionQueue.add(session)
        }
        log("Queue session $session, current session=$currentSession")
        startSessionInQueueProcess()
        // Returns true in every case; the real outcome arrives later through onCommunicatorResult.
        return true
    }

    fun log(message: String) {
        // Writes only to the local logger, prefixed with the serial, unlike BleSession.log, which
        // also writes to the remote logger.
        FLogger.getLocal().d(TAG, "[$serial] $message")
    }

    /**
     * Drops every queued session and stops the running one.
     */
    open fun cleanUp() {
        // The queues are emptied before the stop. The stop's callback calls
        // startSessionInQueueProcess, and with empty queues it finds nothing to start.
        highSessionQueue.clear()
        lowSessionQueue.clear()
        // Skips the IDLE placeholder, which has no work to stop.
        if (!BleSession.isNull(currentSession)) {
            // stop is posted to the main looper, so currentSession is still set when cleanUp
            // returns; it is cleared later in onStop.
            currentSession.stop(FailureCodeCleanUp)
        }
    }

    /**
     * Reflects only the running session, never a queued one.
     */
    fun getCommunicateMode(): CommunicateMode = currentSession.communicateMode

    abstract fun getBleAdapter(): BleAdapterImpl
    /**
     * Called from onStop only when the stopping session is the current one.
     */
    abstract fun setNullCurrentSession()
    /**
     * Called after every queueSessionAndStart and after every stop, so implementations must cope
     * both with a session already running and with two empty queues.
     */
    abstract fun startSessionInQueueProcess()
    abstract fun clearQuickCommandQueue()
    abstract fun isDeviceReady(): Boolean
    abstract fun getSyncData(): List<FitnessData>
    abstract fun sendCustomCommand(command: CustomRequest)
    abstract fun enableHeartRateNotification(): Boolean
    abstract fun disableHeartRateNotification(): Boolean
    abstract fun confirmStopWorkout(serial: String, status: Boolean)
    abstract fun onSetWatchParamResponse(serial: String, success: Boolean, watchParam: WatchParamsFileMapping?)
    abstract fun onReceiveServerSecretKey(data: ByteArray?, order: Int): Boolean
    abstract fun onPing(): Boolean
    abstract fun onReceiveServerRandomKey(data: ByteArray?, order: Int): Boolean
    abstract fun onReceiveCurrentSecretKey(data: ByteArray?): Boolean
    abstract fun setSecretKey(secretKeyBytes: ByteArray?)
    abstract fun startConnectionDeviceSession(isAuthRequired: Boolean): Boolean
    abstract fun startPairingSession(newDevice: UserProfile): Boolean
    abstract fun startSwitchDeviceSession(newDevice: UserProfile): Boolean
    abstract fun startSyncingSession(newDevice: UserProfile): Boolean
    abstract fun startOtaSession(deviceFile: FirmwareData, userProfile: UserProfile): Boolean
    abstract fun startUnlinkSession(): Boolean
    abstract fun startCalibrationSession(): Boolean
    abstract fun startPlayAnimationSession(): Boolean
    abstract fun startGetRssiSession(): Boolean
    abstract fun startGetBatteryLevelSession(): Boolean
    abstract fun startReadRealTimeStepSession(): Boolean
    abstract fun startUpdateCurrentTime(): Boolean
    abstract fun startGetVibrationStrengthSession(): Boolean
    abstract fun startSetVibrationStrengthSession(vibrationStrengthLevelObj: VibrationStrengthObj): Boolean
    abstract fun startSetStepGoal(stepGoal: Int): Boolean
    abstract fun startSetMultipleAlarmsSession(multipleAlarmList: List<AlarmSetting>): Boolean
    abstract fun startSetAutoMultiAlarms(listAlarm: List<AlarmSetting>): Boolean
    abstract fun startSetFrontLightEnable(enable: Boolean): Boolean
    abstract fun startSetHeartRateMode(heartRateMode: HeartRateMode): Boolean
    abstract fun startReadCurrentWorkoutSession(): Boolean
    abstract fun startStopCurrentWorkoutSession(): Boolean
    abstract fun startSetSecondTimezoneSession(secondTimezoneId: String): Boolean
    abstract fun startSetAutoSecondTimezone(timeZoneId: String): Boolean
    abstract fun startSetLinkMappingSession(mappings: List<BLEMapping>): Boolean
    abstract fun startSetAutoMapping(mappings: List<BLEMapping>): Boolean
    abstract fun startCleanLinkMappingSession(mappings: List<BLEMapping>): Boolean
    abstract fun startSetNotificationFilterSettings(notificationFilterSettings: AppNotificationFilterSettings): Boolean
    abstract fun startSetAutoNotificationFilterSettings(notificationFilterSettings: AppNotificationFilterSettings): Boolean
    abstract fun startSetWatchApps(watchAppMappingSettings: WatchAppMappingSettings): Boolean
    abstract fun startSetAutoWatchApps(watchAppMappingSettings: WatchAppMappingSettings): Boolean
    abstract fun startSetComplicationApps(complicationAppMappingSettings: ComplicationAppMappingSettings): Boolean
    abstract fun startSetAutoComplicationApps(complicationAppMappingSettings: ComplicationAppMappingSettings): Boolean
    abstract fun startSetBackgroundImageConfig(backgroundConfig: BackgroundConfig): Boolean
    abstract fun startSetAutoBackgroundImageConfig(backgroundConfig: BackgroundConfig): Boolean
    abstract fun startSetPresetApps(watchAppMappingSettings: WatchAppMappingSettings?, complicationAppMappingSettings: ComplicationAppMappingSettings?, backgroundConfig: BackgroundConfig?): Boolean
    abstract fun startSetLocalizationData(localizationData: LocalizationData): Boolean
    abstract fun startSetImplicitDeviceConfig(userProfile: UserProfile): Boolean
    abstract fun startSetImplicitDisplayUnitSettings(userDisplayUnit: UserDisplayUnit): Boolean
    abstract fun startSetAutoBiometricData(userBiometricData: UserBiometricData): Boolean
    abstract fun startSetInactiveNudgeConfigSession(inactiveNudgeData: InactiveNudgeData): Boolean
    /**
     * Unlike most start methods, this one and the music response below return nothing.
     */
    abstract fun startSendDeviceAppResponse(deviceAppResponse: DeviceAppResponse, forceUpdate: Boolean)
    abstract fun startSendMusicAppResponse(baseRequest: MusicResponse)
    abstract fun startSendNotification(newNotification: NotificationBaseObj): Boolean

    /**
     * Hand calibration goes to the running calibration session; false when none runs.
     */
    fun moveHand(handCalibrationObj: HandCalibrationObj): Boolean =
        (currentSession as? ICalibrationSession)?.handleMoveHandRequest(handCalibrationObj) ?: false

    /**
     * Like moveHand, these three return false unless the current session implements
     * ICalibrationSession.
     */
    fun resetHandsPosition(): Boolean = (currentSession as? ICalibrationSession)?.handleResetHandsPosition() ?: false

    fun applyHandsPosition(): Boolean = (currentSession as? ICalibrationSession)?.handleApplyHandsPosition() ?: false

    fun releaseHandControl(): Boolean = (currentSession as? ICalibrationSession)?.handleReleaseHandControl() ?: false

    companion object {
        /**
         * The failure code a session stopped by cleanUp reports.
         */
        const val FailureCodeCleanUp = 1803
    }
}
