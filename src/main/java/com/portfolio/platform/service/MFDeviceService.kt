/*
 * Turns the watch service's broadcasts into work on the app side. onCreate fills the lateinit
 * fields through inject and registers two app-only receivers, and onDestroy unregisters them,
 * stops any ringtone and cancels the coroutine scope. Each result broadcast starts its own
 * BleActionResultHandler on the shared IO scope, with this service as its context. Each watch
 * request is handled at once by onDeviceAppEvent. The public helpers update the stored device and
 * watch params, queue the sync-complete intent and log analytics. Between calls the service keeps
 * two pieces of state: the last device profile handed to it and the ringtone it started.
 */
package com.portfolio.platform.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.complicationapp.RingPhoneComplicationAppInfo
import com.evlaria.frameworks.buttonservice.model.microapp.RingMyPhoneMicroAppResponse
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse.MusicMediaAction
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.ThirdPartyRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.helper.WatchParamHelper
import com.portfolio.platform.manager.WeatherManager
import com.portfolio.platform.news.notifications.FossilNotificationBar
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService
import com.portfolio.platform.service.musiccontrol.MusicControlComponent
import com.portfolio.platform.service.watchapp.commute.WatchAppCommuteTimeManager
import com.portfolio.platform.usecase.VerifySecretKeyUseCase
import com.solrerio.AppExecutors
import com.solrerio.DecryptValueKeyStoreUseCase
import com.solrerio.DeviceAppEvent
import com.solrerio.PhoneCallManager
import com.solrerio.EncryptValueKeyStoreUseCase
import com.solrerio.FitnessHelper
import com.solrerio.SharedPreferencesManager
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.enumerate.RingPhoneAction
import com.solrerio.blesdk.model.enumerate.RingPhoneState
import com.solrerio.fitness.FitnessData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The app's side of the watch service: it takes ButtonService's result broadcasts and has
 * BleActionResultHandler store what they carry (sync data, device info, keys, watch params), it
 * serves the watch's requests to the phone (ring phone, weather, commute time, music), and it keeps
 * the foreground notification while the app asks for it.
 */
class MFDeviceService : Service() {

    companion object {
        const val TAG = "MFDeviceService"

        fun getLogTag(): String = TAG

        /**
         * Action of the broadcast that carries the device's location to the find-device screen.
         */
        @JvmStatic
        fun getDeviceLocationAction(): String = "com.portfolio.platform.service.DEVICE_LOCATION"
    }

    /**
     * These fields are filled by the app component's inject call in onCreate. Reading any of them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    lateinit var deviceRepository: DeviceRepository
    lateinit var activitiesRepository: ActivitiesRepository
    lateinit var summariesRepository: SummariesRepository
    lateinit var sleepSessionsRepository: SleepSessionsRepository
    lateinit var sleepSummariesRepository: SleepSummariesRepository
    lateinit var userRepository: UserRepository
    lateinit var hybridPresetRepository: HybridPresetRepository
    lateinit var microAppRepository: MicroAppRepository
    lateinit var heartRateSampleRepository: HeartRateSampleRepository
    lateinit var heartRateSummaryRepository: HeartRateSummaryRepository
    lateinit var workoutSessionRepository: WorkoutSessionRepository
    lateinit var fitnessHelper: FitnessHelper
    lateinit var goalTrackingRepository: GoalTrackingRepository
    lateinit var appExecutors: AppExecutors
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var app: PortfolioApp
    lateinit var thirdPartyRepository: ThirdPartyRepository
    lateinit var fitnessDataRepository: FitnessDataRepository
    lateinit var watchParamHelper: WatchParamHelper

    val gson = Gson()
    /**
     * Built on first use. That use must come after onCreate has injected sharedPreferencesManager.
     */
    val encryptValueKeyStoreUseCase: EncryptValueKeyStoreUseCase by lazy { EncryptValueKeyStoreUseCase(sharedPreferencesManager) }
    /**
     * Also lazy, and it reads four injected fields when first built, so it must not be touched
     * before onCreate.
     */
    val verifySecretKeyUseCase: VerifySecretKeyUseCase by lazy {
        VerifySecretKeyUseCase(deviceRepository, userRepository, DecryptValueKeyStoreUseCase(sharedPreferencesManager), app)
    }

    /**
     * Null until setDeviceProfile is called; the service itself never reads it.
     */
    private var deviceProfile: EvlariaDeviceProfile? = null
    /**
     * With a SupervisorJob, one failed child does not cancel the scope, so later broadcasts still
     * get their own handler. onDestroy cancels the scope, which also cancels handlers still
     * running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * onBind returns this binder. A client in the same process calls getService on it to reach
     * this very instance.
     */
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): MFDeviceService = this@MFDeviceService
    }

    private val bleActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // One handler per broadcast; they run one after another off the main thread.
            scope.launch {
                // The catch keeps a handler's exception in the log instead of letting it reach the
                // scope. CancellationException is an Exception too, so handlers cancelled by
                // onDestroy are logged here as well.
                try {
                    BleActionResultHandler(this@MFDeviceService, intent).run()
                } catch (e: Exception) {
                    FLogger.INSTANCE.getLocal().e(TAG, "handling of ${intent.action} failed, e=$e")
                }
            }
        }
    }

    private val deviceAppRequestReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras become defaults so that onDeviceAppEvent never sees null. The serial
            // becomes an empty string, the event id becomes -1 (which onDeviceAppEvent drops) and
            // the extras become an empty Bundle.
            onDeviceAppEvent(DeviceAppEvent(intent.getStringExtra("serial_number") ?: "", intent.getIntExtra(ButtonService.DEVICE_EVENT_ID, -1), intent.extras ?: Bundle()))
        }
    }

    private var ringtone: Ringtone? = null

    override fun onCreate() {
        super.onCreate()
        FLogger.INSTANCE.getLocal().d(TAG, "onCreate")
        // Injection comes before registration because the handlers started by the receivers use
        // the injected repositories.
        PortfolioApp.instance.getAppComponent().inject(this)
        // Both actions are prefixed with the package name. Together with the not-exported flag on
        // newer Android, this means only the app's own broadcasts arrive.
        registerAppOnlyReceiver(bleActionReceiver, IntentFilter(packageName + ButtonService.ACTION_SERVICE_BLE_RESPONSE))
        registerAppOnlyReceiver(deviceAppRequestReceiver, IntentFilter(packageName + ButtonService.ACTION_DEVICE_APP_REQUEST))
        // Puts the service on the app's event bus; onDestroy takes it off again.
        PortfolioApp.registerSubscriber(this)
    }

    private fun registerAppOnlyReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33 (Android 13). Older versions are
        // registered without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * A request of the watch (from ButtonService's broadcast, or posted on the app's bus) goes to
     * the part of the app that serves it; each answers through the device service.
     */
    fun onDeviceAppEvent(event: DeviceAppEvent) {
        // The id is read as an ordinal of DeviceEventId. An out-of-range value, such as the -1
        // default, ends the call without logging.
        val eventId = DeviceEventId.values().getOrNull(event.eventId) ?: return
        // This is -1 when absent. Each branch maps it by ordinal onto its own enum, so an unknown
        // action is dropped or logged there.
        val action = event.extras.getInt("DEVICE_REQUEST_ACTION", -1)
        FLogger.INSTANCE.getLocal().d(TAG, "device app request $eventId, action=$action, serial=${event.serial}")
        when (eventId) {
            // The new ring state goes back to the watch. For example, TOGGLE while ringing stops
            // the ringtone and sends OFF.
            DeviceEventId.RING_PHONE -> RingPhoneAction.values().getOrNull(action)?.let {
                app.sendComplicationAppInfo(RingPhoneComplicationAppInfo(ringPhone(it)), event.serial)
            }
            // The micro app always toggles and then answers with a fixed response rather than the
            // resulting state.
            DeviceEventId.RING_MY_PHONE_MICRO_APP -> {
                ringPhone(RingPhoneAction.TOGGLE)
                app.sendComplicationAppInfo(RingMyPhoneMicroAppResponse(), event.serial)
            }
            DeviceEventId.WEATHER_COMPLICATION -> startWeatherService("TEMPERATURE")
            DeviceEventId.CHANCE_OF_RAIN_COMPLICATION -> startWeatherService("RAIN_CHANCE")
            DeviceEventId.WEATHER_WATCH_APP -> WeatherManager.getInstance().getWeatherForWatchApp(event.serial)
            // The music action comes from its own extra, MUSIC_ACTION_EVENT, not from
            // DEVICE_REQUEST_ACTION.
            DeviceEventId.MUSIC_CONTROL -> MusicMediaAction.values().getOrNull(event.extras.getInt(ButtonService.MUSIC_ACTION_EVENT, -1))?.let {
                MusicControlComponent.getInstance(applicationContext).executeMusicAction(it)
            }
            DeviceEventId.COMMUTE_TIME_WATCH_APP ->
                WatchAppCommuteTimeManager.getInstance().processAction(event.serial, event.extras.getString("DEVICE_REQUEST_EXTRA") ?: "", action)
            // The watch answers or declines the incoming call that it shows.
            DeviceEventId.APP_NOTIFICATION_CONTROL -> when (AppNotificationControlAction.values().getOrNull(action)) {
                AppNotificationControlAction.ACCEPT_PHONE_CALL -> PhoneCallManager.getInstance().acceptCall()
                AppNotificationControlAction.REJECT_PHONE_CALL -> PhoneCallManager.getInstance().rejectCall()
                else -> FLogger.INSTANCE.getLocal().d(TAG, "no handler for $eventId action=$action")
            }
            else -> FLogger.INSTANCE.getLocal().d(TAG, "no handler for $eventId")
        }
    }

    private fun startWeatherService(task: String) {
        // Every complication request starts the service again, with the task name in its "action"
        // extra.
        startService(Intent(this, ComplicationWeatherService::class.java).putExtra("action", task))
    }

    /**
     * Rings the phone with its default ringtone, or stops it; returns the state the phone is in.
     */
    private fun ringPhone(action: RingPhoneAction): RingPhoneState {
        // isPlaying is checked only on the held instance. A ringtone that ended on its own counts
        // as silent, so the next TOGGLE starts a new one.
        val ringing = ringtone?.isPlaying == true
        // OFF, or TOGGLE while ringing, stops the ringtone and forgets it.
        if (action == RingPhoneAction.OFF || (action == RingPhoneAction.TOGGLE && ringing)) {
            ringtone?.stop()
            ringtone = null
            return RingPhoneState.OFF
        }
        // ON, or TOGGLE while silent, starts a ringtone only if none is playing, so repeated ONs
        // never stack ringtones.
        if (!ringing) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            ringtone?.play()
        }
        // RingtoneManager.getRingtone can return null, for example when no default ringtone
        // exists; the watch is then told OFF.
        return if (ringtone != null) RingPhoneState.ON else RingPhoneState.OFF
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The two actions make the same call and differ only in its last argument.
        when (intent?.action) {
            "START_FOREGROUND_ACTION" -> FossilNotificationBar.startForegroundNotification(this, this, false)
            "STOP_FOREGROUND_ACTION" -> FossilNotificationBar.startForegroundNotification(this, this, true)
        }
        // START_STICKY asks the system to recreate a killed service. The recreated service
        // receives a null intent, which matches neither action.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Undoes what onCreate set up. Cancelling the scope last stops handlers that might still
        // be using the repositories.
        unregisterReceiver(bleActionReceiver)
        unregisterReceiver(deviceAppRequestReceiver)
        PortfolioApp.unregisterSubscriber(this)
        ringtone?.stop()
        scope.cancel()
        super.onDestroy()
    }

    fun getDeviceProfile(): EvlariaDeviceProfile? = deviceProfile

    fun setDeviceProfile(profile: EvlariaDeviceProfile?) {
        deviceProfile = profile
    }

    /**
     * After a reconnection the device's state is stored again: battery, firmware and vibration.
     */
    suspend fun reconnect(profile: EvlariaDeviceProfile?, serial: String) {
        // A null profile stores nothing.
        if (profile == null) {
            return
        }
        // Stored locally only: isRemote is false after a reconnection.
        saveDeviceInfo(profile, serial, false)
        applyVibrationStrength(profile, serial)
    }

    /**
     * Copies the profile's battery level and firmware version into the stored device.
     */
    suspend fun saveDeviceInfo(profile: EvlariaDeviceProfile?, serial: String, isRemote: Boolean) {
        if (profile == null) {
            return
        }
        // An unknown serial is ignored. The battery level is always copied, but firmware only when
        // the profile reports a non-empty version, so a blank read keeps the stored revision.
        val device = deviceRepository.getDeviceBySerial(serial) ?: return
        device.batteryLevel = profile.batteryLevel
        val firmware = profile.getFirmwareVersion()
        if (!firmware.isNullOrEmpty()) {
            device.firmwareRevision = firmware
        }
        // isRemote is handed to the repository unchanged.
        deviceRepository.updateDevice(device, isRemote)
    }

    /**
     * The watch asks for newer watch params: the server's latest for its model, or else the copy
     * kept in the database, go back to the watch through the app.
     */
    suspend fun setWatchParams(serial: String, bundle: Bundle) {
        // Missing keys read as 0. The serial's model prefix and the major version select the
        // server's params.
        val major = bundle.getInt("watchParamMajorVersion", 0)
        val currentVersion = bundle.getFloat("currentWatchParamVersion", 0.0f)
        val response = deviceRepository.getLatestWatchParamFromServer(DeviceHelper.getSerialPrefix(serial), major)
        // A null response takes the failure path, with the version the watch reported.
        if (response != null) {
            watchParamHelper.handleSuccessResponseWatchParam(serial, currentVersion, response)
        } else {
            watchParamHelper.handleFailureResponseWatchParam(serial, currentVersion)
        }
    }

    /**
     * Produces one wrapper per data file, all stamped with the same serial and sync time; an empty
     * list gives an empty list.
     */
    fun buildFitnessDataList(syncData: List<FitnessData>, serial: String, syncTime: DateTime): List<FitnessDataWrapper> {
        return syncData.map { FitnessDataWrapper(it, serial, syncTime) }
    }

    /**
     * Hands the sync state to the screens that wait for it (same form as DianaSyncUseCase's).
     */
    fun notifySyncStatus(
        serial: String?,
        result: Int,
        lastErrorCode: Int,
        errorCodes: ArrayList<Int> = ArrayList(),
        originalSyncMode: Int = 10
    ) {
        FLogger.INSTANCE.getLocal().d(TAG, "notifySyncStatus serial=$serial result=$result error=$lastErrorCode")
        // The intent is not broadcast here. It is queued in BleCommandResultManager under SYNC,
        // tagged with the serial, for whoever collects SYNC results.
        val intent = Intent("BROADCAST_SYNC_COMPLETE")
        intent.putExtra("sync_result", result)
        intent.putExtra("LAST_ERROR_CODE", lastErrorCode)
        intent.putIntegerArrayListExtra("LIST_ERROR_CODE", errorCodes)
        intent.putExtra(ButtonService.ORIGINAL_SYNC_MODE, originalSyncMode)
        intent.putExtra("SERIAL", serial)
        BleCommandResultManager.addBleResult(CommunicateMode.SYNC, BleCommandResultManager.BleResult(CommunicateMode.SYNC, serial, intent))
    }

    /**
     * result 1 is a success, anything else an error; the sync mode goes with the style.
     */
    fun logSyncResult(skuModel: SKUModel?, syncMode: Int, result: Int) {
        // Without a SKU model or SKU nothing is logged; a missing device name is sent as an empty
        // string.
        val sku = skuModel?.sku ?: return
        val deviceName = skuModel.deviceName ?: ""
        if (result == 1) {
            analyticsHelper.logSyncSuccess(sku, deviceName, syncMode)
        } else {
            analyticsHelper.logSyncError(sku, deviceName, syncMode)
        }
    }

    fun logOtaEvent(event: String, params: Map<String, String>) {
        analyticsHelper.logEventWithParams(event, params)
    }

    /**
     * Only logs; it stores and sends nothing.
     */
    fun onSyncFinished() {
        FLogger.INSTANCE.getLocal().d(TAG, "sync finished for ${app.getActiveDeviceSerial()}")
    }
}
