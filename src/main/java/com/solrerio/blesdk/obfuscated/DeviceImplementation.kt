/*
 * Drives one Bluetooth device by turning most feature calls into phases queued on a per-device
 * PhaseScheduler. Each call returns a ProgressTask or Observable that ends with the phase's
 * outcome, posted on the callback handler. Before queuing, a call runs checkFeature under a lock
 * and fails at once when the adapter is not enabled or the device is busy. Otherwise it also
 * queues a make-device-ready phase whenever the device is not yet CONNECTED. Peripheral callbacks
 * and phase hooks move the device state through applyState, which logs, broadcasts, and on connect
 * or drop resumes or flushes the queue, while a streaming phase carries async events and channel
 * data. The nested Factory keeps one instance per MAC address and persists a serial-number-to-MAC
 * map in shared preferences.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import com.solrerio.AlarmFeature
import com.solrerio.AnimationFeature
import com.solrerio.AppNotificationFeature
import com.solrerio.AsyncEventFeature
import com.solrerio.AuthenticationFeature
import com.solrerio.AuthorizationFeature
import com.solrerio.BackgroundSyncFeature
import com.solrerio.Base64Codec
import com.solrerio.BondingFeature
import com.solrerio.CacheFeature
import com.solrerio.CalibrationFeature
import com.solrerio.CalibrationPositionFeature
import com.solrerio.ChannelDataFeature
import com.solrerio.CleanUpFeature
import com.solrerio.ConfigurationFeature
import com.solrerio.ConfigurationReadFeature
import com.solrerio.ConfigureMicroAppPhase
import com.solrerio.ConnectionFeature
import com.solrerio.CustomCommand
import com.solrerio.CustomCommandFeature
import com.solrerio.DataCollectionFileBackgroundOperation
import com.solrerio.DebugLogger
import com.solrerio.DeviceDataFeature
import com.solrerio.DeviceInfoRegistry
import com.solrerio.DeviceInformationFeature
import com.solrerio.DeviceStateFeature
import com.solrerio.DisconnectFeature
import com.solrerio.FitnessDataFeature
import com.solrerio.FrontLightFeature
import com.solrerio.GetCurrentWorkoutSessionPhase
import com.solrerio.GetDataCollectionFilePhase
import com.solrerio.GetDeviceConfigsRequest
import com.solrerio.GetHardwareLogPhase
import com.solrerio.HandMovingFeature
import com.solrerio.HandReleaseFeature
import com.solrerio.HandRequestFeature
import com.solrerio.HandlerProvider
import com.solrerio.HardwareLogInBackgroundCommand
import com.solrerio.HidConnectionFeature
import com.solrerio.BroadcastManager
import com.solrerio.LocalizationFeature
import com.solrerio.SdkEventLogger
import com.solrerio.MaintainConnectionFeature
import com.solrerio.MicroAppFeature
import com.solrerio.MoveHandsCommand
import com.solrerio.MusicControlFeature
import com.solrerio.NotificationFeature
import com.solrerio.NotificationFilterFeature
import com.solrerio.Observable
import com.solrerio.OtaFeature
import com.solrerio.PairingFeature
import com.solrerio.PlaceholderCallback
import com.solrerio.PlayAnimationTask
import com.solrerio.PresetFeature
import com.solrerio.ProgressTask
import com.solrerio.Promise
import com.solrerio.ReadRssiPhase
import com.solrerio.ReleaseHandsRequest
import com.solrerio.RequestHandsCommand
import com.solrerio.ResourceManager
import com.solrerio.RssiFeature
import com.solrerio.SecretKeyExchangeFeature
import com.solrerio.SecretKeyFeature
import com.solrerio.SecretKeyStore
import com.solrerio.SecretKeyVerificationFeature
import com.solrerio.SendAppNotificationPhase
import com.solrerio.SendDeviceDataRequest
import com.solrerio.SendMusicEventPhase
import com.solrerio.SendTrackInfoPhase
import com.solrerio.SessionConfig
import com.solrerio.SetAlarmsPhase
import com.solrerio.SetCalibrationPositionRequest
import com.solrerio.SetDeviceConfigsOperation
import com.solrerio.SetFrontLightEnableCommand
import com.solrerio.SetLocalizationPhase
import com.solrerio.SetWatchParameterFilePhase
import com.solrerio.SyncFeature
import com.solrerio.SyncInBackgroundPhase
import com.solrerio.TrackInfoFeature
import com.solrerio.WatchParameterFeature
import com.solrerio.WorkoutSessionFeature
import com.solrerio.WorkoutSessionStopFeature
import com.solrerio.getSdkSharedPreferences
import com.solrerio.putLoggable
import com.solrerio.toHexString
import com.solrerio.blesdk.adapter.BluetoothLeAdapter
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.device.data.alarm.Alarm
import com.solrerio.blesdk.device.data.calibration.HandMovingConfig
import com.solrerio.blesdk.device.data.calibration.HandMovingType
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.enumerate.Channel
import com.solrerio.blesdk.device.data.music.MusicEvent
import com.solrerio.blesdk.device.data.music.TrackInfo
import com.solrerio.blesdk.device.data.notification.AppNotification
import com.solrerio.blesdk.device.data.notification.NotificationFilter
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.device.event.DeviceEvent
import com.solrerio.blesdk.log.debuglog.LogLevel
import com.solrerio.blesdk.model.devicedata.BuddyChallengeWatchAppData
import com.solrerio.blesdk.model.devicedata.ChanceOfRainComplicationData
import com.solrerio.blesdk.model.devicedata.CommuteTimeETAMicroAppData
import com.solrerio.blesdk.model.devicedata.CommuteTimeTravelMicroAppData
import com.solrerio.blesdk.model.devicedata.CommuteTimeWatchAppData
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.solrerio.blesdk.model.devicedata.IFTTTWatchAppData
import com.solrerio.blesdk.model.devicedata.MicroAppErrorData
import com.solrerio.blesdk.model.devicedata.RingMyPhoneMicroAppData
import com.solrerio.blesdk.model.devicedata.RingPhoneData
import com.solrerio.blesdk.model.devicedata.WeatherComplicationData
import com.solrerio.blesdk.model.devicedata.WeatherWatchAppData
import com.solrerio.blesdk.model.file.LocalizationFile
import com.solrerio.blesdk.model.file.WatchParameterFile
import com.solrerio.blesdk.model.microapp.MicroAppMapping
import com.solrerio.blesdk.model.preset.DevicePreset
import com.solrerio.fitness.FitnessData
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Constructed only through Factory.getDevice (the constructor is private), so each MAC address
 * maps to one cached instance and Parcel round trips resolve back to it. It implements every
 * feature interface itself; asFeature decides at run time which of them a caller may use, based on
 * the current deviceInformation.
 */
class DeviceImplementation private constructor(
    private val bluetoothDevice: BluetoothDevice,
    private val serialNumber: String
) : Device, AuthorizationFeature, AuthenticationFeature, BackgroundSyncFeature, CalibrationFeature, ChannelDataFeature,
    ConfigurationFeature, ConnectionFeature, CustomCommandFeature, DeviceDataFeature,
    DeviceInformationFeature, FrontLightFeature, HandMovingFeature, LocalizationFeature,
    MicroAppFeature, MusicControlFeature, NotificationFeature, NotificationFilterFeature, OtaFeature, PairingFeature,
    PresetFeature, RssiFeature, SecretKeyFeature, SyncFeature, TrackInfoFeature, WatchParameterFeature,
    WorkoutSessionFeature, AlarmFeature, AnimationFeature, CleanUpFeature, CacheFeature, HidConnectionFeature,
    AsyncEventFeature, BondingFeature, DeviceStateFeature, SecretKeyVerificationFeature, SecretKeyExchangeFeature,
    HandReleaseFeature, HandRequestFeature, CalibrationPositionFeature, WorkoutSessionStopFeature,
    ConfigurationReadFeature, AppNotificationFeature, MaintainConnectionFeature, DisconnectFeature,
    FitnessDataFeature, PlaceholderCallback {

    /**
     * Phases read device data through this delegate instead of holding copies, so each getter
     * returns the value current at the moment a phase asks, including deviceInformation replaced
     * by make-ready, OTA or fetch after the phase was built.
     */
    private val phaseDelegate: Phase.PhaseDelegate = object : Phase.PhaseDelegate {
        override val deviceInformation: DeviceInformation
            get() = this@DeviceImplementation.deviceInformation
        // Hands every phase the same scheduler, so all phases of this device share one queue and
        // one resource pool.
        override val phaseScheduler: PhaseScheduler
            get() = phaseQueue
        override val state: Device.State
            get() = this@DeviceImplementation.state

        // Reads registration in DeviceConnectionManager on every call, so phases see enable or
        // disable of connection maintenance immediately.
        override fun isActive(): Boolean {
            return this@DeviceImplementation.isActive
        }
    }

    /**
     * onComplete posts every task result and error here, so callers' success and error callbacks
     * run on this handler rather than on the thread that finished the phase.
     */
    private val callbackHandler: Handler = HandlerProvider.getHandler()

    /** The handler the device's callbacks are posted on. */
    val handler: Handler get() = callbackHandler

    /**
     * The single peripheral all phases, listeners and log entries of this instance use; its MAC
     * address keys the secret key store and the cached-file deletion.
     */
    private val peripheral: Peripheral = Peripheral.Factory.getPeripheral(bluetoothDevice)

    /**
     * True from the moment a make-ready phase starts until it succeeds, fails, or the connection
     * drops. While true, feature calls queue no further make-ready, makeDeviceReady refuses to
     * start another, and internalDisconnect queues no DisconnectPhase.
     */
    private var isMakingDeviceReady = false

    /**
     * Guarded by fieldLock. Cleared whenever the peripheral reports DISCONNECTED, and read at post
     * time to fill the HAS_SERVICE_CHANGED option of each error that onComplete builds.
     */
    private var maintainingHidConnection: Boolean = false

    /**
     * Starts with a fresh resource pool; onConnectionDropped swaps in another fresh pool so
     * resources held by phases of the lost connection are not carried over.
     */
    private val phaseQueue = PhaseScheduler(ResourceManager.Builder().build())
    /**
     * Receives async events from the streaming phase through asyncEventCallback and dispatches
     * them with this device as the source.
     */
    private val asyncEventHandler = DeviceEventManager()

    /**
     * Follows the peripheral's HID and connection state.
     */
    private val hidStateListener = object : Peripheral.EventListener {
        // Forwarded only when the event comes from this device's own peripheral. The peripheral
        // states are converted to Device.ConnectionState before they are broadcast.
        override fun onHidStateChanged(
            peripheral: Peripheral,
            previousHIDState: Peripheral.ConnectionState,
            newHIDState: Peripheral.ConnectionState
        ) {
            if (peripheral == getPeripheral()) {
                onHidStateChanged(
                    Device.ConnectionState.fromPeripheralState(previousHIDState),
                    Device.ConnectionState.fromPeripheralState(newHIDState)
                )
            }
        }

        // Runs in a fixed order: drop the HID-maintaining flag on disconnect, restart streaming if
        // the link is up without it, then mirror the link state into the device state.
        override fun onPeripheralStateChanged(peripheral: Peripheral, newState: Peripheral.ConnectionState) {
            if (newState == Peripheral.ConnectionState.DISCONNECTED) {
                setMaintainingHidConnection(false)
            }
            // Only true while the peripheral is CONNECTED with no STREAMING phase queued, so
            // repeated state callbacks never stack a second streaming phase.
            if (needsStreaming()) {
                connectInternal()
            }
            // While an OTA or make-device-ready phase is anywhere in the queue, those phases' own
            // hooks set the state, so a link drop in the middle of a firmware upgrade or
            // connection setup is not mirrored here.
            val isHasOTAPhase = phaseQueue.getAllPhases().any { phase ->
                phase.phaseId == RequestType.OTA || phase.phaseId == RequestType.MAKE_DEVICE_READY
            }
            if (!isHasOTAPhase) {
                // CONNECTED is deliberately absent: the device becomes CONNECTED only after
                // make-ready or OTA succeeds, not merely when the link comes up.
                when (newState) {
                    Peripheral.ConnectionState.DISCONNECTED -> applyState(Device.State.DISCONNECTED)
                    Peripheral.ConnectionState.CONNECTING -> applyState(Device.State.CONNECTING)
                    Peripheral.ConnectionState.DISCONNECTING -> applyState(Device.State.DISCONNECTING)
                    else -> {
                    }
                }
            }
        }
    }
    /**
     * Given to every streaming phase built by connectInternal; each async event goes to the event
     * manager with this instance as the device.
     */
    private val asyncEventCallback: (AsyncEvent) -> Unit = { asyncEvent ->
        asyncEventHandler.dispatchEvent(this, asyncEvent)
    }
    /**
     * The second argument is a TransferState despite its name; it is matched against each
     * Channel's type. Data whose state matches no channel is dropped, as is all data while
     * channelListener is null.
     */
    private val characteristicCallback: (ByteArray, TransferState) -> Unit = { data, characteristicId ->
        Channel.values().find { channel ->
            channel.type == characteristicId
        }?.let { channel ->
            channelListener?.onDataReceived(this, data, channel)
        }
    }

    /**
     * notifyError delivers errors to this listener directly on the caller's thread; nothing
     * happens while it is null.
     */
    private var errorListener: Device.DeviceErrorListener? = null

    /**
     * A random UUID from construction onward, replaced by refreshSessionId each time a new
     * make-ready phase is created. Request log entries for disconnect, secret key and connection
     * maintenance carry it.
     */
    var sessionId: String = UUID.randomUUID().toString()
        private set

    /**
     * lock makes each feature call's check-and-queue step atomic against the others; fieldLock
     * only guards the simple fields state, backgroundSyncEnabled and maintainingHidConnection.
     */
    private val lock = Any()
    private val fieldLock = Any()

    /**
     * Read by characteristicCallback on every channel data packet; while null, incoming channel
     * data is discarded.
     */
    private var channelListener: ChannelDataFeature.ChannelListener? = null

    /**
     * Starts from the peripheral's name and MAC address plus the given serial number, with empty
     * strings in the last two fields. Make-ready, OTA and fetch replace it whole; localization
     * copies it; updateDeviceInformation trims it on disconnect.
     */
    override var deviceInformation: DeviceInformation = DeviceInformation(
        peripheral.name,
        peripheral.macAddress,
        serialNumber,
        "",
        ""
    )
        private set

    /**
     * Set through applyState, which swaps it under fieldLock and reports the change. It starts
     * DISCONNECTED, and checkFeature reads it to refuse work during firmware upgrade.
     */
    override var state: Device.State = Device.State.DISCONNECTED

    private var eventListener: Device.DeviceListener? = null

    /**
     * Read and written only under fieldLock. disconnect turns it off and
     * enableMaintainingConnection sets it to the outcome of registration.
     */
    private var backgroundSyncEnabled = false

    /**
     * Registers the listener before anything else can run so no connection change is missed, then
     * stores the initial information in the registry under the MAC address.
     */
    init {
        peripheral.addListener(hidStateListener)
        saveDeviceInformation(deviceInformation)
    }

    fun getChannelListener() = channelListener

    /**
     * Read under fieldLock so a concurrent setBackgroundSyncEnabled is seen whole.
     */
    fun isBackgroundSyncEnabled(): Boolean = synchronized(this.fieldLock) {
        backgroundSyncEnabled
    }

    fun getEventListener() = eventListener

    /**
     * Converts the peripheral's current HID state on every call; nothing is cached.
     */
    override fun getHidState() = Device.ConnectionState.fromPeripheralState(peripheral.hidState)

    /**
     * Sets the pattern most feature calls below follow. A phase is built, and checkFeature decides
     * under lock whether it may start. On refusal, the phase is stopped and an already-failed task
     * is returned. Otherwise the task is wired to the phase's cancel, start, progress and done
     * hooks, a make-ready phase is queued if the device is not CONNECTED, and the phase is queued.
     * The timeout is handed to the phase unchanged.
     */
    override fun confirmAuthorization(timeoutInMs: Long): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "confirmAuthorization invoked: timeoutInMs=$timeoutInMs")
        // Built outside the lock; it does nothing until requestResource queues it, or until it is
        // stopped on refusal.
        val phase = AuthorizationPhase(peripheral, phaseDelegate, timeoutInMs)
        // Checking and queuing under one lock keeps another call from queuing a phase between
        // checkFeature's look at the queue and this phase's requestResource.
        return synchronized(this.lock) {
            // A non-null code means refusal. The phase is ended so its own hooks see a result, and
            // the caller gets a task already holding FeatureError with that code.
            checkFeature(phase)?.let {
                // Maps the refusal onto a phase result code: BLUETOOTH_OFF stays BLUETOOTH_OFF,
                // and DEVICE_BUSY becomes NOT_ALLOW_TO_START.
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                // Cancelling the returned task stops the phase with INTERRUPTED, whether it is
                // still queued or running.
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                // Support is checked when the phase is about to start, by which time make-ready
                // may have filled in the device information. An unsupported request ends as
                // REQUEST_UNSUPPORTED instead of running.
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                // Progress is passed through as the phase reports it, with no scaling.
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                // handleGattError runs before the result is posted, so an unusable GATT connection
                // has already started disconnecting by the time the caller hears of the failure.
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                // Queued before this phase's requestResource. When make-ready succeeds,
                // applyState(CONNECTED) resumes the queue. If it fails, applyState(DISCONNECTED)
                // flushes pending phases with CONNECTION_DROPPED, which is how this task learns of
                // it. Its own promise is not kept. AUTO_CONNECT is set to
                // SessionConfig.isDisabled(true) and CONNECTION_TIME_OUT to 30000.
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                // Queues the phase on phaseQueue; from here on, the scheduler decides when it
                // starts.
                phase.requestResource()
            }
        }
    }

    /**
     * Sends one hand-moving command built from the type and configs. MOVE_HANDS is one of the four
     * phase ids checkFeature never refuses while the adapter is enabled, so hands can be moved
     * even during firmware upgrade or while other work is queued.
     */
    override fun moveHands(handMovingType: HandMovingType, handMovingConfigs: Array<HandMovingConfig>): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "moveHands invoked: movingType: $handMovingType};handConfigs: ${handMovingConfigs.contentToString()}")
        val phase = SingleCommandPhase(
            peripheral,
            phaseDelegate,
            RequestType.MOVE_HANDS,
            MoveHandsCommand(peripheral, handMovingType, handMovingConfigs)
        )
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Wraps the music event in its own phase; the task resolves with Unit once the phase reports
     * success.
     */
    override fun sendMusicEvent(musicEvent: MusicEvent): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "musicEvent invoked: $musicEvent")
        val phase = SendMusicEventPhase(peripheral, phaseDelegate, musicEvent)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Acknowledges an async event back to the device. It logs through DebugLogger without the
     * MAC-and-serial prefix the log helper adds. notifyEventReceived(BaseDeviceEvent) routes raw
     * events here.
     */
    override fun sendAsyncEventAck(asyncEvent: AsyncEvent): Observable<Unit> {
        DebugLogger.i(this::class.java.simpleName, "sendAsyncEventAck invoked: ${asyncEvent.toJSONString(2)}")
        val phase = SendAsyncEventAckPhase(peripheral, phaseDelegate, asyncEvent)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Starts authentication with the pre-shared key type and the phone's random number; the task
     * resolves with the bytes the phase returns as its default result.
     */
    override fun startAuthentication(phoneRandomNumber: ByteArray): Observable<ByteArray> {
        log(LogLevel.DEBUG, TAG, "startAuthentication invoked: phoneRandomNumber = ${phoneRandomNumber.toHexString()}")
        val phase = StartAuthenticationPhase(peripheral, phaseDelegate, CryptoKeyType.PRE_SHARED_KEY, phoneRandomNumber)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<ByteArray>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<ByteArray>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // The cast and getDefaultResult are evaluated on every outcome, but onComplete
                    // uses the value only when the result code is SUCCESS.
                    onComplete(executedPhase.result, (executedPhase as StartAuthenticationPhase).getDefaultResult())
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends raw bytes as one custom command on the chosen channel; channel.type is the same value
     * characteristicCallback matches incoming data against.
     */
    override fun sendCustomCommand(commandData: ByteArray, channel: Channel): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "sendCustomCommand invoked: commandData=${commandData.toHexString()}, channel=$channel")
        val phase = SingleCommandPhase(
            peripheral,
            phaseDelegate,
            RequestType.SEND_CUSTOM_COMMAND,
            CustomCommand(peripheral, commandData, channel.type)
        )
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Returns null when the phase may start, otherwise the reason why it may not.
     */
    private fun checkFeature(phase: Phase): FeatureErrorCode? =
        when (BluetoothLeAdapter.state) {
            // Any adapter state other than ENABLED refuses every phase with BLUETOOTH_OFF,
            // including the otherwise always-allowed ones.
            BluetoothLeAdapter.State.ENABLED -> {
                when (phase.phaseId) {
                    // These four ids are never refused while the adapter is enabled, whatever the
                    // device state or queue holds.
                    RequestType.OTA, RequestType.STREAMING, RequestType.MOVE_HANDS, RequestType.MAKE_DEVICE_READY -> null
                    // A sync is refused as DEVICE_BUSY only when some queued phase other than
                    // streaming or make-ready has an execution mode ranked above LOW. A queue of
                    // [STREAMING, MAKE_DEVICE_READY] lets it through. A queue holding a
                    // NORMAL-mode file read refuses it. A LOW-mode background read does not.
                    RequestType.SYNC -> {
                        // Looks at every queued phase, started or not, so work waiting behind a
                        // running phase also counts as busy.
                        val queuedPhases = phaseQueue.getAllPhases()
                        if (queuedPhases.isEmpty()) {
                            null
                        } else {
                            queuedPhases.firstOrNull { queuedPhase ->
                                queuedPhase.phaseId != RequestType.STREAMING
                                        && queuedPhase.phaseId != RequestType.MAKE_DEVICE_READY
                                        && queuedPhase.executionMode > ExecutionMode.LOW
                            }?.let {
                                FeatureErrorCode.DEVICE_BUSY
                            }
                        }
                    }
                    else -> {
                        // Every other phase id is refused only while the device state is
                        // UPGRADING_FIRMWARE. Queue contents play no part.
                        if (state == Device.State.UPGRADING_FIRMWARE) {
                            FeatureErrorCode.DEVICE_BUSY
                        } else {
                            null
                        }
                    }
                }
            }
            else -> FeatureErrorCode.BLUETOOTH_OFF
        }

    /**
     * Make this device ready (connect, authenticate, check version).
     */
    fun makeDeviceReady(options: HashMap<MakeDeviceReadyPhase.Option, Any?> = HashMap()): Promise<DeviceInformation, Phase.PhaseResult> {
        log(LogLevel.DEBUG, TAG, "makeDeviceReady invoked: options=$options.")
        // Captured by the cancel hook; stays null on both early returns, so cancelling those
        // promises stops nothing.
        var makeDeviceReadyPhase: Phase? = null
        val result = Promise<DeviceInformation, Phase.PhaseResult>().onCancel {
            makeDeviceReadyPhase?.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
        }
        // An already CONNECTED device resolves at once with its cached information. No phase is
        // queued and the session id is kept.
        if (state == Device.State.CONNECTED) {
            result.setResult(deviceInformation)
            return result
        }
        // Only one make-ready at a time. The flag becomes true when the phase starts, not when it
        // is queued.
        if (!isMakingDeviceReady) {
            // Each new connection attempt gets a fresh session id before its phase exists, and the
            // registry is told of it.
            refreshSessionId()
            val phase = MakeDeviceReadyPhase(peripheral, phaseDelegate, options)
            makeDeviceReadyPhase = phase
            // Checked again at start time, because the device may have connected while this phase
            // waited. In that case neither the flag nor the state changes.
            phase.onPrepareToStart {
                if (state != Device.State.CONNECTED) {
                    isMakingDeviceReady = true
                    applyState(Device.State.CONNECTING)
                }
            }
            // Clears the flag before changing state, so phases resumed by applyState(CONNECTED) do
            // not see a make-ready still in progress.
            phase.onPhaseSuccess { executedPhase ->
                isMakingDeviceReady = false
                // Assigned before applyState so the CONNECTED branch saves this fresh information
                // to the registry and the promise resolves with it.
                deviceInformation = (executedPhase as MakeDeviceReadyPhase).getDeviceInformation()
                applyState(Device.State.CONNECTED)
                result.setResult(deviceInformation)
            }
            // Moving to DISCONNECTED trims the device information and, through
            // onConnectionDropped, fails every pending non-streaming phase with
            // CONNECTION_DROPPED.
            phase.onPhaseError {
                isMakingDeviceReady = false
                applyState(Device.State.DISCONNECTED)
                result.setError(it.result)
            }
            phase.requestResource()
            return result
        }
        log(LogLevel.DEBUG, TAG, "makeDeviceReady: isMakingDeviceReady=true, not start another making device ready.")
        // A second caller does not join the running attempt; it gets an immediate
        // NOT_ALLOW_TO_START result for MAKE_DEVICE_READY.
        result.setError(Phase.PhaseResult(RequestType.MAKE_DEVICE_READY, Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START))
        return result
    }

    /**
     * Runs a sync flow with the biometric profile. The inner task carries the executed phase
     * itself, and the trailing map turns it into the fitness data array, so a failure passes
     * through the map as the error.
     */
    override fun fetchFitnessData(biometricProfile: BiometricProfile): ProgressTask<Array<FitnessData>> {
        log(LogLevel.DEBUG, TAG, "sync invoked: ${biometricProfile.toJSONString(2)}")
        val phase = SyncFlowPhase(peripheral, phaseDelegate, biometricProfile)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Phase>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Phase>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // The phase object is the value on success; the map below reads getFitnessData
                    // from it.
                    onComplete(executedPhase.result, executedPhase)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }.map { executedPhase ->
            (executedPhase as SyncFlowPhase).getFitnessData()
        }
    }

    /**
     * Sends track information to the device; the result carries no data, only success or the
     * mapped error.
     */
    override fun sendTrackInfo(trackInfo: TrackInfo): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "sendTrackInfo invoked: $trackInfo")
        val phase = SendTrackInfoPhase(peripheral, phaseDelegate, trackInfo)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends one app notification; the task ends when the phase ends, posted on the callback
     * handler.
     */
    override fun sendAppNotification(appNotification: AppNotification): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "sendAppNotification invoked: $appNotification")
        val phase = SendAppNotificationPhase(peripheral, phaseDelegate, appNotification)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Chooses the file type from the data's class before any phase exists. Seven data classes are
     * sent as UI_SCRIPT and four as MICRO_APP, each request with a fresh random UUID string.
     */
    override fun sendData(deviceData: DeviceData): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "sendData invoked: ${deviceData.toJSONString(2)}")
        // The when is exhaustive over the data classes listed; order does not matter because each
        // class appears once.
        val ret = when (deviceData) {
            is ChanceOfRainComplicationData,
            is WeatherComplicationData,
            is RingPhoneData,
            is WeatherWatchAppData,
            is CommuteTimeWatchAppData,
            is BuddyChallengeWatchAppData,
            is IFTTTWatchAppData ->
                SendDeviceDataRequest(
                    peripheral,
                    phaseDelegate,
                    deviceData,
                    DeviceFileType.UI_SCRIPT,
                    UUID.randomUUID().toString()
                )
            is RingMyPhoneMicroAppData,
            is CommuteTimeTravelMicroAppData,
            is CommuteTimeETAMicroAppData,
            is MicroAppErrorData ->
                SendDeviceDataRequest(
                    peripheral,
                    phaseDelegate,
                    deviceData,
                    DeviceFileType.MICRO_APP,
                    UUID.randomUUID().toString()
                )
            else -> {
                // Any other DeviceData subtype returns from sendData at once with
                // INVALID_PARAMETERS. The adapter is not checked and no connection is started.
                return ProgressTask<Unit>().apply {
                    setError(FeatureError(FeatureErrorCode.INVALID_PARAMETERS))
                }
            }
        }
        // From here, the chosen request goes through the same check-and-queue steps as the other
        // calls.
        return synchronized(this.lock) {
            checkFeature(ret)?.let {
                ret.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    ret.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                ret.onPrepareToStart {
                    if (!ret.isExecutable()) {
                        ret.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                ret.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                ret.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                ret.requestResource()
            }
        }
    }

    /**
     * Sends a localization file; on success it updates the cached locale string and file version,
     * and the task resolves with the version's short description string.
     */
    override fun setLocalizationFile(localizationFile: LocalizationFile): ProgressTask<String> {
        log(LogLevel.DEBUG, TAG, "setLocalizationFile invoked: localizationFile = ${localizationFile.toJSONString(2)}")
        val phase = SetLocalizationPhase(peripheral, phaseDelegate, localizationFile)
        // Registered before the task's own hooks, so the cached information reflects the new file
        // whenever the phase succeeds, even if the task was never handed out.
        phase.onPhaseSuccess { executedPhase ->
            val localizationPhase = executedPhase as SetLocalizationPhase
            // Replaces the whole information object with a copy carrying the new locale string;
            // other fields are kept.
            deviceInformation = deviceInformation.copy(localeString = localizationPhase.localizationFile.getLocaleString())
            // Records the file's version in the current-files map under the fixed key 1794, on the
            // copy just stored.
            deviceInformation.currentFilesVersion[1794.toShort()] = localizationPhase.localizationFile.version
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<String>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<String>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // On success the caller receives the file's version as its short description
                    // string.
                    onComplete(executedPhase.result, (executedPhase as SetLocalizationPhase).localizationFile.version.shortDescription)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends a watch parameter file; on success the cached file versions record it under the
     * WATCH_PARAMETERS_FILE short id.
     */
    override fun setWatchParameterFile(watchParameterFile: WatchParameterFile): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "setWatchParameterFile invoked: watchParameterFile = ${watchParameterFile.toJSONString(2)}")
        val phase = SetWatchParameterFilePhase(peripheral, phaseDelegate, watchParameterFile)
        // Mutates the current information's version map in place rather than replacing the object.
        phase.onPhaseSuccess { executedPhase ->
            val watchParameterPhase = executedPhase as SetWatchParameterFilePhase
            deviceInformation.currentFilesVersion[DeviceFileType.WATCH_PARAMETERS_FILE.shortId] =
                watchParameterPhase.watchParameterFile.getWatchParameterVersion()
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends a device preset; resolves with Unit or fails with the mapped phase error.
     */
    override fun setPreset(devicePreset: DevicePreset): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "setPreset invoked: devicePreset = ${devicePreset.toJSONString(2)}")
        val phase = SetDevicePresetPhase(peripheral, phaseDelegate, devicePreset)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Toggles the front light with one command carrying a fresh random UUID string.
     */
    override fun setFrontLight(enable: Boolean): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "setFrontLight invoked: $enable")
        val phase = SetFrontLightEnableCommand(peripheral, phaseDelegate, enable, UUID.randomUUID().toString())
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Reads the hardware log. When the call comes from an async event, the default priority is
     * LOW, which keeps it from blocking a sync in checkFeature. Otherwise it defaults to NORMAL.
     * The task returns the file data as a list of byte arrays.
     */
    fun getHardwareLog(
        skipErase: Boolean,
        triggerByAsyncEvent: Boolean = false,
        phasePriority: ExecutionMode = if (triggerByAsyncEvent) ExecutionMode.LOW else ExecutionMode.NORMAL
    ): ProgressTask<Array<ByteArray>> {
        log(LogLevel.DEBUG, TAG, "getHardwareLog invoked: skip erase=$skipErase, phasePriority=$phasePriority, triggerByAsyncEvent=$triggerByAsyncEvent")
        // The async-triggered path always erases on the device and clears the cache after success,
        // ignoring skipErase. phasePriority is not applied there; the command keeps its own
        // execution mode.
        val phase: Phase = if (triggerByAsyncEvent) {
            HardwareLogInBackgroundCommand(
                peripheral,
                phaseDelegate,
                hashMapOf(
                    ReadFilePhase.Option.SKIP_ERASE to false,
                    ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS to false
                )
            )
        } else {
            // The caller's path sets both skip options from skipErase. With skipErase=true,
            // SKIP_ERASE and SKIP_ERASE_CACHE_AFTER_SUCCESS are both true; with false, both are
            // false.
            GetHardwareLogPhase(
                peripheral,
                phaseDelegate,
                hashMapOf(
                    ReadFilePhase.Option.SKIP_ERASE to skipErase,
                    ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS to skipErase
                )
            ).apply {
                // The execution mode set here is what checkFeature compares against LOW when a
                // sync is requested later.
                executionMode = phasePriority
            }
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Phase>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Phase>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // The phase is the success value; the map below casts it to ReadFilePhase, so
                    // both phase types used above must be ReadFilePhase subtypes.
                    onComplete(executedPhase.result, executedPhase)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }.map { executedPhase ->
            (executedPhase as ReadFilePhase).fileData
        }
    }

    /**
     * Sends the whole alarm array in one phase; resolves with Unit.
     */
    override fun setAlarms(alarms: Array<Alarm>): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "setAlarms invoked: ${alarms.contentToString()}")
        val phase = SetAlarmsPhase(peripheral, phaseDelegate, alarms)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Resolves with the keys the phase reports as affected, read from the executed operation.
     */
    override fun setConfigurations(configs: Array<DeviceConfigItem>): ProgressTask<Array<DeviceConfigKey>> {
        log(LogLevel.DEBUG, TAG, "setConfigurations invoked: ${configs.joinToString {
            it.toJSONString(2)
        }}")
        // Keys the device does not support, as its information was last stored, are dropped
        // silently: a disconnected device's own information holds no keys. If none remain, the
        // task resolves with an empty array without connecting. For example, three items with one
        // supported key produce a phase carrying one item.
        val filteredConfigs = configs.toList().filter {
            (DeviceInfoRegistry.INSTANCE.getDeviceInformation(deviceInformation.macAddress) ?: deviceInformation)
                .supportedDeviceConfigKeys.contains(it.key)
        }
        if (filteredConfigs.isEmpty()) {
            return ProgressTask<Array<DeviceConfigKey>>().apply {
                setResult(arrayOf())
            }
        }
        val phase = SetDeviceConfigsOperation(
            peripheral,
            phaseDelegate,
            filteredConfigs.toTypedArray()
        )
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Array<DeviceConfigKey>>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Array<DeviceConfigKey>>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // getAffectedConfigs is read on every outcome but is used only when the result
                    // code is SUCCESS.
                    onComplete(executedPhase.result, (executedPhase as SetDeviceConfigsOperation).getAffectedConfigs())
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends the full notification filter array as one phase; the log lists each filter as indented
     * JSON.
     */
    override fun setNotificationFilter(notificationFilters: Array<NotificationFilter>): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "setNotificationFilter invoked: ${notificationFilters.joinToString {
            it.toJSONString(2)
        }}")
        val phase = SetNotificationFilterPhase(peripheral, phaseDelegate, notificationFilters)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends the micro-app mappings in one phase; resolves with Unit.
     */
    override fun configureMicroApp(mappings: Array<MicroAppMapping>): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "configureMicroApp invoked: mappings = ${mappings.joinToString {
            it.toJSONString(2)
        }}")
        val phase = ConfigureMicroAppPhase(peripheral, phaseDelegate, mappings)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Answers from the device type in the current deviceInformation. The unchecked cast is backed
     * by the contains test, and the answer can change whenever make-ready, OTA, fetch or a
     * disconnect replaces that information.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> asFeature(feature: Class<T>): T? {
        if (deviceInformation.deviceType.types.contains(feature)) {
            log(LogLevel.DEBUG, TAG, "asFeature invoked: feature=${feature.simpleName} success.")
            return this as T
        }
        log(LogLevel.DEBUG, TAG, "asFeature invoked: feature=${feature.simpleName} unsupported, return null.")
        return null
    }

    /**
     * The broadcast goes out synchronously on the caller's thread. The listener is looked up and
     * called later on the handler HandlerProvider returns, so a listener set in between receives
     * the change.
     */
    fun notifyStateChanged(previousState: Device.State, newState: Device.State) {
        broadcastDeviceStateChange(previousState, newState)
        HandlerProvider.getHandler().post {
            getEventListener()?.onDeviceStateChanged(this, previousState, newState)
        }
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and null removes it.
     */
    override fun setEventListener(listener: Device.DeviceListener?) {
        eventListener = listener
    }

    /**
     * Replaces any existing listener rather than adding another one.
     */
    override fun addListener(listener: Device.DeviceListener) = setEventListener(listener)

    /**
     * Delegates to asFeature, so an unsupported class gives asFeature's null through an unchecked
     * cast.
     */
    override fun <T> getComponent(componentClass: Class<T>): T = asFeature(componentClass) as T

    /** Observables waiting for the next event of the device. */
    private val eventObservers = java.util.concurrent.CopyOnWriteArrayList<Observable<Unit>>()

    /** Completes with the next event the device sends. */
    override fun observeEvents(): Observable<Unit> = Observable<Unit>().also { eventObservers.add(it) }

    /**
     * Only forwards to the HID broadcast; no device state changes here.
     */
    private fun onHidStateChanged(previousHIDState: Device.ConnectionState, newHIDState: Device.ConnectionState) {
        broadcastHidStateChange(previousHIDState, newHIDState)
    }

    /**
     * Keys the registry entry by the MAC address inside the given information, which need not be
     * this device's current one.
     */
    fun saveDeviceInformation(information: DeviceInformation) {
        DeviceInfoRegistry.INSTANCE.updateDeviceInformation(information.macAddress, information)
    }

    /**
     * The listener is told first. Each waiting observable is then removed before it is completed,
     * so it completes exactly once, and observers added later wait for the next event. Removing
     * while iterating works because the list iterates over a snapshot.
     */
    fun notifyEventReceived(event: DeviceEvent) {
        getEventListener()?.onEventReceived(this, event)
        eventObservers.forEach { eventObservers.remove(it); it.setResult(Unit) }
    }

    /** A raw device event is answered by acknowledging it to the device. */
    fun notifyEventReceived(event: BaseDeviceEvent): Observable<Unit> = sendAsyncEventAck(event)

    /**
     * Calls the error listener directly on the caller's thread; nothing happens while no listener
     * is set.
     */
    fun notifyError(error: com.solrerio.blesdk.error.Error) {
        errorListener?.onError(this, error)
    }

    /**
     * Prefixes messages with "<mac>(<serial>) - " from the current device information, so the
     * serial shown can change once Factory fills it in. Pass shouldAddDeviceID=false to log the
     * bare message.
     */
    fun log(priority: LogLevel, tag: String, message: String, shouldAddDeviceID: Boolean = true) {
        val prefix = "${deviceInformation.macAddress}(${deviceInformation.serialNumber}) - "
        DebugLogger.log(
            priority.priority,
            tag,
            "${if (shouldAddDeviceID) prefix else ""}$message"
        )
    }

    /**
     * Disconnects when the GATT connection could not be used at all.
     */
    /**
     * Ends the task with the phase's outcome, on the callback handler: the value on success, else
     * the error the phase result maps to.
     */
    private fun <V> ProgressTask<V>.onComplete(result: Phase.PhaseResult, value: V) {
        // Only SUCCESS gives the value; every other code, INTERRUPTED from cancel included,
        // becomes an error.
        if (result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            callbackHandler.post { setResult(value) }
        } else {
            // The error is built from the full phase result. The HID-maintaining flag is read when
            // the handler runs this, not when the phase finished.
            callbackHandler.post {
                setError(FeatureError.FACTORY.create(result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to isMaintainingHidConnection())))
            }
        }
    }

    /**
     * Disconnects only for one exact failure chain: a request error whose command failed with a
     * GATT error with status GATT_NULL or START_FAIL. Every other failure, other GATT statuses
     * included, leaves the connection alone. Called on success too, which the first test rejects.
     */
    private fun handleGattError(result: Phase.PhaseResult) {
        val isGattUnavailable = result.resultCode == Phase.PhaseResult.ResultCode.REQUEST_ERROR
                && result.requestResult.resultCode == BaseRequest.RequestResult.ResultCode.COMMAND_ERROR
                && result.requestResult.commandResult.resultCode == BluetoothCommand.CommandResult.ResultCode.GATT_ERROR
                && (result.requestResult.commandResult.gattResult.resultCode == GattResult.GattResultDetail.GattStatus.GATT_NULL
                || result.requestResult.commandResult.gattResult.resultCode == GattResult.GattResultDetail.GattStatus.START_FAIL)
        if (isGattUnavailable) {
            internalDisconnect()
        }
    }

    /**
     * Needs no connection and runs no phase or adapter check. It logs a device event, deletes the
     * stored files for this MAC address, and returns an Observable already holding Unit.
     */
    override fun clearCache(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "clearCache invoked.")
        SdkEventLogger.writeLogEntry(
            EventLogEntry(
                Command.CLEAR_CACHE.logName,
                LogEventType.DEVICE_EVENT,
                peripheral.macAddress,
                "",
                "",
                true
            )
        )
        SdkDatabaseWrapper.deleteFileByDeviceMacAddress(peripheral.macAddress)
        return Observable<Unit>().apply { setResult(Unit) }
    }

    /**
     * Connects HID through a phase with the given options, default empty; it goes through the same
     * checks and auto-connect as the public calls.
     */
    internal fun internalConnectHID(options: HashMap<ConnectHidPhase.ConnectOption, Any> = HashMap()): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "internalConnectHID invoked: options=$options.")
        val phase = ConnectHidPhase(peripheral, phaseDelegate, options)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Reads the data collection file. Priority rules match getHardwareLog, but the async-triggered
     * path here keeps the cache after success (SKIP_ERASE_CACHE_AFTER_SUCCESS true) while still
     * erasing on the device.
     */
    fun getDataCollectionFile(
        skipErase: Boolean,
        triggerByAsyncEvent: Boolean = false,
        phasePriority: ExecutionMode = if (triggerByAsyncEvent) ExecutionMode.LOW else ExecutionMode.NORMAL
    ): ProgressTask<Array<ByteArray>> {
        log(LogLevel.DEBUG, TAG, "getDataCollectionFile invoked: skip erase=$skipErase, phasePriority=$phasePriority, triggerByAsyncEvent=$triggerByAsyncEvent")
        // In this branch, skipErase and phasePriority are not used; the background operation keeps
        // its own execution mode.
        val phase: Phase = if (triggerByAsyncEvent) {
            DataCollectionFileBackgroundOperation(
                peripheral,
                phaseDelegate,
                hashMapOf(
                    ReadFilePhase.Option.SKIP_ERASE to false,
                    ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS to true
                )
            )
        } else {
            // Both skip options follow skipErase, as in getHardwareLog's caller path.
            GetDataCollectionFilePhase(
                peripheral,
                phaseDelegate,
                hashMapOf(
                    ReadFilePhase.Option.SKIP_ERASE to skipErase,
                    ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS to skipErase
                )
            ).apply {
                executionMode = phasePriority
            }
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Phase>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Phase>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // Hands the phase itself to the map below, which casts it to ReadFilePhase to
                    // read fileData.
                    onComplete(executedPhase.result, executedPhase)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }.map { executedPhase ->
            (executedPhase as ReadFilePhase).fileData
        }
    }

    /**
     * Uploads the firmware image. While the phase runs, the state is UPGRADING_FIRMWARE, so
     * checkFeature refuses other phase ids, and peripheral drops are not mirrored. The task
     * resolves with the new firmware version string.
     */
    override fun ota(firmwareData: ByteArray): ProgressTask<String> {
        log(LogLevel.DEBUG, TAG, "ota invoked: file size: ${firmwareData.size}")
        val phase = OtaPhase(peripheral, phaseDelegate, firmwareData)
        // Registered before the task's own start hook, when the phase starts rather than when it
        // is queued.
        phase.onPrepareToStart { _ ->
            applyState(Device.State.UPGRADING_FIRMWARE)
        }
        // The information the phase read after upgrading replaces the cache before CONNECTED is
        // applied, so the CONNECTED branch saves it and resumes queued phases.
        phase.onPhaseSuccess { executedPhase ->
            deviceInformation = (executedPhase as OtaPhase).deviceInformation
            applyState(Device.State.CONNECTED)
        }
        // Any failure, cancellation included, moves to DISCONNECTED, which trims the information
        // and fails pending phases with CONNECTION_DROPPED.
        phase.onPhaseError { _ ->
            applyState(Device.State.DISCONNECTED)
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Phase>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Phase>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, executedPhase)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }.map { executedPhase ->
            (executedPhase as OtaPhase).deviceInformation.firmwareVersion
        }
    }

    /**
     * Apply internal state and report the change.
     */
    private fun applyState(state: Device.State) {
        // The read and the write happen under one fieldLock hold, so two concurrent calls cannot
        // both see the same previous state.
        val prevState = synchronized(this.fieldLock) {
            val previous = this.state
            this.state = state
            previous
        }
        // Applying the current state again does nothing. CONNECTED to CONNECTED writes no log,
        // sends no broadcast and does not resume the queue.
        if (prevState != state) {
            SdkEventLogger.writeLogEntry(
                EventLogEntry(
                    Command.DEVICE_STATE_CHANGED.logName,
                    LogEventType.DEVICE_EVENT,
                    peripheral.macAddress,
                    "",
                    "",
                    true,
                    extraData = JSONObject()
                        .putLoggable(BleDataField.PREV_STATE, prevState.logName)
                        .putLoggable(BleDataField.NEW_STATE, state.logName)
                )
            )
            // Listeners and the broadcast hear of the change before the side effects below run.
            notifyStateChanged(prevState, this.state)
            // Side effects follow the requested state: three states trim the information,
            // CONNECTED persists and resumes, and UPGRADING_FIRMWARE does nothing more.
            when (state) {
                // Trims first, then flushes pending phases and clears the make-ready flag.
                Device.State.DISCONNECTED -> {
                    updateDeviceInformation()
                    onConnectionDropped()
                }
                Device.State.CONNECTING -> updateDeviceInformation()
                // Saves the information to the registry before resuming, so phases started by
                // processPhases see the saved copy.
                Device.State.CONNECTED -> {
                    saveDeviceInformation(deviceInformation)
                    resumePhaseQueue()
                }
                Device.State.UPGRADING_FIRMWARE -> {
                }
                Device.State.DISCONNECTING -> updateDeviceInformation()
                else -> {
                }
            }
        }
    }

    /**
     * The intent carries this device as a Parcelable. writeToParcel packs only the Bluetooth
     * device and serial, and createFromParcel resolves them back to the cached instance through
     * Factory.
     */
    fun broadcastDeviceStateChange(previousState: Device.State, newState: Device.State) {
        log(LogLevel.DEBUG, TAG, "broadcastDeviceStateChange: device=$bluetoothDevice, previousState=$previousState, newState=$newState")
        BroadcastManager.instance.send(Intent().apply {
            action = "com.solrerio.blesdk.device.DeviceImplementation.action.STATE_CHANGED"
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.DEVICE", this@DeviceImplementation)
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.PREVIOUS_STATE", previousState)
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.NEW_STATE", newState)
        })
    }

    /**
     * Same extra for the device as the state broadcast, but under its own action and with HID
     * connection states as the previous and new values.
     */
    fun broadcastHidStateChange(previousHIDState: Device.ConnectionState, newHIDState: Device.ConnectionState) {
        BroadcastManager.instance.send(Intent().apply {
            action = "com.solrerio.blesdk.device.DeviceImplementation.action.HID_STATE_CHANGED"
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.DEVICE", this@DeviceImplementation)
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.PREVIOUS_HID_STATE", previousHIDState)
            putExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.NEW_HID_STATE", newHIDState)
        })
    }

    /**
     * Written under fieldLock; the peripheral listener clears it on every disconnect.
     */
    fun setMaintainingHidConnection(maintainingHidConnection: Boolean) =
        synchronized(this.fieldLock) {
            this.maintainingHidConnection = maintainingHidConnection
        }

    /**
     * The log holds only a CRC32 checksum of the key, never the key bytes. The task resolves with
     * the phase's verdict on whether the key is valid.
     */
    override fun verifySecretKey(secretKey: ByteArray): Observable<Boolean> {
        log(
            LogLevel.DEBUG,
            TAG,
            "verifySecretKey invoked: secretKeyCrc = ${CrcCalculator.computeChecksum(
                secretKey,
                CrcCalculator.CrcType.CRC32
            )}"
        )
        val phase = VerifySecretKeyPhase(peripheral, phaseDelegate, secretKey)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Boolean>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Boolean>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, (executedPhase as VerifySecretKeyPhase).isSecretKeyValid)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * An event log entry is written on every call, even when the value does not change; the field
     * is then set under fieldLock.
     */
    override fun setBackgroundSyncEnabled(isBackgroundSyncEnabled: Boolean) {
        SdkEventLogger.writeLogEntry(
            EventLogEntry(
                Command.ENABLE_BACKGROUND_SYNC.logName,
                LogEventType.DEVICE_EVENT,
                peripheral.macAddress,
                "",
                "",
                true,
                extraData = JSONObject().putLoggable(BleDataField.VALUE, isBackgroundSyncEnabled)
            )
        )
        synchronized(this.fieldLock) {
            backgroundSyncEnabled = isBackgroundSyncEnabled
        }
    }

    /**
     * A device that is not registered counts as disconnected without asking the manager; a
     * registered one counts only if the manager removes it. Only then is the link torn down.
     */
    override fun disconnect(): Boolean {
        log(LogLevel.DEBUG, TAG, "disconnect invoked.")
        val isDisconnected = !isActive || DeviceConnectionManager.removeDevice(this)
        SdkEventLogger.writeLogEntry(
            EventLogEntry(
                Command.APP_DISCONNECT.logName,
                LogEventType.REQUEST,
                peripheral.macAddress,
                Command.APP_DISCONNECT.logName,
                UUID.randomUUID().toString(),
                isDisconnected,
                sessionId
            )
        )
        if (isDisconnected) {
            internalDisconnect()
        }
        // Disconnecting always turns background sync off; a failed disconnect leaves it as it was.
        // For example, enabled with removal failing stays true.
        setBackgroundSyncEnabled(isBackgroundSyncEnabled() && !isDisconnected)
        return isDisconnected
    }

    /**
     * Runs the device clean-up phase; resolves with Unit.
     */
    override fun cleanUp(): ProgressTask<Unit> {
        log(LogLevel.DEBUG, TAG, "cleanUp invoked.")
        val phase = PhaseCleanUpDevice(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Plays the device animation through a single command phase.
     */
    override fun playAnimation(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "playAnimation invoked.")
        val phase = SingleCommandPhase(peripheral, phaseDelegate, RequestType.PLAY_ANIMATION, PlayAnimationTask(peripheral))
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Only a CRC32 of the input is logged. On success, a secret key produced by the phase is
     * stored through setSecretKey before the caller is told, and the task resolves with the
     * phase's default result.
     */
    override fun exchangeSecretKey(bothSidesEncryptedRandomNumbers: ByteArray): Observable<ByteArray> {
        log(LogLevel.DEBUG, TAG, "exchangeSecretKey invoked: bothSidesEncryptedRandomNumbersCrc = ${CrcCalculator.computeChecksum(bothSidesEncryptedRandomNumbers, CrcCalculator.CrcType.CRC32)}")
        val phase = ExchangeSecretKeyPhase(
            peripheral,
            phaseDelegate,
            bothSidesEncryptedRandomNumbers
        )
        // Registered before the task hooks; a successful phase that yields no key stores nothing.
        phase.onPhaseSuccess { executedPhase ->
            (executedPhase as ExchangeSecretKeyPhase).secretKeyOrNull?.let {
                setSecretKey(it)
            }
        }
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<ByteArray>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<ByteArray>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, (executedPhase as ExchangeSecretKeyPhase).getDefaultResult())
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Writes no file descriptors, so no content flags.
     */
    override fun describeContents() = 0

    /**
     * A connected device answers from the cached information with progress already at 1.0 and
     * queues no phase. Otherwise a successful fetch keeps what it read as deviceInformation.
     */
    override fun fetchDeviceInformation(): ProgressTask<DeviceInformation> {
        log(LogLevel.DEBUG, TAG, "fetchDeviceInformation invoked.")
        if (this.state == Device.State.CONNECTED) {
            return ProgressTask<DeviceInformation>()
                .apply {
                    setProgress(1.0f)
                    setResult(deviceInformation)
                }
        }
        // Reached only when not CONNECTED, so this call always also queues a make-ready phase
        // unless one is already in progress.
        val phase = FetchDeviceInfoPhase(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<DeviceInformation>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<DeviceInformation>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                // A successful fetch replaces the cached information, so asFeature and later calls
                // use what the device just reported.
                phase.onPhaseSuccess { executedPhase ->
                    deviceInformation = (executedPhase as FetchDeviceInfoPhase).getDefaultResult()
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // getDefaultResult is evaluated on every outcome; onComplete passes it on only
                    // for SUCCESS.
                    onComplete(executedPhase.result, (executedPhase as FetchDeviceInfoPhase).getDefaultResult())
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Logs only the CRC32 of the key and records a request event entry. The key itself is kept in
     * SecretKeyStore under the MAC address, where getSecretKey reads it back.
     */
    override fun setSecretKey(secretKey: ByteArray) {
        val secretKeyCrc = CrcCalculator.computeChecksum(secretKey, CrcCalculator.CrcType.CRC32)
        log(LogLevel.DEBUG, TAG, "setSecretKey: secretKeyCrc = $secretKeyCrc.")
        SdkEventLogger.writeLogEntry(
            EventLogEntry(
                Command.SET_SECRET_KEY.logName,
                LogEventType.REQUEST,
                peripheral.macAddress,
                Command.SET_SECRET_KEY.logName,
                UUID.randomUUID().toString(),
                true,
                sessionId,
                extraData = JSONObject().putLoggable(BleDataField.SECRET_KEY_CRC, secretKeyCrc)
            )
        )
        SecretKeyStore.putSecretKey(peripheral.macAddress, secretKey)
    }

    /**
     * Stops the current workout session with one phase; resolves with Unit.
     */
    override fun stopCurrentWorkoutSession(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "stopCurrentWorkoutSession invoked.")
        val phase = StopWorkoutSessionPhase(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Runs the bond phase like the other calls but returns a separate Observable. It is fed from
     * the task's success or error, so the internal task itself is not handed out.
     */
    override fun requestPairing(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "requestPairing invoked.")
        val requestPairingResult = Observable<Unit>()
        val createBondPhase = CreateBondPhase(peripheral, phaseDelegate)
        synchronized(this.lock) {
            checkFeature(createBondPhase)?.let {
                createBondPhase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    createBondPhase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                createBondPhase.onPrepareToStart {
                    if (!createBondPhase.isExecutable()) {
                        createBondPhase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                createBondPhase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                createBondPhase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                createBondPhase.requestResource()
            }
        }.onSuccess {
            requestPairingResult.setResult(it)
        }.onError {
            requestPairingResult.setError(it)
        }
        return requestPairingResult
    }

    /**
     * Converted from the peripheral's bond state on every read.
     */
    override val bondState: Device.BondState
        get() = Device.BondState.fromPeripheralBondState(peripheral.bondState)

    /**
     * Reads the key last stored for this MAC address by setSecretKey.
     */
    override fun getSecretKey(): ByteArray = SecretKeyStore.getSecretKey(peripheral.macAddress)

    /**
     * An already registered device counts as success without calling the manager. The outcome also
     * sets background sync, so enabling turns it on and a failed registration turns it off.
     */
    override fun enableMaintainingConnection(): Boolean {
        log(LogLevel.DEBUG, TAG, "enableMaintainingConnection invoked.")
        val success = isActive || DeviceConnectionManager.addDevice(this)
        SdkEventLogger.writeLogEntry(
            EventLogEntry(
                Command.ENABLE_MAINTAINING_CONNECTION.logName,
                LogEventType.REQUEST,
                peripheral.macAddress,
                Command.ENABLE_MAINTAINING_CONNECTION.logName,
                UUID.randomUUID().toString(),
                success,
                sessionId
            )
        )
        setBackgroundSyncEnabled(success)
        return success
    }

    /**
     * Reflects DeviceConnectionManager's registration on every read.
     */
    override val isActive: Boolean get() = DeviceConnectionManager.isRegistered(this)

    /**
     * Reads the signal strength; the task resolves with the integer the phase read.
     */
    override fun readRssi(): Observable<Int> {
        log(LogLevel.DEBUG, TAG, "readRssi invoked.")
        val phase = ReadRssiPhase(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Int>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Int>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, (executedPhase as ReadRssiPhase).rssi)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends one release-hands command.
     */
    override fun releaseHands(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "releaseHands invoked.")
        val phase = SingleCommandPhase(peripheral, phaseDelegate, RequestType.RELEASE_HANDS, ReleaseHandsRequest(peripheral))
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends one request-hands command.
     */
    override fun requestHands(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "requestHands invoked.")
        val phase = SingleCommandPhase(peripheral, phaseDelegate, RequestType.REQUEST_HANDS, RequestHandsCommand(peripheral))
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Reads the device's configuration items; the task resolves with them keyed by config key.
     */
    override fun getConfigurations(): ProgressTask<HashMap<DeviceConfigKey, DeviceConfigItem>> {
        log(LogLevel.DEBUG, TAG, "getConfigurations invoked.")
        val phase = GetDeviceConfigsRequest(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) Phase.PhaseResult.ResultCode.BLUETOOTH_OFF else Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                )
                ProgressTask<HashMap<DeviceConfigKey, DeviceConfigItem>>()
                    .apply { setError(FeatureError(it)) }
            } ?: ProgressTask<HashMap<DeviceConfigKey, DeviceConfigItem>>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress -> setProgress(progress) }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, (executedPhase as GetDeviceConfigsRequest).configItems)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    override fun getCurrentWorkoutSession(): Observable<WorkoutSession> {
        log(LogLevel.DEBUG, TAG, "getCurrentWorkoutSession invoked.")
        val phase = GetCurrentWorkoutSessionPhase(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<WorkoutSession>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<WorkoutSession>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    // A successful phase always holds the session it read.
                    val workoutSession = (executedPhase as GetCurrentWorkoutSessionPhase).workoutSession
                    // A null session takes the error path whatever the result code, building the
                    // error the same way onComplete does, from the phase result and the
                    // HID-maintaining flag.
                    if (workoutSession != null) {
                        onComplete(executedPhase.result, workoutSession)
                    } else {
                        callbackHandler.post {
                            setError(FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to isMaintainingHidConnection())))
                        }
                    }
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * Sends one command to set the calibration position.
     */
    override fun setCalibrationPosition(): Observable<Unit> {
        log(LogLevel.DEBUG, TAG, "setCalibrationPosition invoked.")
        val phase = SingleCommandPhase(
            peripheral,
            phaseDelegate,
            RequestType.SET_CALIBRATION_POSITION,
            SetCalibrationPositionRequest(peripheral)
        )
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Unit>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Unit>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, Unit)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }
    }

    /**
     * The peripheral this device was created for; the HID listener compares against it.
     */
    fun getPeripheral() = peripheral

    /**
     * Read under fieldLock; onComplete and the workout-session error path read it when building
     * errors.
     */
    fun isMaintainingHidConnection() =
        synchronized(this.fieldLock) {
            maintainingHidConnection
        }

    /**
     * Looks only at active phases. [streaming] gives false, [streaming, a sync] gives true, and an
     * empty array gives false.
     */
    fun hasOtherPhases(): Boolean {
        for (phase in phaseQueue.getActivePhaseArray()) {
            if (phase !is StreamingPhase) {
                return true
            }
        }
        return false
    }

    /**
     * True when the peripheral is connected but no streaming phase is queued.
     */
    private fun needsStreaming(): Boolean {
        if (peripheral.state == Peripheral.ConnectionState.CONNECTED) {
            // Uses getAllPhases, so a streaming phase still waiting in the queue also counts and
            // blocks a second one.
            if (phaseQueue.getAllPhases().find { phase ->
                    phase.phaseId == RequestType.STREAMING } == null) {
                return true
            }
        }
        return false
    }

    /**
     * Starts streaming outside lock and without checkFeature. On a failure other than INTERRUPTED
     * or CONNECTION_DROPPED, it builds a new phase through recursion. internalDisconnect ends
     * streaming with INTERRUPTED, which is what stops the loop. A successful end starts nothing.
     */
    private fun connectInternal() {
        val phase = StreamingPhase(peripheral, phaseDelegate)
        phase.setOnEventReceived(asyncEventCallback)
        phase.setOnDataReceived(characteristicCallback)
        phase.onPhaseSuccess { }
        phase.onPhaseError { failedPhase ->
            // Restart streaming unless it was interrupted or the connection dropped.
            if (failedPhase.result.resultCode != Phase.PhaseResult.ResultCode.INTERRUPTED
                && failedPhase.result.resultCode != Phase.PhaseResult.ResultCode.CONNECTION_DROPPED) {
                connectInternal()
            }
        }
        phase.requestResource()
    }

    /**
     * Logs without the device prefix. The executed phase is mapped away, so callers only learn
     * whether the background sync succeeded.
     */
    override fun syncInBackground(): Observable<Unit> {
        DebugLogger.i(this::class.java.simpleName, "syncInBackground invoked.")
        val phase = SyncInBackgroundPhase(peripheral, phaseDelegate)
        return synchronized(this.lock) {
            checkFeature(phase)?.let {
                phase.stopWithResultCode(
                    if (it == FeatureErrorCode.BLUETOOTH_OFF) {
                        Phase.PhaseResult.ResultCode.BLUETOOTH_OFF
                    } else {
                        Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START
                    }
                )
                ProgressTask<Phase>().apply {
                    setError(FeatureError(it))
                }
            } ?: ProgressTask<Phase>().apply {
                onCancel {
                    phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
                }
                phase.onPrepareToStart {
                    if (!phase.isExecutable()) {
                        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
                    }
                }
                phase.onPhaseProgressChanged { _, progress ->
                    setProgress(progress)
                }
                phase.onPhaseDone { executedPhase ->
                    handleGattError(executedPhase.result)
                    onComplete(executedPhase.result, executedPhase)
                }
                if (this@DeviceImplementation.state != Device.State.CONNECTED && !isMakingDeviceReady) {
                    makeDeviceReady(
                        hashMapOf(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 30000L
                        )
                    )
                }
                phase.requestResource()
            }
        }.map { Unit }
    }

    /**
     * Asks the scheduler to process its queue; applyState calls this when the device becomes
     * CONNECTED.
     */
    fun resumePhaseQueue() {
        phaseQueue.processPhases()
    }

    /**
     * Streaming phases are ended with INTERRUPTED first so connectInternal does not restart them.
     * A DisconnectPhase is queued only when not already DISCONNECTED and no make-ready is running,
     * and any end of that phase applies DISCONNECTED.
     */
    fun internalDisconnect() {
        log(LogLevel.DEBUG, TAG, "internalDisconnect invoked.")
        phaseQueue.completeMatchingAll(Phase.PhaseResult.ResultCode.INTERRUPTED) { phase ->
            phase.phaseId == RequestType.STREAMING
        }
        if (state != Device.State.DISCONNECTED && !isMakingDeviceReady) {
            val disconnectPhase = DisconnectPhase(peripheral, phaseDelegate)
            disconnectPhase.onPhaseDone {
                applyState(Device.State.DISCONNECTED)
            }
            disconnectPhase.requestResource()
        }
    }

    /**
     * Writes the device and then the serial number, the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelable(bluetoothDevice, flags)
        parcel?.writeString(serialNumber)
    }

    /**
     * Fails every pending phase except streaming with CONNECTION_DROPPED. It then replaces the
     * resource pool and clears the make-ready flag, so the next feature call queues a fresh
     * make-ready.
     */
    fun onConnectionDropped() {
        phaseQueue.completePendingExcept(
            Phase.PhaseResult.ResultCode.CONNECTION_DROPPED,
            RequestType.STREAMING
        )
        phaseQueue.resourcePool = ResourceManager.Builder().build()
        isMakingDeviceReady = false
    }

    /**
     * Keeps only the name, MAC address and serial number of the device information.
     */
    fun updateDeviceInformation() {
        // Fields other than these three take the three-argument constructor's values, which drops
        // whatever make-ready or fetch had read.
        deviceInformation = DeviceInformation(
            deviceInformation.name,
            deviceInformation.macAddress,
            deviceInformation.serialNumber
        )
    }

    /**
     * The registry gets the new id under this device's MAC address so other components share it.
     */
    fun refreshSessionId() {
        sessionId = UUID.randomUUID().toString()
        DeviceInfoRegistry.INSTANCE.setSessionId(deviceInformation.macAddress, sessionId)
    }

    /**
     * Lets the device travel in Intents. Unparcelling does not build a new object; it resolves to
     * the Factory's cached instance.
     */
    companion object CREATOR : Parcelable.Creator<DeviceImplementation> {
        private const val TAG = "DeviceImplementation"

        /** The handler the device's callbacks are posted on, for the result forwarders. */
        fun getHandler(device: DeviceImplementation): Handler = device.callbackHandler

        /** Runs the device's handling of a failed phase, for the result forwarders. */
        fun onPhaseError(device: DeviceImplementation, result: Phase.PhaseResult) = device.handleGattError(result)

        /**
         * Reads in writeToParcel's order. A null device or serial throws. A valid serial read here
         * can fill in a cached instance's missing one.
         */
        override fun createFromParcel(parcel: Parcel): DeviceImplementation {
            val bluetoothDevice = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)!!
            val serialNumber = parcel.readString()!!
            return Factory.getDevice(bluetoothDevice, serialNumber)
        }

        override fun newArray(size: Int): Array<DeviceImplementation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The names of the event log entries this class writes.
     */
    enum class Command {
        ENABLE_MAINTAINING_CONNECTION,
        ENABLE_MAINTAINING_HID_CONNECTION,
        APP_DISCONNECT,
        APP_DISCONNECT_HID,
        SET_SECRET_KEY,
        DEVICE_STATE_CHANGED,
        CLEAR_CACHE,
        ENABLE_BACKGROUND_SYNC;

        /**
         * Lowercased with Locale.US so the log name does not depend on the phone's locale;
         * CLEAR_CACHE becomes "clear_cache".
         */
        val logName: String = name.toLowerCase(Locale.US)
    }

    /**
     * Process-wide registry: one DeviceImplementation per MAC address, plus a serial-number-to-MAC
     * map that survives restarts through shared preferences.
     */
    object Factory {
        const val TAG = "DeviceImplementation.Factory"
        /**
         * Entries are never removed here, so a device object lives as long as the process once
         * created.
         */
        val deviceCache: Hashtable<String, DeviceImplementation> = Hashtable()
        /**
         * Serial number to MAC address; holds only pairs that pass both validity checks in
         * putSerialMapping.
         */
        val serialNumberMacMap = Hashtable<String, String>()

        /**
         * Restores the persisted map the first time Factory is used.
         */
        init {
            loadCache()
        }

        /**
         * The whole lookup-or-create runs under the cache lock, so two callers for one address get
         * the same instance. New mappings stay in memory until persistCache runs.
         */
        fun getDevice(bluetoothDevice: BluetoothDevice, serialNumber: String = ""): DeviceImplementation {
            DebugLogger.d(TAG, "getDevice: MAC: ${bluetoothDevice.address}, serial number: $serialNumber")
            synchronized(deviceCache) {
                var device = deviceCache[bluetoothDevice.address]
                // A new device also registers its initial information in DeviceInfoRegistry from
                // its init block.
                if (device == null) {
                    device = DeviceImplementation(bluetoothDevice, serialNumber)
                        .also {
                            deviceCache[it.deviceInformation.macAddress] = it
                        }
                    // A blank or invalid serial creates the device but records no mapping.
                    if (DeviceInformation.isValidSerialNumber(serialNumber)) {
                        putSerialMapping(serialNumber, device.deviceInformation.macAddress)
                    }
                } else {
                    // A cached device takes the given serial only if its own is invalid; a valid
                    // serial, once set, is never overwritten. Cached with none plus a valid one
                    // given becomes updated; cached A plus B given stays A.
                    if (!DeviceInformation.isValidSerialNumber(device.deviceInformation.serialNumber)
                        && DeviceInformation.isValidSerialNumber(serialNumber)) {
                        device.deviceInformation = device.deviceInformation.copy(
                            serialNumber = serialNumber
                        )
                        // Re-stores under the same key; the instance is unchanged, only its
                        // information was replaced.
                        deviceCache[device.deviceInformation.macAddress] = device
                        putSerialMapping(serialNumber, device.deviceInformation.macAddress)
                    }
                }
                return device
            }
        }

        /**
         * Reverse lookup by scanning entries, comparing MAC addresses without regard to case. If
         * several serials map to one MAC, whichever the table yields first is returned.
         */
        fun findSerialNumber(macAddress: String): String? {
            synchronized(serialNumberMacMap) {
                serialNumberMacMap.forEach { entry ->
                    if (entry.value.equals(macAddress, true)) {
                        return entry.key
                    }
                }
            }
            return null
        }

        /**
         * Stores the map as a Base64-encoded JSON array of serial_number and mac_address objects.
         * apply() writes in the background, and nothing is stored if the preferences are
         * unavailable.
         */
        fun persistCache() {
            val array = JSONArray()
            synchronized(serialNumberMacMap) {
                serialNumberMacMap.forEach { entry ->
                    val obj = JSONObject()
                    try {
                        obj.put("serial_number", entry.key)
                        obj.put("mac_address", entry.value)
                    } catch (ex: Exception) {
                        SdkEventLogger.logException(ex)
                    }
                    // Appended even if a put failed, so an entry may be saved with fewer fields.
                    array.put(obj)
                }
            }
            val data = Base64Codec.encode(array.toString())
            getSdkSharedPreferences(StorageKey.MAC_ADDRESS_SERIAL_NUMBER_MAP_PREFERENCE)?.edit()?.putString("com.solrerio.blesdk.device.cache", data)?.apply()
        }

        /**
         * Both the serial and the MAC must be valid; a later mapping for the same serial replaces
         * the earlier MAC.
         */
        fun putSerialMapping(serialNumber: String, macAddress: String) {
            if (DeviceInformation.isValidSerialNumber(serialNumber) && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                synchronized(serialNumberMacMap) {
                    serialNumberMacMap[serialNumber] = macAddress
                }
            }
        }

        /**
         * Exact, case-sensitive match on the serial number.
         */
        fun getMacAddress(serialNumber: String): String? {
            return synchronized(serialNumberMacMap) {
                serialNumberMacMap[serialNumber]
            }
        }

        /**
         * Each loaded pair passes through putSerialMapping, so invalid ones are dropped. A parse
         * error stops the loop, keeping pairs loaded before it and logging the exception.
         */
        fun loadCache() {
            val data = getSdkSharedPreferences(StorageKey.MAC_ADDRESS_SERIAL_NUMBER_MAP_PREFERENCE)?.getString("com.solrerio.blesdk.device.cache", null)
            if (data != null) {
                val string = Base64Codec.decode(data)
                try {
                    val array = JSONArray(string)
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        val macAddress = obj.getString("mac_address")
                        val serialNumber = obj.getString("serial_number")
                        putSerialMapping(serialNumber, macAddress)
                    }
                } catch (e: Exception) {
                    SdkEventLogger.logException(e)
                }
            }
        }
    }
}
