/*
 * Runs one sync request along a fixed path. runUseCase checks the user and serial, may force
 * full-sync mode and prepares settings for a full sync. It then posts a started status, and
 * startDeviceSync registers commandListener and asks PortfolioApp to sync. Results flow back
 * through BleCommandResultManager to commandListener, whether the device sent them or
 * broadcastSyncStatus posted them. That listener is the only caller of onSuccess and onError.
 * Shared preferences hold the per-serial full-sync record and the running-session flag that gates
 * the analytics start.
 */
package com.portfolio.platform.ui.device.domain.usecase

import android.content.Intent
import android.text.TextUtils
import com.solrerio.AlarmConverter
import com.solrerio.SharedPreferencesManager
import com.solrerio.SyncError
import com.solrerio.SyncRequest
import com.solrerio.SyncResponse
import com.solrerio.toMicroAppMappingBLE
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.enums.SyncResponseCode
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.util.NotificationAppHelper

/**
 * Syncs a hybrid device: on a full sync (mode 13) the alarms, the active preset's button mappings
 * and the notification filters are pushed first, then the sync is started. The outcome arrives
 * through the SYNC results, as for DianaSyncUseCase.
 */
class HybridSyncUseCase(
    val microAppRepository: MicroAppRepository,
    val sharedPrefs: SharedPreferencesManager,
    val deviceRepository: DeviceRepository,
    val app: PortfolioApp,
    val hybridPresetRepository: HybridPresetRepository,
    val notificationsRepository: NotificationsRepository,
    val analyticsHelper: AnalyticsHelper,
    val alarmsRepository: AlarmsRepository
) : CoroutineUseCase<SyncRequest, SyncResponse, SyncError>() {
    companion object {
        val TAG: String = HybridSyncUseCase::class.java.simpleName
    }

    /**
     * Handles SYNC results for the active device only: 1 is success, 2 and 4 are failures; both
     * end the wait and unregister this observer.
     */
    val commandListener: BleCommandResultManager.BleResultObserver = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            val serial = intent.getStringExtra("SERIAL")
            // A result with no serial, or for a serial other than the active device, is ignored
            // and leaves the observer registered; the match ignores case.
            if (TextUtils.isEmpty(serial) || !serial.equals(app.getActiveDeviceSerial(), ignoreCase = true)) {
                return
            }
            // A missing extra reads as 3 and falls into the empty branch, as does 0, the started
            // status this class posts, so the observer keeps waiting.
            when (intent.getIntExtra("sync_result", 3)) {
                1 -> {
                    FLogger.local.d(TAG, "sync success")
                    BleCommandResultManager.unregisterObserver(this, CommunicateMode.SYNC)
                    onSuccess(SyncResponse())
                }
                2, 4 -> {
                    BleCommandResultManager.unregisterObserver(this, CommunicateMode.SYNC)
                    // -1 when no code was sent, which leads to the generic failure below.
                    val lastErrorCode = intent.getIntExtra("LAST_ERROR_CODE", -1)
                    val listErrorCodes = intent.getIntegerArrayListExtra("LIST_ERROR_CODE") ?: ArrayList()
                    FLogger.local.d(TAG, "sync fail due to $lastErrorCode")
                    when (lastErrorCode) {
                        // Only these three codes map to FAIL_DUE_TO_LACK_PERMISSION with the list
                        // attached; any other, for example -1, gives FAIL_DUE_TO_SYNC_FAIL with no
                        // list.
                        1101, 1112, 1113 -> onError(SyncError(SyncResponseCode.FAIL_DUE_TO_LACK_PERMISSION, listErrorCodes))
                        else -> onError(SyncError(SyncResponseCode.FAIL_DUE_TO_SYNC_FAIL, null))
                    }
                }
                else -> {
                }
            }
        }
    }

    override val logTag: String get() {
        return TAG
    }

    override suspend fun runUseCase(requestValues: SyncRequest?): Any? {
        // A null request ends at once with no broadcast, since no serial is known.
        if (requestValues == null) return SyncError(SyncResponseCode.FAIL_DUE_TO_INVALID_REQUEST, null)
        val syncMode = requestValues.syncMode
        val serial = requestValues.serial
        val user = PortfolioApp.instance().getCurrentUserProfile()
        if (user == null || TextUtils.isEmpty(serial)) {
            FLogger.local.e(logTag, "Error inside $logTag.startDeviceSync - user=$user, serial=$serial")
            // Posts result 2 as well, so SYNC observers see the failure.
            broadcastSyncStatus(syncMode, serial, 2)
            return SyncError(SyncResponseCode.FAIL_DUE_TO_INVALID_REQUEST, null)
        }
        var realSyncMode = syncMode
        // Keeps the requested mode on the profile before it may be raised to 13; status broadcasts
        // carry this original mode, while the sync itself uses realSyncMode.
        user.originalSyncMode = syncMode
        // A device without a previous full sync is always synced in full-sync mode (13).
        if (!sharedPrefs.isFullSyncDeviceStartingWith(serial)) {
            realSyncMode = 13
        }
        // A non-full sync on a device that is already syncing is not restarted: it only waits for
        // the running sync's result, whereas a full sync always proceeds.
        if (realSyncMode != 13 && PortfolioApp.instance().isDeviceSyncing(serial)) {
            FLogger.local.e(logTag, "Device is syncing, wait for result...")
            // Without a callback there is no one to deliver a result to, so no observer is
            // registered.
            if (getCallback() != null) {
                BleCommandResultManager.registerObserver(commandListener, CommunicateMode.SYNC)
            }
            return Any()
        }
        PortfolioApp.instance().setLocalization()
        if (realSyncMode == 13) {
            try {
                sharedPrefs.setFullSyncDevice(serial, System.currentTimeMillis(), false)
                FLogger.local.d(logTag, "Inside $logTag.startDeviceSync - Start full-sync")
                // With no active alarms an empty list is still sent.
                val alarms = alarmsRepository.getActiveAlarms() ?: ArrayList()
                PortfolioApp.instance().setAutoAlarms(AlarmConverter.toDeviceAlarms(alarms))
                val activePreset = hybridPresetRepository.getActivePresetBySerial(serial)
                FLogger.local.d(logTag, "startDeviceSync activePreset=$activePreset")
                // With no active preset, or a preset that yields no mappings, no button mapping is
                // sent.
                activePreset?.let {
                    val bleMappingList = it.toMicroAppMappingBLE(serial, deviceRepository, microAppRepository)
                    if (bleMappingList.isNotEmpty()) {
                        PortfolioApp.instance().setMicroAppMapping(serial, bleMappingList)
                    }
                }
                val notifications = notificationsRepository.getAllNotificationsByHour(serial, MFDeviceFamily.DEVICE_FAMILY_SAM.getValue())
                // The filter build takes a Movember flag derived from the SKU found by the
                // serial's prefix.
                val isMovemberModel = NotificationAppHelper.isMovemberSku(
                    deviceRepository.getSkuModelBySerialPrefix(DeviceHelper.getSerialPrefix(serial)), serial
                )
                PortfolioApp.instance().setNotificationFilterSettings(
                    NotificationAppHelper.buildAppNotificationFilterSettings(notifications, isMovemberModel), serial
                )
            } catch (exp: Exception) {
                // Any failure while preparing is only logged; the sync still starts with whatever
                // was pushed before the exception.
                FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[Sync] Exception when prepare settings $exp")
            }
        }
        // Status 0 goes out with the original mode before syncing starts; commandListener treats 0
        // as no outcome.
        broadcastSyncStatus(user.originalSyncMode, serial, 0)
        startDeviceSync(realSyncMode, requestValues.isNewDevice, user, serial)
        return Any()
    }

    /**
     * Posts the result as if it came from the device, so commandListener and any other SYNC
     * observers receive it.
     */
    fun broadcastSyncStatus(syncMode: Int, serial: String, result: Int) {
        FLogger.local.d(logTag, "broadcastSyncStatus serial=$serial $result")
        val complete = Intent("BROADCAST_SYNC_COMPLETE")
        complete.putExtra("sync_result", result)
        complete.putExtra(ButtonService.ORIGINAL_SYNC_MODE, syncMode)
        complete.putExtra("SERIAL", serial)
        BleCommandResultManager.addBleResult(
            CommunicateMode.SYNC,
            BleCommandResultManager.BleResult(CommunicateMode.SYNC, serial, complete)
        )
    }

    fun startDeviceSync(syncMode: Int, isNewDevice: Boolean, userProfile: UserProfile, serial: String) {
        if (getCallback() != null) {
            // Registered before syncDevice, so a result that comes at once, including the failure
            // posted below, is not missed.
            BleCommandResultManager.registerObserver(commandListener, CommunicateMode.SYNC)
        }
        userProfile.isNewDevice = isNewDevice
        userProfile.syncMode = syncMode
        FLogger.local.d(logTag, ".startDeviceSync - syncMode=$syncMode")
        // Only a sync that finds no session running logs the start and opens the sync_session
        // trace; setting the flag stops later syncs from opening another.
        if (!sharedPrefs.isSyncSessionRunning()) {
            val skuModel = deviceRepository.getSkuModelBySerialPrefix(DeviceHelper.getDeviceNamePrefix(serial))
            sharedPrefs.setSyncSessionRunning(true)
            analyticsHelper.logSyncStart(syncMode, skuModel)
            val syncSessionTrace = AnalyticsHelper.createTrace("sync_session")
            AnalyticsHelper.putTrace("sync_session", syncSessionTrace)
            syncSessionTrace.start()
        }
        // If the service refuses, result 2 is posted without LAST_ERROR_CODE. For the active
        // device's serial, commandListener therefore reads -1 and ends with FAIL_DUE_TO_SYNC_FAIL.
        if (!PortfolioApp.instance().syncDevice(serial, userProfile)) {
            broadcastSyncStatus(userProfile.originalSyncMode, serial, 2)
        }
    }
}
