/*
 * Runs a watch sync as a coroutine use case. It checks the request, user and serial, switches to
 * full-sync mode when needed and, for full sync, pushes notification filters, alarms and the
 * active preset's settings to the device. It then verifies the secret key before asking the app to
 * sync. The outcome arrives later, not as runUseCase's return value: status intents are posted
 * through BleCommandResultManager, and commandListener, registered only when a callback is set,
 * turns SYNC results for the active device into onSuccess or onError. Calls run in order:
 * runUseCase, then verifySecretKey, then startDeviceSync only after the key is verified.
 */
package com.portfolio.platform.ui.device.domain.usecase

import android.content.Intent
import android.text.TextUtils
import com.solrerio.GetApps
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.SyncError
import com.solrerio.SyncRequest
import com.solrerio.SyncResponse
import com.solrerio.SharedPreferencesManager
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.AlarmConverter
import com.solrerio.toBackgroundConfig
import com.solrerio.toComplicationSetting
import com.solrerio.toWatchAppMappingSettings
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.enums.SyncResponseCode
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.usecase.VerifySecretKeyUseCase
import com.portfolio.platform.util.NotificationAppHelper
import kotlinx.coroutines.launch

/**
 * Every dependency is a public constructor val; the repositories and helpers here feed the
 * full-sync settings, the key check and the firmware update.
 */
class DianaSyncUseCase(
    val dianaPresetRepository: DianaPresetRepository,
    val sharedPrefs: SharedPreferencesManager,
    val getApps: GetApps,
    val app: PortfolioApp,
    val deviceRepository: DeviceRepository,
    val notificationSettingsDatabase: NotificationSettingsDatabase,
    val getAllContactGroup: GetAllContactGroupUseCase,
    val verifySecretKeyUseCase: VerifySecretKeyUseCase,
    val updateFirmwareUsecase: UpdateFirmwareUsecase,
    val analyticsHelper: AnalyticsHelper,
    val watchFaceRepository: WatchFaceRepository,
    val alarmsRepository: AlarmsRepository
) : CoroutineUseCase<SyncRequest, SyncResponse, SyncError>() {
    companion object {
        val TAG: String = DianaSyncUseCase::class.java.simpleName
    }

    /**
     * Handles SYNC results only for the active device. It unregisters itself on success and on
     * failure (results 1, 2 and 4), so a later broadcast cannot report twice. For 5 it reports an
     * error but stays registered.
     */
    val commandListener: BleCommandResultManager.BleResultObserver = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            val serial = intent.getStringExtra("SERIAL")
            // An intent with a missing or empty serial is dropped before the serial is compared,
            // case-insensitively, with the active device.
            if (TextUtils.isEmpty(serial)) {
                return
            }
            if (!serial.equals(app.getActiveDeviceSerial(), ignoreCase = true)) {
                return
            }
            // When the intent has no sync_result, the default 3 matches no branch, and the result
            // is ignored without calling back.
            when (intent.getIntExtra("sync_result", 3)) {
                1 -> {
                    FLogger.local.d(TAG, "sync success, remove device now")
                    BleCommandResultManager.unregisterObserver(
                        this,
                        CommunicateMode.SYNC
                    )
                    onSuccess(SyncResponse())
                }
                2, 4 -> {
                    BleCommandResultManager.unregisterObserver(
                        this,
                        CommunicateMode.SYNC
                    )
                    val lastErrorCode =
                        intent.getIntExtra("LAST_ERROR_CODE", -1)
                    // A missing error list becomes an empty list, but only the permission branch
                    // passes the list on in SyncError.
                    val listErrorCodes =
                        intent.getIntegerArrayListExtra("LIST_ERROR_CODE")
                            ?: ArrayList()
                    FLogger.local.d(
                        TAG,
                        "sync fail due to $lastErrorCode"
                    )
                    // Example: LAST_ERROR_CODE 1112 gives FAIL_DUE_TO_LACK_PERMISSION with the
                    // list, and 1603 gives FAIL_DUE_TO_USER_DENY_STOP_WORKOUT. A missing code (-1)
                    // or any other code gives FAIL_DUE_TO_SYNC_FAIL.
                    when (lastErrorCode) {
                        1101, 1112, 1113 -> onError(
                            SyncError(
                                SyncResponseCode.FAIL_DUE_TO_LACK_PERMISSION,
                                listErrorCodes
                            )
                        )
                        1603 -> onError(
                            SyncError(
                                SyncResponseCode.FAIL_DUE_TO_USER_DENY_STOP_WORKOUT,
                                null
                            )
                        )
                        else -> onError(
                            SyncError(
                                SyncResponseCode.FAIL_DUE_TO_SYNC_FAIL,
                                null
                            )
                        )
                    }
                }
                5 -> {
                    FLogger.local.d(
                        TAG,
                        "sync pending due to workout"
                    )
                    onError(SyncError(SyncResponseCode.FAIL_DUE_TO_PENDING_WORKOUT, null))
                }
                else -> {
                }
            }
        }
    }

    override val logTag: String get() {
        return TAG
    }

    /**
     * A null request returns an error without broadcasting, while a null user or empty serial
     * first broadcasts result 2. Every path that gets past these checks returns Any() and leaves
     * the real outcome to the callback.
     */
    override suspend fun runUseCase(requestValues: SyncRequest?): Any? {
        if (requestValues == null) return SyncError(SyncResponseCode.FAIL_DUE_TO_INVALID_REQUEST, null)
        val syncMode = requestValues.syncMode
        val serial = requestValues.serial
        FLogger.local.d(
            logTag, "start on thread=${Thread.currentThread().name}"
        )
        val user = PortfolioApp.instance().getCurrentUserProfile()
        if (user == null) {
            FLogger.local.e(
                logTag,
                "Error inside ${logTag}.startDeviceSync - user is null"
            )
            broadcastSyncStatus(syncMode, serial, 2)
            return SyncError(SyncResponseCode.FAIL_DUE_TO_INVALID_REQUEST, null)
        }
        if (TextUtils.isEmpty(serial)) {
            FLogger.local.e(
                logTag,
                "Error inside ${logTag}.startDeviceSync - serial is null"
            )
            broadcastSyncStatus(syncMode, serial, 2)
            return SyncError(SyncResponseCode.FAIL_DUE_TO_INVALID_REQUEST, null)
        }
        FLogger.local.d(
            logTag,
            "Inside ${logTag}.startDeviceSync - serial=$serial," +
                    " weightInKg=${user.userBiometricData.weightInKilogram}," +
                    " heightInMeter=${user.userBiometricData.heightInMeter}," +
                    " goal=${user.goalSteps}," +
                    " isNewDevice=${requestValues.isNewDevice}," +
                    " SyncMode=$syncMode"
        )
        var realSyncMode = syncMode
        // The requested mode is kept on the profile before any promotion, and the status
        // broadcasts use it. Example: a request for mode 12 on a serial without a full sync runs
        // as 13, but broadcasts still carry 12.
        user.originalSyncMode = syncMode
        // A device without a previous full sync is always synced in full-sync mode (13).
        if (!sharedPrefs.isFullSyncDeviceStartingWith(serial)) {
            realSyncMode = 13
        }
        // Need to prevent call sync twice.
        if (realSyncMode != 13 && PortfolioApp.instance().isDeviceSyncing(serial)) {
            FLogger.local.e(logTag, "Device is syncing, wait for result...")
            if (getCallback() != null) {
                BleCommandResultManager.registerObserver(commandListener, CommunicateMode.SYNC)
            }
            return Any()
        }
        FLogger.local.e(TAG, "start set localization")
        PortfolioApp.instance().setLocalization()
        if (realSyncMode == 13) {
            try {
                // The serial is recorded with the current time before any setting is pushed, so a
                // failure further on does not undo the record.
                sharedPrefs.setFullSyncDevice(serial, System.currentTimeMillis(), false)
                setRuleNotificationFilterToDevice()
                // A failure while pushing alarms or preset settings is only logged remotely.
                // Execution still reaches verifySecretKey, so the sync goes on with whatever was
                // sent.
                try {
                    FLogger.local.d(logTag, "Inside ${logTag}.startDeviceSync - Start full-sync")
                    // A null alarm list becomes an empty list, so the device is sent an empty set
                    // of alarms.
                    val alarms = alarmsRepository.getActiveAlarms() ?: ArrayList()
                    PortfolioApp.instance().setAutoAlarms(AlarmConverter.toDeviceAlarms(alarms))
                    val presetData = dianaPresetRepository.getActivePresetBySerial(serial)
                    FLogger.local.d(logTag, "startDeviceSync activePreset=$presetData")
                    // With no active preset for the serial, the complications, watch apps and
                    // background are all left unchanged on the device.
                    presetData?.let {
                        val complicationAppSetting = it.complications.toComplicationSetting(Gson())
                        PortfolioApp.instance().setComplicationApps(complicationAppSetting, serial)
                        val watchAppsSetting = it.watchapps.toWatchAppMappingSettings(Gson())
                        PortfolioApp.instance().setWatchApps(watchAppsSetting, serial)
                        val watchFace = watchFaceRepository.getWatchFaceWithId(it.watchFaceId)
                        // The background is built from the watch face together with the preset's
                        // complications, and it is sent only when the watch face id resolves.
                        val backgroundConfig = watchFace?.toBackgroundConfig(it.complications)
                        backgroundConfig?.let {
                            PortfolioApp.instance().setBackgroundConfig(it, serial)
                        }
                    }
                } catch (exp: Exception) {
                    FLogger.remote.i(
                        FLogger.Component.APP,
                        FLogger.Session.OTHER,
                        serial,
                        TAG,
                        "[Sync] Exception when prepare settings $exp"
                    )
                }
            } catch (exp: Exception) {
                FLogger.remote.i(
                    FLogger.Component.APP,
                    FLogger.Session.OTHER,
                    serial,
                    TAG,
                    "[Sync] Exception when prepare settings $exp"
                )
            }
        }
        // Every request that passes the checks goes through the secret-key check, whether or not
        // it was promoted to full sync.
        verifySecretKey(realSyncMode, requestValues.isNewDevice, user, serial)
        return Any()
    }

    /**
     * Builds the app and contact notification filters from installed apps, contact groups, the
     * notification database and preferences. It stamps them with the current time and sends them
     * to the active device's serial, not to the request's serial.
     */
    suspend fun setRuleNotificationFilterToDevice() {
        val notificationFilterList = NotificationAppHelper.buildNotificationAppFilters(
            getApps,
            getAllContactGroup,
            notificationSettingsDatabase,
            sharedPrefs
        )
        val notificationFilterSetting =
            AppNotificationFilterSettings(notificationFilterList, System.currentTimeMillis())
        PortfolioApp.instance().setNotificationFilterSettings(
            notificationFilterSetting,
            PortfolioApp.instance().getActiveDeviceSerial()
        )
    }

    /**
     * The intent carries the same SERIAL and sync_result extras that commandListener reads. If it
     * reaches the listener with result 2 and no LAST_ERROR_CODE, the code defaults to -1 and ends
     * in FAIL_DUE_TO_SYNC_FAIL. Result 0, sent before the key check, matches no branch and is
     * ignored.
     */
    fun broadcastSyncStatus(syncMode: Int, serial: String, result: Int) {
        FLogger.local.d(
            logTag,
            "broadcastSyncStatus serial=$serial $result"
        )
        val complete = Intent("BROADCAST_SYNC_COMPLETE")
        complete.putExtra("sync_result", result)
        complete.putExtra(
            ButtonService.ORIGINAL_SYNC_MODE,
            syncMode
        )
        complete.putExtra("SERIAL", serial)
        BleCommandResultManager.addBleResult(
            CommunicateMode.SYNC,
            BleCommandResultManager.BleResult(CommunicateMode.SYNC, serial, complete)
        )
    }

    /**
     * The observer is registered before syncDevice is called, so a result posted during the call
     * is not missed.
     */
    fun startDeviceSync(
        syncMode: Int,
        isNewDevice: Boolean,
        userProfile: UserProfile,
        serial: String
    ) {
        if (getCallback() != null) {
            BleCommandResultManager.registerObserver(
                commandListener,
                CommunicateMode.SYNC
            )
        }
        // The new-device flag and the mode, possibly promoted to 13, reach syncDevice through the
        // profile.
        userProfile.isNewDevice = isNewDevice
        userProfile.syncMode = syncMode
        FLogger.local.d(
            logTag, ".startDeviceSync - syncMode=$syncMode"
        )
        // The sync-start analytics event and the sync_session trace start only when no session is
        // marked running, and the flag is set before either one, so overlapping syncs start a
        // single trace.
        if (!sharedPrefs.isSyncSessionRunning()) {
            val skuModel = deviceRepository.getSkuModelBySerialPrefix(DeviceHelper.getDeviceNamePrefix(serial))
            sharedPrefs.setSyncSessionRunning(true)
            analyticsHelper.logSyncStart(syncMode, skuModel)
            val syncSessionTrace = AnalyticsHelper.createTrace("sync_session")
            AnalyticsHelper.putTrace("sync_session", syncSessionTrace)
            syncSessionTrace.start()
        }
        val result = PortfolioApp.instance().syncDevice(serial, userProfile)
        // When syncDevice refuses the sync, failure is broadcast with the originally requested
        // mode, not the promoted one.
        if (!result) {
            broadcastSyncStatus(userProfile.originalSyncMode, serial, 2)
        }
    }

    /**
     * Broadcasts status 0 and then verifies the key asynchronously. On success it stores the key
     * on the device and then starts the sync. On any error it broadcasts failure and does not
     * sync.
     */
    private fun verifySecretKey(
        realSyncMode: Int,
        isNewDevice: Boolean,
        profile: UserProfile,
        serial: String
    ) {
        FLogger.local.d(TAG, "verifySecretKey $serial")
        broadcastSyncStatus(profile.originalSyncMode, serial, 0)
        verifySecretKeyUseCase.executeUseCase(
            VerifySecretKeyUseCase.Request(serial),
            object : CoroutineUseCase.Callback<VerifySecretKeyUseCase.Success, VerifySecretKeyUseCase.Error> {
                override fun onSuccess(responseValue: VerifySecretKeyUseCase.Success) {
                    FLogger.local.d(
                        TAG,
                        "secret key verified, start sync"
                    )
                    FLogger.remote.i(
                        FLogger.Component.APP,
                        FLogger.Session.OTHER,
                        serial,
                        TAG,
                        "[Sync] Verify secret key success, start sync"
                    )
                    PortfolioApp.instance().setSecretKey(responseValue.secretKey, serial)
                    // Runs in the use case's own scope from inside the key-check callback, passing
                    // the mode as it was after promotion.
                    scope.launch {
                        startDeviceSync(realSyncMode, isNewDevice, profile, serial)
                    }
                }

                override fun onError(errorValue: VerifySecretKeyUseCase.Error) {
                    FLogger.local.d(
                        TAG,
                        "verify secret key fail, stop sync ${errorValue.errorCode}"
                    )
                    FLogger.remote.i(
                        FLogger.Component.APP,
                        FLogger.Session.OTHER,
                        serial,
                        TAG,
                        "[Sync] Verify secret key failed by ${errorValue.errorCode}"
                    )
                    // A firmware update starts only when the key request is unsupported and the
                    // originally requested mode was 12. Its result goes to a callback that does
                    // nothing.
                    if (errorValue.errorCode == FeatureErrorCode.REQUEST_UNSUPPORTED.code
                        && profile.originalSyncMode == 12
                    ) {
                        updateFirmwareUsecase.executeUseCase(
                            UpdateFirmwareUsecase.RequestValues(serial, true),
                            UpdateFirmwareCallback()
                        )
                    }
                    // Failure is broadcast on every key error, even when a firmware update was
                    // just started.
                    broadcastSyncStatus(
                        profile.originalSyncMode,
                        serial,
                        2
                    )
                }
            }
        )
    }
}
