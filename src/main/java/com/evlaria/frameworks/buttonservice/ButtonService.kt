/*
 * Keeps one BleCommunicator per watch serial and exposes them to clients through the
 * IButtonConnectivity stub that onBind returns. A communicator is created on first use from the
 * MAC address recorded for its serial. Command methods go through execute, which turns the
 * communicator's boolean answer into a queue time stamp or -1. Query methods read only existing
 * communicators and fall back to disconnected or idle values. Session outcomes come back through
 * the CommunicationResultCallback overrides, which broadcast and broadcastResult turn into
 * broadcasts limited to this package. Scanning runs apart from that through a replaceable
 * ScanService, and onDestroy stops the scan and cleans up each communicator in the map.
 */
package com.evlaria.frameworks.buttonservice

import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evlaria.frameworks.buttonservice.ble.ScanService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator
import com.evlaria.frameworks.buttonservice.communite.ble.IPairDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.ISwitchDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.device.DeviceCommunicator
import com.evlaria.frameworks.buttonservice.enums.ConnectionStateChange
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.OtaEvent
import com.evlaria.frameworks.buttonservice.model.ShineDevice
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
import com.evlaria.frameworks.buttonservice.model.pairing.PairingAuthorizeResponse
import com.evlaria.frameworks.buttonservice.model.pairing.PairingLinkServerResponse
import com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse
import com.evlaria.frameworks.buttonservice.model.pairing.PairingUpdateFWResponse
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.DeviceUtils
import com.solrerio.blesdk.adapter.ScanError
import com.solrerio.blesdk.device.Device
import java.util.concurrent.ConcurrentHashMap

/**
 * The bound service between the app and the watches: one DeviceCommunicator per serial runs the
 * sessions; their results go back to the app as broadcasts ("<package><action>") carrying the
 * phase, the result and the serial.
 */
class ButtonService : Service(), BleCommunicator.CommunicationResultCallback {

    /**
     * Communicators keyed by serial. Binder calls from other processes arrive on binder pool
     * threads, so this map and macAddresses can be read and written from several threads at once.
     * Entries leave only through removeActiveSerial and onDestroy.
     */
    private val communicators = ConcurrentHashMap<String, BleCommunicator>()
    /**
     * MAC address per serial, written by setActiveSerial and pairDevice. It is read only when
     * communicator builds a new DeviceCommunicator, so a changed address reaches a serial whose
     * communicator already exists only after removeActiveSerial has dropped that communicator.
     */
    private val macAddresses = ConcurrentHashMap<String, String>()

    /**
     * Returns the stored communicator for the serial, or creates and stores one. Unlike the plain
     * lookups in the binder, this creates an entry for any serial passed, even one that was never
     * set active.
     */
    private fun communicator(serial: String): BleCommunicator {
        return communicators.getOrPut(serial) {
            // The MAC is taken from macAddresses at this moment, or an empty string when none is
            // recorded. This service is passed as the result callback, so session outcomes come
            // back through the on... overrides further down.
            DeviceCommunicator(applicationContext, serial, macAddresses[serial] ?: "", this)
        }
    }

    /**
     * Runs a command on the serial's communicator; the time stamp tells the caller it was queued.
     */
    private inline fun execute(serial: String, command: (BleCommunicator) -> Boolean): Long {
        // Because execute is inline, the lambda runs in this frame. communicator(serial) has
        // already created the communicator by the time the command runs. A true answer returns
        // System.currentTimeMillis(), and a false answer returns -1.
        return try {
            if (command(communicator(serial))) System.currentTimeMillis() else TIME_STAMP_FOR_NON_EXECUTABLE_METHOD
        } catch (e: Exception) {
            // Any exception from building the communicator or from the command is logged and
            // answered with -1, so it does not cross the binder. An out-of-range enum index in
            // deviceSetHeartRateMode is one such exception.
            FLogger.local.e(TAG, "execute on $serial failed, e=$e")
            TIME_STAMP_FOR_NON_EXECUTABLE_METHOD
        }
    }

    /**
     * The single binder that onBind gives to every client. For callers in other processes its
     * methods run on binder threads; for a caller in this process they run on the caller's own
     * thread.
     */
    private val binder = object : IButtonConnectivity.Stub() {
        // These four queries read only existing communicators. For an unknown serial they give
        // BluetoothGatt.STATE_DISCONNECTED, a HID state of 0, false for isSyncing and the IDLE
        // ordinal, and none of them creates an entry.
        override fun getGattState(serial: String): Int = communicators[serial]?.bleAdapter?.getGattState() ?: BluetoothGatt.STATE_DISCONNECTED
        override fun getHIDState(serial: String): Int = communicators[serial]?.bleAdapter?.hidState ?: 0
        override fun isSyncing(serial: String): Boolean = communicators[serial]?.getCommunicateMode() == CommunicateMode.SYNC
        // The mode crosses the binder as an enum ordinal, so the client must decode it with the
        // same CommunicateMode declaration order.
        override fun getCommunicatorModeBySerial(serial: String): Int = (communicators[serial]?.getCommunicateMode() ?: CommunicateMode.IDLE).ordinal
        // Removes the communicator from the map first and cleans it up, then forgets the MAC. The
        // next command for this serial builds a fresh communicator with whatever MAC is recorded
        // by then.
        override fun removeActiveSerial(serial: String) {
            communicators.remove(serial)?.cleanUp()
            macAddresses.remove(serial)
        }
        // The MAC is stored before communicator(serial) runs, so a communicator created here is
        // built with it. The address is also handed to DeviceUtils.saveMacAddress.
        override fun setActiveSerial(serial: String, macAddress: String) {
            macAddresses[serial] = macAddress
            DeviceUtils.getInstance(applicationContext).saveMacAddress(applicationContext, serial, macAddress)
            communicator(serial)
        }
        // Each command below returns execute's time stamp or -1. Whatever the started session
        // produces arrives later through the callback overrides, not through this return value.
        override fun deviceGetRssi(serial: String) = execute(serial) { it.startGetRssiSession() }
        override fun deviceGetBatteryLevel(serial: String) = execute(serial) { it.startGetBatteryLevelSession() }
        override fun deviceReadRealTimeStep(serial: String) = execute(serial) { it.startReadRealTimeStepSession() }
        override fun deviceUpdateCurrentTime(serial: String) = execute(serial) { it.startUpdateCurrentTime() }
        override fun devicePlayAnimation(serial: String) = execute(serial) { it.startPlayAnimationSession() }
        override fun deviceUnlink(serial: String) = execute(serial) { it.startUnlinkSession() }
        // Calibration maps onto hand control: cancelling calls releaseHandControl, resetting calls
        // resetHandsPosition and completing calls applyHandsPosition.
        override fun deviceCancelCalibration(serial: String) = execute(serial) { it.releaseHandControl() }
        override fun deviceStartCalibration(serial: String) = execute(serial) { it.startCalibrationSession() }
        override fun deviceMovingHand(serial: String, handCalibrationObj: HandCalibrationObj) = execute(serial) { it.moveHand(handCalibrationObj) }
        override fun deviceResetHandsToZeroDegree(serial: String) = execute(serial) { it.resetHandsPosition() }
        override fun deviceCompleteCalibration(serial: String) = execute(serial) { it.applyHandsPosition() }
        override fun deviceGetVibrationStrength(serial: String) = execute(serial) { it.startGetVibrationStrengthSession() }
        override fun deviceSetVibrationStrength(serial: String, vibrationStrengthObj: VibrationStrengthObj) = execute(serial) { it.startSetVibrationStrengthSession(vibrationStrengthObj) }
        // heartRateMode is used as an index into HeartRateMode.values(). An index outside that
        // array throws inside the lambda, and execute turns the exception into -1.
        override fun deviceSetHeartRateMode(serial: String, heartRateMode: Int) = execute(serial) { it.startSetHeartRateMode(HeartRateMode.values()[heartRateMode]) }
        override fun deviceSetFrontLightEnable(serial: String, enable: Boolean) = execute(serial) { it.startSetFrontLightEnable(enable) }
        override fun deviceSetStepGoal(serial: String, stepGoal: Int) = execute(serial) { it.startSetStepGoal(stepGoal) }
        override fun deviceStartSync(serial: String, userProfile: UserProfile) = execute(serial) { it.startSyncingSession(userProfile) }
        // Like setActiveSerial, this records and saves the MAC before execute, so a communicator
        // created by this call uses the new address.
        override fun pairDevice(serial: String, macAddress: String, userProfile: UserProfile): Long {
            macAddresses[serial] = macAddress
            DeviceUtils.getInstance(applicationContext).saveMacAddress(applicationContext, serial, macAddress)
            return execute(serial) { it.startPairingSession(userProfile) }
        }
        override fun switchActiveDevice(serial: String, userProfile: UserProfile) = execute(serial) { it.startSwitchDeviceSession(userProfile) }
        override fun deviceOta(serial: String, firmwareData: FirmwareData, userProfile: UserProfile) = execute(serial) { it.startOtaSession(firmwareData, userProfile) }
        override fun deviceSetMultipleAlarms(serial: String, alarms: List<AlarmSetting>) = execute(serial) { it.startSetMultipleAlarmsSession(alarms) }
        override fun deviceSetAutoListAlarm(serial: String, alarms: List<AlarmSetting>) = execute(serial) { it.startSetAutoMultiAlarms(alarms) }
        override fun deviceSetSecondTimezone(serial: String, timezoneId: String) = execute(serial) { it.startSetSecondTimezoneSession(timezoneId) }
        override fun deviceSetAutoSecondTimezone(serial: String, timezoneId: String) = execute(serial) { it.startSetAutoSecondTimezone(timezoneId) }
        override fun deviceSetInactiveNudgeConfig(serial: String, inactiveNudgeData: InactiveNudgeData) = execute(serial) { it.startSetInactiveNudgeConfigSession(inactiveNudgeData) }
        override fun deviceSetImplicitDisplayUnitSettings(serial: String, userDisplayUnit: UserDisplayUnit) = execute(serial) { it.startSetImplicitDisplayUnitSettings(userDisplayUnit) }
        override fun deviceSetImplicitDeviceConfig(serial: String, userProfile: UserProfile) = execute(serial) { it.startSetImplicitDeviceConfig(userProfile) }
        override fun deviceSetAutoBiometricData(serial: String, userBiometricData: UserBiometricData) = execute(serial) { it.startSetAutoBiometricData(userBiometricData) }
        override fun deviceReadCurrentWorkoutSession(serial: String) = execute(serial) { it.startReadCurrentWorkoutSession() }
        override fun deviceStopCurrentWorkoutSession(serial: String) = execute(serial) { it.startStopCurrentWorkoutSession() }
        // From here through sendPing, each call acts only on an existing communicator and does
        // nothing for an unknown serial. The exception is setSecretKey, which creates the
        // communicator.
        override fun confirmStopWorkout(serial: String, stopWorkout: Boolean) {
            communicators[serial]?.confirmStopWorkout(serial, stopWorkout)
        }
        // The link-server answer goes to the current session if it is a pairing or switch session.
        // With any other session, or none, the answer is only logged.
        override fun sendLinkServerResult(serial: String, isSuccess: Boolean, failureCode: Int) {
            val session = communicators[serial]?.currentSession
            when (session) {
                is IPairDeviceSession -> session.onLinkServerSuccess(isSuccess, failureCode)
                is ISwitchDeviceSession -> session.onLinkServerSuccess(isSuccess, failureCode)
                else -> FLogger.local.d(TAG, "sendLinkServerResult, no session waits for it, session=$session")
            }
        }
        // The firmware is passed on only while the current session is a pairing session; otherwise
        // the call has no effect.
        override fun updateFirmwareForPairing(serial: String, firmwareData: FirmwareData) {
            (communicators[serial]?.currentSession as? IPairDeviceSession)?.updateFirmware(firmwareData)
        }
        override fun sendRandomKey(serial: String, randomKey: ByteArray?, failureCode: Int) {
            communicators[serial]?.onReceiveServerRandomKey(randomKey, failureCode)
        }
        override fun sendServerSecretKey(serial: String, secretKey: ByteArray?, failureCode: Int) {
            communicators[serial]?.onReceiveServerSecretKey(secretKey, failureCode)
        }
        override fun sendCurrentSecretKey(serial: String, secretKey: ByteArray?) {
            communicators[serial]?.onReceiveCurrentSecretKey(secretKey)
        }
        // Goes through communicator(serial), so a key can be set before any command has created
        // the communicator for that serial.
        override fun setSecretKey(serial: String, secretKey: ByteArray?) {
            communicator(serial).setSecretKey(secretKey)
        }
        override fun sendPing(serial: String) {
            communicators[serial]?.onPing()
        }
        // The time stamp from execute is discarded, so the caller does not learn whether the
        // reconnect session started.
        override fun deviceForceReconnect(serial: String, isAuthRequired: Boolean) {
            execute(serial) { it.startConnectionDeviceSession(isAuthRequired) }
        }
        override fun interruptCurrentSession(serial: String) {
            // The communicator is cleaned up but stays in the map, so later calls for this serial
            // reuse the same object.
            communicators[serial]?.cleanUp()
        }
        override fun deviceSetNotificationFilterSettings(serial: String, settings: AppNotificationFilterSettings) = execute(serial) { it.startSetNotificationFilterSettings(settings) }
        override fun deviceSetAutoNotificationFilterSettings(serial: String, settings: AppNotificationFilterSettings) = execute(serial) { it.startSetAutoNotificationFilterSettings(settings) }
        override fun deviceSendNotification(serial: String, notification: NotificationBaseObj) {
            execute(serial) { it.startSendNotification(notification) }
        }
        override fun deviceSendDeviceAppResponse(serial: String, response: DeviceAppResponse, forceUpdate: Boolean) {
            // Appending true makes execute report success whenever the call returns without
            // throwing. The void binder method then discards even that time stamp.
            execute(serial) { it.startSendDeviceAppResponse(response, forceUpdate); true }
        }
        override fun deviceSendMusicResponse(serial: String, response: MusicResponse) {
            execute(serial) { it.startSendMusicAppResponse(response); true }
        }
        override fun deviceSetWatchApps(serial: String, settings: WatchAppMappingSettings) = execute(serial) { it.startSetWatchApps(settings) }
        override fun deviceSetComplicationApps(serial: String, settings: ComplicationAppMappingSettings) = execute(serial) { it.startSetComplicationApps(settings) }
        override fun deviceSetBackgroundImageConfig(serial: String, config: BackgroundConfig) = execute(serial) { it.startSetBackgroundImageConfig(config) }
        override fun deviceSetPresetApps(serial: String, apps: WatchAppMappingSettings?, complications: ComplicationAppMappingSettings?, background: BackgroundConfig?) =
            execute(serial) { it.startSetPresetApps(apps, complications, background) }
        // The untyped list from the binder keeps only its BLEMapping elements; any other elements
        // are dropped before the session starts.
        override fun deviceSetMapping(serial: String, mappings: List<*>) = execute(serial) { it.startSetLinkMappingSession(mappings.filterIsInstance<BLEMapping>()) }
        override fun onGetWatchParamResponse(serial: String, isSuccess: Boolean, watchParams: WatchParamsFileMapping?) {
            communicators[serial]?.onSetWatchParamResponse(serial, isSuccess, watchParams)
        }
        // As with the response senders, true is appended, so the time stamp only means that
        // sendCustomCommand returned without throwing.
        override fun deviceSendCustomRequest(serial: String, request: CustomRequest) = execute(serial) { it.sendCustomCommand(request); true }
        override fun sendPairingResponse(serial: String, response: PairingResponse) {
            // Routes each pairing response subtype. Link-server results and firmware go through
            // the two methods above, authorization passes its time-out to a current pairing
            // session, and anything else is logged.
            when (response) {
                is PairingLinkServerResponse -> sendLinkServerResult(serial, response.isSuccess, response.failureCode)
                is PairingUpdateFWResponse -> updateFirmwareForPairing(serial, response.firmwareData)
                is PairingAuthorizeResponse -> (communicators[serial]?.currentSession as? IPairDeviceSession)?.onAuthorizeDevice(response.timeOutDuration)
                else -> FLogger.local.d(TAG, "sendPairingResponse, unknown response=$response")
            }
        }
        /**
         * Drops the watch's connection `repeat` times: the first time after `delay` seconds, for
         * `duration` seconds each time, `delayEachTime` seconds apart; each drop ends by connecting
         * again.
         */
        override fun deviceSimulateDisconnection(serial: String, delay: Int, duration: Int, repeat: Int, delayEachTime: Int): Long {
            // Unlike execute, this needs an existing communicator and returns -1 without creating
            // one.
            val communicator = communicators[serial] ?: return TIME_STAMP_FOR_NON_EXECUTABLE_METHOD
            var start = delay * 1000L
            // A repeat of zero or less posts nothing, but a time stamp is still returned.
            kotlin.repeat(repeat) {
                // Both actions run later on the main looper, not on the binder thread that made
                // this call. They capture this communicator object, so they still act on it if the
                // serial is removed in the meantime.
                handler.postDelayed({ communicator.bleAdapter.closeConnection(FLogger.Session.OTHER, false) }, start)
                handler.postDelayed({ communicator.startConnectionDeviceSession(false) }, start + duration * 1000L)
                // Example with delay 5, duration 10, repeat 2 and delayEachTime 3: a drop is
                // posted at 5000 ms and a reconnect at 15000 ms, then start moves to 5000 + 13000
                // = 18000, giving a drop at 18000 ms and a reconnect at 28000 ms.
                start += (duration + delayEachTime) * 1000L
            }
            return System.currentTimeMillis()
        }
        override fun updateActiveDeviceInfoLog(activeDeviceInfo: ActiveDeviceInfo) {
            // Passes the info straight to FLogger; no serial or communicator is involved.
            FLogger.updateActiveDeviceInfo(activeDeviceInfo)
        }
        /**
         * What the service knows of the watch (firmware, model, battery...), once it holds the
         * watch's SDK device; null before.
         */
        override fun deviceSetLocalizationData(serial: String, localizationData: LocalizationData) = execute(serial) { it.startSetLocalizationData(localizationData) }
        // Returns null for an unknown serial or while the adapter's deviceObj is null. Otherwise
        // it returns a profile that EvlariaDeviceProfile.cloneFrom builds from the adapter.
        override fun getDeviceProfile(serial: String): EvlariaDeviceProfile? =
            communicators[serial]?.bleAdapter?.takeIf { it.deviceObj != null }?.let { EvlariaDeviceProfile.cloneFrom(it) }
        /**
         * Each watch found reaches the app as a local "SCAN_DEVICE_FOUND" broadcast carrying the
         * ShineDevice extra "device"; a new start replaces a running scan.
         */
        override fun deviceStartScan() {
            // The previous scan is stopped before the field is overwritten, so no reference to a
            // running scan is lost. The new scan stops itself after SCAN_AUTO_STOP_MS.
            scanService?.stopScan()
            scanService = ScanService(applicationContext, scanCallback, SCAN_AUTO_STOP_MS).also { it.startScanWithAutoStopTimer() }
        }
        override fun deviceStopScan() {
            // Clearing the field after stopping makes a later stop, or the stop in onDestroy, a
            // no-op for this scan.
            scanService?.stopScan()
            scanService = null
        }
    }

    /**
     * Main-looper handler used only by deviceSimulateDisconnection. It is declared after the
     * binder, but the binder's methods read it only when they are called, after construction has
     * finished.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until deviceStartScan runs and again after deviceStopScan.
     */
    private var scanService: ScanService? = null

    private val scanCallback = object : ScanService.Callback {
        override fun onDeviceFound(device: Device, rssi: Int) {
            // Each found device becomes a ShineDevice holding its serial, name, MAC and the RSSI
            // of this sighting. It is delivered only inside this process, through
            // LocalBroadcastManager.
            val info = device.deviceInformation
            val intent = Intent("SCAN_DEVICE_FOUND")
            intent.putExtra("device", ShineDevice(info.serialNumber, info.name, info.macAddress, rssi))
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }

        override fun onScanFail(scanError: ScanError) {
            // A scan failure is only logged; no broadcast reports it.
            FLogger.local.e(TAG, "scan failed, error=$scanError")
        }
    }

    /**
     * Every bind returns the same binder object.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // The scan is stopped and each communicator is cleaned up before the map is emptied, so no
        // communicator leaves the map without cleanUp.
        scanService?.stopScan()
        communicators.values.forEach { it.cleanUp() }
        communicators.clear()
        super.onDestroy()
    }

    /**
     * The action is the app's package name followed by one of the ACTION_ suffixes. setPackage
     * runs after fill and limits delivery to receivers in this package.
     */
    private fun broadcast(action: String, fill: Intent.() -> Unit) {
        val intent = Intent(packageName + action)
        intent.fill()
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * Extras are written in the order phase, result, serial, then extra. Intent.putExtras
     * overwrites keys already present, so an extra bundle holding serial_number would replace the
     * serial set here.
     */
    private fun broadcastResult(communicateMode: CommunicateMode, serial: String, result: ServiceActionResult, extra: Bundle?) {
        broadcast(ACTION_SERVICE_BLE_RESPONSE) {
            putExtra(SERVICE_BLE_PHASE, communicateMode.ordinal)
            putExtra(SERVICE_ACTION_RESULT, result.ordinal)
            putExtra("serial_number", serial)
            if (extra != null) {
                putExtras(extra)
            }
        }
    }

    /**
     * resultCode 0 becomes SUCCEEDED and any other code FAILED, while the raw code still travels
     * under LAST_DEVICE_ERROR_STATE. For example, code 3 is broadcast as FAILED together with 3.
     * extraInfo is merged last, so its keys win on a clash.
     */
    override fun onCommunicatorResult(communicateMode: CommunicateMode, serial: String, resultCode: Int, requiredPermissionCodes: ArrayList<Int>, extraInfo: Bundle) {
        broadcast(ACTION_SERVICE_BLE_RESPONSE) {
            putExtra(SERVICE_BLE_PHASE, communicateMode.ordinal)
            putExtra(SERVICE_ACTION_RESULT, (if (resultCode == 0) ServiceActionResult.SUCCEEDED else ServiceActionResult.FAILED).ordinal)
            putExtra("serial_number", serial)
            putExtra(LAST_DEVICE_ERROR_STATE, resultCode)
            putIntegerArrayListExtra(LIST_PERMISSION_CODES, requiredPermissionCodes)
            putExtras(extraInfo)
        }
    }

    /**
     * Only BluetoothGatt.STATE_CONNECTED maps to GATT_ON. Every other state, including connecting
     * and disconnecting, is sent as GATT_OFF.
     */
    override fun onGattConnectionStateChanged(serial: String, state: Int) {
        broadcast(ACTION_CONNECTION_STATE_CHANGE) {
            putExtra("serial_number", serial)
            putExtra(CONNECTION_STATE, (if (state == BluetoothGatt.STATE_CONNECTED) ConnectionStateChange.GATT_ON else ConnectionStateChange.GATT_OFF).ordinal)
        }
    }

    /**
     * The bundle is merged after the event id and serial, so its keys overwrite those two on a
     * clash.
     */
    override fun onDeviceAppsRequest(deviceEventId: Int, bundle: Bundle, serial: String) {
        broadcast(ACTION_DEVICE_APP_REQUEST) {
            putExtra(DEVICE_EVENT_ID, deviceEventId)
            putExtra("serial_number", serial)
            putExtras(bundle)
        }
    }

    /**
     * OTA progress travels only inside the OtaEvent extra, which carries the serial and the
     * progress. Unlike the other broadcasts, no serial_number extra is set.
     */
    override fun onOtaProgressUpdated(serial: String, progress: Float) {
        broadcast(ACTION_OTA_PROGRESS) {
            putExtra("ota_process", OtaEvent(serial, progress))
        }
    }

    /**
     * The request and key-exchange callbacks below become ServiceActionResult codes on the
     * ble_response action. The key-exchange ones are reported under the EXCHANGE_SECRET_KEY phase.
     */
    override fun onAskForLinkServer(serial: String, communicateMode: CommunicateMode, bundle: Bundle) =
        broadcastResult(communicateMode, serial, ServiceActionResult.ASK_FOR_LINK_SERVER, bundle)

    override fun onAskForSecretKey(serial: String, communicateMode: CommunicateMode, bundle: Bundle) =
        broadcastResult(CommunicateMode.EXCHANGE_SECRET_KEY, serial, ServiceActionResult.ASK_FOR_SERVER_SECRET_KEY, bundle)

    override fun onAskForRandomKey(serial: String) =
        broadcastResult(CommunicateMode.EXCHANGE_SECRET_KEY, serial, ServiceActionResult.ASK_FOR_RANDOM_KEY, null)

    override fun onAskForCurrentSecretKey(serial: String) =
        broadcastResult(CommunicateMode.EXCHANGE_SECRET_KEY, serial, ServiceActionResult.ASK_FOR_CURRENT_SECRET_KEY, null)

    /**
     * The key string is placed in the broadcast extras under deviceSecretKey.
     */
    override fun onExchangeSecretKeySuccess(serial: String, secretKey: String) =
        broadcastResult(CommunicateMode.EXCHANGE_SECRET_KEY, serial, ServiceActionResult.SUCCEEDED, Bundle().apply { putString("deviceSecretKey", secretKey) })

    /**
     * These callbacks report under the serial's current mode as read by currentMode, so the phase
     * is whatever the communicator is doing when the callback runs.
     */
    override fun onAskForStopWorkout(serial: String) =
        broadcastResult(currentMode(serial), serial, ServiceActionResult.ASK_FOR_STOP_WORKOUT, null)

    override fun onAuthorizeDeviceSuccess(serial: String) =
        broadcastResult(currentMode(serial), serial, ServiceActionResult.AUTHORIZE_DEVICE_SUCCESS, null)

    override fun onNeedStartTimer(serial: String) =
        broadcastResult(currentMode(serial), serial, ServiceActionResult.START_TIMER, null)

    override fun onRequestLatestFirmware(serial: String, bundle: Bundle) =
        broadcastResult(currentMode(serial), serial, ServiceActionResult.GET_LATEST_FW, bundle)

    override fun onFirmwareLatest(serial: String) =
        broadcastResult(currentMode(serial), serial, ServiceActionResult.LATEST_FW, null)

    override fun onUpdateFirmwareResult(serial: String, success: Boolean) =
        broadcastResult(currentMode(serial), serial, if (success) ServiceActionResult.UPDATE_FW_SUCCESS else ServiceActionResult.UPDATE_FW_FAILED, null)

    /**
     * Watch-parameter requests and sync data use the fixed phases SET_WATCH_PARAMS and SYNC rather
     * than the current mode.
     */
    override fun onRequestLatestWatchParams(serial: String, bundle: Bundle) =
        broadcastResult(CommunicateMode.SET_WATCH_PARAMS, serial, ServiceActionResult.ASK_FOR_WATCH_PARAMS, bundle)

    override fun onReceivedSyncData(serial: String, bundle: Bundle) =
        broadcastResult(CommunicateMode.SYNC, serial, ServiceActionResult.RECEIVED_DATA, bundle)

    /**
     * IDLE when the serial has no communicator.
     */
    private fun currentMode(serial: String): CommunicateMode = communicators[serial]?.getCommunicateMode() ?: CommunicateMode.IDLE

    companion object {
        private const val TAG = "ButtonService"
        /**
         * Returned in place of a time stamp when a command was not queued or threw. It is public,
         * so binder clients can read it.
         */
        const val TIME_STAMP_FOR_NON_EXECUTABLE_METHOD = -1L
        // A scan nobody stops ends by itself after this long.
        private const val SCAN_AUTO_STOP_MS = 60000L

        /**
         * The ACTION_ values are suffixes; broadcast puts the package name in front of them, so
         * the full action string depends on the app package.
         */
        val ACTION_SERVICE_BLE_RESPONSE = ".buttonservice.ble_response"
        val ACTION_CONNECTION_STATE_CHANGE = ".buttonservice.connection_state_change"
        val ACTION_OTA_PROGRESS = ".buttonservice.ota_progress"
        val ACTION_DEVICE_APP_REQUEST = ".buttonservice.device_app_request"
        val CONNECTION_STATE = "com.evlaria.fw.connectionstate"
        val DEVICE_EVENT_ID = "device_event_id"
        /**
         * Phase and result are sent as enum ordinals, so a receiver must decode them with the same
         * CommunicateMode and ServiceActionResult order.
         */
        val SERVICE_BLE_PHASE = "service_ble_phase"
        val SERVICE_ACTION_RESULT = "service_action_result"
        val LAST_DEVICE_ERROR_STATE = "last_device_error_state"
        val LIST_PERMISSION_CODES = "list_permission_codes"
        val SYNC_MODE = "sync_mode"
        val ORIGINAL_SYNC_MODE = "original_sync_mode"
        val LOG_ID = "log_id"
        val REALTIME_STEPS = "realtime_steps"
        val VIBRATION_STRENGTH_LEVEL = "vibration_strength_level"
        val MUSIC_ACTION_EVENT = "music_action_event"

        /**
         * The version of this service's protocol, reported with logs and support requests.
         */
        @JvmStatic
        fun getSDKVersion(): String = "5.0"
    }
}
