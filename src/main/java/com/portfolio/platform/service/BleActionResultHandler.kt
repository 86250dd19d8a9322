/*
 * Dispatches the result of one device-service operation, carried as extras on an Intent, to the
 * app-side work for that operation. run() reads the phase, serial, result code, error state and
 * extras bundle once, looks up the SKU model from the serial prefix, and branches on the
 * communicate mode. Sync and OTA results go to handleSync and handleOta, and modes without their
 * own branch are queued in BleCommandResultManager. Most branches write through the repositories
 * and preferences held by MFDeviceService, post events to PortfolioApp, or call back into
 * service.app. The "sync_session" and "ota_session" analytics traces are read, stopped and removed
 * here, so they must be started before the result arrives.
 */
package com.portfolio.platform.service

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.solrerio.BooleanTagRequest
import com.solrerio.EncryptValueKeyStoreUseCase
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.TaggedValue
import com.solrerio.awaitUseCase
import com.solrerio.fitness.FitnessData
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.db.DataFileProvider
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger.Component
import com.evlaria.frameworks.buttonservice.log.FLogger.Session
import com.evlaria.frameworks.buttonservice.log.FLogger.local
import com.evlaria.frameworks.buttonservice.log.FLogger.remote
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.news.notifications.FossilNotificationBar
import com.portfolio.platform.service.usecase.DianaSyncDataProcessing
import com.portfolio.platform.service.usecase.HybridSyncDataProcessing
import com.portfolio.platform.usecase.VerifySecretKeyUseCase
import org.joda.time.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one result Intent and the service whose repositories, preferences and app callbacks it
 * uses; each instance handles a single result through run().
 */
internal class BleActionResultHandler(
    private val service: MFDeviceService,
    private val intent: Intent
) {

    /**
     * Reads every extra up front, then runs only the branch for the decoded mode. It suspends
     * during repository calls and the battery write, but the secret-key save under
     * EXCHANGE_SECRET_KEY is launched separately and can finish after run() returns.
     */
    suspend fun run() {
        // When the phase extra is missing, the IDLE ordinal is used, and IDLE falls through to the
        // else branch.
        val phase = intent.getIntExtra(ButtonService.SERVICE_BLE_PHASE, CommunicateMode.IDLE.ordinal)
        // Turns the ordinal back into the enum by index, so a phase outside the range of
        // CommunicateMode throws here before any branch runs.
        val mode = CommunicateMode.values()[phase]
        // serial may be null; branches that need it either check it or assert it with !!, which
        // throws when it is absent.
        val serial = intent.getStringExtra("serial_number")
        val resultCode = intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1)
        val lastErrorState = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, 9999)
        // A missing permission list becomes an empty list, so notifySyncStatus always gets a
        // non-null list.
        val listPermissionCodes = intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES) ?: ArrayList()
        // An Intent without extras gets an empty Bundle, so the later isEmpty checks decide
        // whether payload data is present.
        val bundle = intent.extras ?: Bundle()
        val nameModel = DeviceHelper.getSerialPrefix(serial)
        // The SKU model may be null for an unknown prefix. handleSync passes it to logSyncResult,
        // and handleOta uses it only to build analytics parameters.
        val skuModel = service.deviceRepository.getSkuModelBySerialPrefix(nameModel)
        // status and currentStep are read from the bundle, not from the Intent, and keep their
        // defaults when the bundle is empty.
        val status = bundle.getInt(ButtonService.SYNC_MODE, -1)
        val currentStep = bundle.getInt(ButtonService.ORIGINAL_SYNC_MODE, 10)
        local.d(MFDeviceService.TAG, "Inside .bleActionServiceReceiver phase $mode result $resultCode extra info $bundle")
        val logId = bundle.getInt(ButtonService.LOG_ID, -1)
        when (mode) {
            // A hardware log sync only records when it finished; the result code is not checked.
            CommunicateMode.HW_LOG_SYNC -> service.sharedPreferencesManager.setLastHWSyncTime(System.currentTimeMillis())
            CommunicateMode.SYNC -> {
                // handleSync may return early, but the trace removal and notification refresh
                // below still run for every sync result.
                handleSync(
                    serial = serial,
                    resultCode = resultCode,
                    lastErrorState = lastErrorState,
                    listPermissionCodes = listPermissionCodes,
                    currentStep = currentStep,
                    status = status,
                    skuModel = skuModel,
                    bundle = bundle
                )
                // Sync process ends
                AnalyticsHelper.removeTrace("sync_session")
                // For FAILED results handleSync has already refreshed the bar once, so it is
                // refreshed again here.
                FossilNotificationBar.updateData(service)
            }
            CommunicateMode.GET_BATTERY_LEVEL -> {
                // Storage is touched only for a successful read with a non-empty bundle and a
                // known device; a level of zero or below is ignored.
                if (resultCode == ServiceActionResult.SUCCEEDED.ordinal) {
                    if (!bundle.isEmpty) {
                        val batteryLevel = bundle.getInt("battery")
                        val device = service.deviceRepository.getDeviceBySerial(serial!!)
                        if (device != null) {
                            if (batteryLevel > 0) {
                                device.batteryLevel = batteryLevel
                                // Caps readings above 100, so a reported 130 is stored as 100.
                                if (device.batteryLevel > 100) {
                                    device.batteryLevel = 100
                                }
                                // The repository write runs on the IO dispatcher, and run()
                                // suspends until it completes.
                                withContext(Dispatchers.IO) {
                                    updateBatteryLevel(device.batteryLevel, device)
                                }
                            }
                        }
                    }
                }
            }
            // OTA handling builds its own completion Intent and does not forward the incoming one.
            CommunicateMode.OTA -> handleOta(serial, resultCode, lastErrorState, bundle, skuModel)
            CommunicateMode.MOVE_HAND -> {
                // Any code other than SUCCEEDED, including the -1 default, is posted as a failure.
                val success = resultCode == ServiceActionResult.SUCCEEDED.ordinal
                PortfolioApp.postEvent(TaggedValue(serial, success))
            }
            CommunicateMode.SET_ALARM -> {
                // Same rule as MOVE_HAND: only SUCCEEDED posts true, and every other code posts
                // false.
                if (resultCode == ServiceActionResult.SUCCEEDED.ordinal) {
                    PortfolioApp.postEvent(BooleanTagRequest(serial, true))
                } else {
                    PortfolioApp.postEvent(BooleanTagRequest(serial, false))
                }
            }
            CommunicateMode.RECONNECT -> {
                if (!bundle.isEmpty) {
                    // The parcelable "device" profile is stored on the service and then read back,
                    // so reconnect uses the value just set.
                    service.setDeviceProfile(bundle.getParcelable("device"))
                    val profile = service.getDeviceProfile()
                    service.reconnect(profile, serial!!)
                }
            }
            // Each result code asks the app for a different step of the key exchange; codes not
            // listed here are ignored.
            CommunicateMode.EXCHANGE_SECRET_KEY -> {
                local.d(MFDeviceService.TAG, "onExchangeSecretKey result $resultCode")
                if (resultCode == ServiceActionResult.ASK_FOR_RANDOM_KEY.ordinal) {
                    // generate secret pairing key
                    val w = service.deviceRepository.generatePairingKey(serial!!)
                    reportPairingKey(serial, w)
                } else if (resultCode == ServiceActionResult.ASK_FOR_SERVER_SECRET_KEY.ordinal) {
                    val randomKey = bundle.getString("randomKeyFromDevice")
                    // A missing random key is sent as an empty string, not as null.
                    val w = service.deviceRepository.swapPairingKey(randomKey ?: "", serial!!)
                    local.d(MFDeviceService.TAG, "swap pairing key $w")
                    // Success passes the swapped key with error code 0, and Failure passes an
                    // empty key with its code. Any other result type matches no branch, and
                    // nothing is reported.
                    when (w) {
                        is SuccessResource<*> ->
                            service.app.onServerSecretKeySwapped(serial, w.data as String, 0)
                        is Failure<*> ->
                            service.app.onServerSecretKeySwapped(serial, "", w.code)
                    }
                } else if (resultCode == ServiceActionResult.ASK_FOR_CURRENT_SECRET_KEY.ordinal) {
                    // get the current secret key and verify it
                    service.app.handleAskForCurrentSecretKey(serial!!)
                    // Verification completes through the callback, possibly after run() has
                    // returned; whichever callback fires reports the outcome to the app.
                    service.verifySecretKeyUseCase.executeUseCase(VerifySecretKeyUseCase.Request(serial), object : CoroutineUseCase.Callback<VerifySecretKeyUseCase.Success, VerifySecretKeyUseCase.Error> {
                            override fun onSuccess(response: VerifySecretKeyUseCase.Success) {
                                val currentSecretKey = response.secretKey
                                service.app.onCurrentSecretKeyVerified(serial, currentSecretKey)
                            }
                            override fun onError(errorValue: VerifySecretKeyUseCase.Error) {
                                service.app.onCurrentSecretKeyVerifyFailed(serial, errorValue.errorCode)
                            }
                    })
                } else if (resultCode == ServiceActionResult.SUCCEEDED.ordinal) {
                    // save the paring key
                    if (!bundle.isEmpty) {
                        // An empty or missing key is not stored.
                        val secretKey = bundle.getString("deviceSecretKey")
                        if (!TextUtils.isEmpty(secretKey)) {
                            local.d(MFDeviceService.TAG, "encrypt secret key for $serial")
                            // Launched on a new scope and not awaited, so run() does not wait for
                            // encryption or the database write, and errors here do not reach the
                            // caller.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Without a current user, nothing is encrypted or saved.
                                val currentUser = service.userRepository.getCurrentUser() ?: return@launch
                                // encrypt secret key
                                val alias = "${currentUser.userId}:$serial"
                                // The keystore step is awaited before the device record is
                                // updated.
                                awaitUseCase(service.encryptValueKeyStoreUseCase, EncryptValueKeyStoreUseCase.EncryptValueRequest(alias, secretKey!!)
                                )
                                // save secretKey to db
                                service.deviceRepository.updateDeviceSecretKey(serial!!, secretKey!!)
                            }
                        }
                    }
                }
            }
            CommunicateMode.SET_WATCH_PARAMS -> {
                // Watch parameters are set only when the device asks for them; other result codes
                // are ignored.
                if (resultCode == ServiceActionResult.ASK_FOR_WATCH_PARAMS.ordinal) {
                    service.setWatchParams(serial!!, bundle)
                }
            }
            else -> BleCommandResultManager.addBleResult(mode, BleCommandResultManager.BleResult(mode, serial, intent))
        }
    }

    /**
     * Turns a sync result code into a status notification, analytics and, for RECEIVED_DATA,
     * stored fitness data. Codes are tested in a fixed order with early returns, and any code not
     * matched, SUCCEEDED included, is handled as a completed sync in the final else.
     */
    private suspend fun handleSync(
        serial: String?,
        resultCode: Int,
        lastErrorState: Int,
        listPermissionCodes: ArrayList<Int>,
        currentStep: Int,
        status: Int,
        skuModel: SKUModel?,
        bundle: Bundle
    ) {
        val syncMeasures = AnalyticsHelper.getTrace("sync_session")
        // The last sync time is recorded for every result before the code is checked, so pending
        // and failed syncs also update it.
        service.sharedPreferencesManager.setLastSyncTime(System.currentTimeMillis(), serial)
        // A pending-workout result reports status without touching the success counter or stopping
        // the trace.
        if (resultCode == ServiceActionResult.ASK_FOR_STOP_WORKOUT.ordinal) {
            local.d(MFDeviceService.TAG, "sync is pending because workout is working")
            service.notifySyncStatus(serial, 5, lastErrorState, listPermissionCodes, currentStep)
            return
        }
        if (resultCode == ServiceActionResult.PROCESSING.ordinal) {
            local.d(MFDeviceService.TAG, "sync status is SYNCING")
            // PROCESSING uses the shorter notifySyncStatus overload, with no error state or
            // permission codes.
            service.notifySyncStatus(serial, 0, 0)
            return
        }
        if (resultCode == ServiceActionResult.UNALLOWED_ACTION.ordinal) {
            // Both UNALLOWED_ACTION and FAILED reset the successful-session counter to zero.
            service.sharedPreferencesManager.setCurrentSyncSuccessfulSessions(0)
            service.notifySyncStatus(serial, 4, lastErrorState, listPermissionCodes, currentStep)
            return
        }
        if (resultCode == ServiceActionResult.FAILED.ordinal) {
            service.sharedPreferencesManager.setCurrentSyncSuccessfulSessions(0)
            local.d(MFDeviceService.TAG, "sync status is FAILED - current sync success number = ${service.sharedPreferencesManager.getCurrentSyncSuccessfulSessions()}")
            service.notifySyncStatus(serial, 2, lastErrorState, listPermissionCodes, currentStep)
            service.logSyncResult(skuModel, status, 2)
            // The error state is added to the trace as an event and also used as the stop reason.
            val errorCodeMap = AnalyticsHelper.createEventTrace("sync_session_optional_error")
            errorCodeMap.putValue("error_code", lastErrorState.toString())
            syncMeasures?.addEvent(errorCodeMap)
            syncMeasures?.stop(lastErrorState.toString())
            FossilNotificationBar.updateData(service)
            return
        }
        if (resultCode == ServiceActionResult.RECEIVED_DATA.ordinal) {
            // Data is processed only when the bundle has content and the serial is not blank.
            // Otherwise the else at the end logs which condition failed and ends the sync.
            if (!bundle.isEmpty && !serial.isNullOrBlank()) {
                // Both values default to -1, and a missing syncTime leads to logSyncTail instead
                // of processing.
                val syncTime = bundle.getLong("com.evlaria.fw.syncresult", -1)
                val realTimeSteps = bundle.getLong(ButtonService.REALTIME_STEPS, -1)
                val profile = service.app.getUserProfile()
                val currentUser = service.userRepository.getCurrentUser()
                service.app.addLog(CommunicateMode.SYNC, serial, "Sync time=$syncTime")
                if (syncTime > -1 && profile != null && currentUser != null) {
                    try {
                        service.app.addLog(CommunicateMode.SYNC, serial, "Save sync result to DB")
                        // Loads the data files stored for this sync time and serial; each file's
                        // dataFile field is parsed as JSON into one FitnessData.
                        val listDataFile = DataFileProvider.getInstance(service).getAllDataFiles(syncTime, serial)
                        remote.i(
                            Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                            "[SYNC] Process sync data from BS dataSize ${listDataFile.size}"
                        )
                        val syncData = ArrayList<FitnessData>()
                        // A file that fails to parse is logged and skipped, so the others still
                        // count: three files with one malformed give two entries.
                        for (dataFile in listDataFile) {
                            try {
                                val fitnessData = service.gson.fromJson(dataFile.dataFile, FitnessData::class.java)
                                local.d(MFDeviceService.TAG, "[SYNC] Add fitness data $fitnessData to sync data")
                                syncData.add(fitnessData)
                            } catch (e: Exception) {
                                local.d(MFDeviceService.TAG, "Parse fitnessData. exception=$e")
                                remote.i(
                                    Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                                    "[Sync Data Received] Exception when parse data $e"
                                )
                            }
                        }
                        local.d(MFDeviceService.TAG, "[SYNC] Process data done,syncData size ${syncData.size}")
                        remote.i(
                            Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                            "[Sync Data Received] After get data, size ${syncData.size}"
                        )
                        // Success means at least one file parsed. No files, or parse errors on all
                        // of them, end the sync with endSyncProcess(true).
                        val isSuccess = syncData.isNotEmpty()
                        local.d(MFDeviceService.TAG, ".onReadDataFilesSuccess(), sdk = ${service.gson.toJson(syncData)}")
                        // The serial pattern picks one of two processing paths. Both follow the
                        // same build-then-save order but write to different sets of repositories.
                        if (FossilDeviceSerialPatternUtil.isDianaDevice(serial)) {
                            if (isSuccess) {
                                // Raw data is converted and saved to the fitness repository before
                                // the sync result is built from the same list.
                                val fitnessDataList = service.buildFitnessDataList(syncData, serial, DateTime())
                                service.fitnessDataRepository.saveFitnessData(fitnessDataList)
                                val syncResult = DianaSyncDataProcessing.buildSyncResult(
                                    serial,
                                    fitnessDataList,
                                    currentUser,
                                    profile,
                                    syncTime,
                                    realTimeSteps,
                                    service.app
                                )
                                // Only this path also receives the heart-rate sample, heart-rate
                                // summary and workout session repositories.
                                DianaSyncDataProcessing.saveSyncResult(
                                    syncResult,
                                    serial,
                                    service.sleepSessionsRepository,
                                    service.summariesRepository,
                                    service.sleepSummariesRepository,
                                    service.heartRateSampleRepository,
                                    service.heartRateSummaryRepository,
                                    service.workoutSessionRepository,
                                    service.fitnessDataRepository,
                                    service.activitiesRepository,
                                    service.thirdPartyRepository,
                                    service.app,
                                    service.fitnessHelper
                                )
                            }
                        } else {
                            if (isSuccess) {
                                val fitnessDataList = service.buildFitnessDataList(syncData, serial, DateTime())
                                service.fitnessDataRepository.saveFitnessData(fitnessDataList)
                                val syncResult = HybridSyncDataProcessing.buildSyncResult(
                                    serial,
                                    fitnessDataList,
                                    currentUser,
                                    profile,
                                    syncTime,
                                    realTimeSteps,
                                    service.app
                                )
                                // Only this path receives the hybrid preset, goal tracking and
                                // user repositories.
                                HybridSyncDataProcessing.saveSyncResult(
                                    syncResult,
                                    serial,
                                    service.sleepSessionsRepository,
                                    service.summariesRepository,
                                    service.sleepSummariesRepository,
                                    service.fitnessDataRepository,
                                    service.activitiesRepository,
                                    service.hybridPresetRepository,
                                    service.goalTrackingRepository,
                                    service.thirdPartyRepository,
                                    service.userRepository,
                                    service.app,
                                    service.fitnessHelper
                                )
                            }
                        }
                        if (isSuccess) {
                            service.app.addLog(CommunicateMode.SYNC, serial, "Process data OK.")
                            remote.i(
                                Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                                "Process data OK."
                            )
                            // endSyncProcess gets false only after data was saved. Every other
                            // RECEIVED_DATA outcome in this method passes true.
                            service.app.endSyncProcess(false)
                        } else {
                            local.d(MFDeviceService.TAG, "Inside ${MFDeviceService.TAG}.processBleResult - data is empty.")
                            service.app.addLog(CommunicateMode.SYNC, serial, "data is empty.")
                            remote.i(
                                Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                                "data is empty."
                            )
                            service.app.endSyncProcess(true)
                        }
                    } catch (e: Exception) {
                        // An exception from loading, converting or saving ends here, after any
                        // saves that had already completed.
                        logSyncException(serial, e)
                    }
                } else {
                    // Reached when syncTime is negative or the profile or user is missing;
                    // logSyncTail reports each of those conditions that holds.
                    logSyncTail(serial, syncTime, profile, currentUser)
                    service.app.endSyncProcess(true)
                }
            } else {
                // Tells an empty bundle apart from a null or blank serial for the log message;
                // both end the sync the same way.
                if (bundle.isEmpty) {
                    service.app.addLog(CommunicateMode.SYNC, serial, "Sync data result OK but extra info is EMPTY")
                    remote.i(
                        Component.APP, Session.SYNC, serial ?: "", MFDeviceService.TAG,
                        "Sync data result OK but extra info is EMPTY"
                    )
                } else {
                    service.app.addLog(CommunicateMode.SYNC, serial, "Sync data result OK but serial is $serial")
                    remote.i(
                        Component.APP, Session.SYNC, serial ?: "", MFDeviceService.TAG,
                        "Sync data result OK but serial is $serial"
                    )
                }
                service.app.endSyncProcess(true)
            }
        } else {
            // FAILED and UNALLOWED_ACTION reset this counter, and this branch adds one, so 2
            // becomes 3.
            service.sharedPreferencesManager.setCurrentSyncSuccessfulSessions(
                service.sharedPreferencesManager.getCurrentSyncSuccessfulSessions() + 1
            )
            local.d(
                MFDeviceService.TAG,
                "sync status is successful - current sync success number = ${service.sharedPreferencesManager.getCurrentSyncSuccessfulSessions()}"
            )
            // The success timestamp is kept apart from the last-sync time written at the top for
            // every result.
            service.sharedPreferencesManager.setLastSyncTimeSuccess(System.currentTimeMillis(), serial)
            if (!bundle.isEmpty && null != serial) {
                // When the bundle has no "device" entry, getParcelable returns null and that null
                // is stored as the profile.
                service.setDeviceProfile(bundle.getParcelable("device"))
                val profile = service.getDeviceProfile()
                if (profile != null) {
                    // Battery level goes to the app only when a profile was parsed; saveDeviceInfo
                    // below runs either way.
                    PortfolioApp.instance.updateBatteryLevel(profile.batteryLevel)
                }
                service.saveDeviceInfo(service.getDeviceProfile(), serial, false)
                // check if full sync
                if (status == 13 && !service.sharedPreferencesManager.isFullSyncDeviceStartingWith(
                        serial
                    )
                ) {
                    // getLong returns 0 when "syncId" is absent, so a missing id is stored as 0.
                    val syncId = bundle.getLong("syncId")
                    service.sharedPreferencesManager.setFullSyncDevice(serial, syncId, true)
                }
            }
            service.notifySyncStatus(serial, 1, 0)
            service.logSyncResult(skuModel, status, 1)
            syncMeasures?.stop("")
            FossilNotificationBar.updateData(service)
            // onSyncFinished runs last, after status, analytics and the notification bar are
            // updated.
            service.onSyncFinished()
        }
    }

    /**
     * Records a firmware update result: on success it updates the stored firmware revision, then
     * reports analytics and queues a new completion Intent for listeners.
     */
    private suspend fun handleOta(
        serial: String?,
        resultCode: Int,
        lastErrorState: Int,
        bundle: Bundle,
        skuModel: SKUModel?
    ) {
        var fwVersion: String?
        val otaCompleteIntent = Intent("BROADCAST_OTA_COMPLETE")
        val otaMeasures = AnalyticsHelper.getTrace("ota_session")
        // Per-device parameters exist only when the SKU model is known. Without them, the
        // ota_success and ota_fail events are skipped, but the trace is still stopped.
        var otaSubEventParams: HashMap<String, String>? = null
        if (skuModel != null) {
            otaSubEventParams = java.util.HashMap()
            val sku = skuModel.sku
            otaSubEventParams["Style_Number"] = sku ?: ""
            val deviceName = skuModel.deviceName
            otaSubEventParams["Device_Name"] = deviceName ?: ""
        }
        if (resultCode == ServiceActionResult.SUCCEEDED.ordinal) {
            // update device fw version
            if (!bundle.isEmpty) {
                service.setDeviceProfile(bundle.getParcelable("device"))
            }
            // Prefers the firmware version from the profile just stored and falls back to the
            // temporary firmware info kept in preferences for this serial.
            if (service.getDeviceProfile() != null) {
                local.d(MFDeviceService.TAG, "OTA complete, update fw version from device=")
                fwVersion = service.getDeviceProfile()!!.getFirmwareVersion()
            } else {
                local.d(MFDeviceService.TAG, "OTA complete, update fw version from temp=")
                fwVersion = service.sharedPreferencesManager.getTempDeviceFirmwareInfo(serial)
            }
            // An empty version leaves the device record unchanged, and the result is still
            // reported as success.
            if (!TextUtils.isEmpty(fwVersion)) {
                val device = service.deviceRepository.getDeviceBySerial(serial!!)
                if (device != null) {
                    local.d(MFDeviceService.TAG, "OTA complete, update fw version=${fwVersion!!}")
                    device.firmwareRevision = fwVersion
                    service.deviceRepository.updateDevice(device, false)
                }
            }
            otaCompleteIntent.putExtra("OTA_RESULT", true)
            if (otaSubEventParams != null) {
                service.logOtaEvent("ota_success", otaSubEventParams)
            }
            otaMeasures?.stop("")
        } else {
            if (otaSubEventParams != null) {
                // The error code is added to the same map, so ota_fail carries style number,
                // device name and error code.
                otaSubEventParams["error_code"] = lastErrorState.toString()
                service.logOtaEvent("ota_fail", otaSubEventParams)
            }
            val errorCodeMap = AnalyticsHelper.createEventTrace("ota_session_optional_error")
            errorCodeMap.putValue("error_code", lastErrorState.toString())
            otaMeasures?.addEvent(errorCodeMap)
            otaMeasures?.stop(lastErrorState.toString())
            otaCompleteIntent.putExtra("OTA_RESULT", false)
        }
        // The trace is removed for both outcomes after it has been stopped.
        AnalyticsHelper.removeTrace("ota_session")
        local.d(MFDeviceService.TAG, "Inside .OTA receiver, broadcast local in app")
        // Listeners read the outcome from the OTA_RESULT boolean extra of the queued Intent.
        BleCommandResultManager.addBleResult(
            CommunicateMode.OTA, BleCommandResultManager.BleResult(
                CommunicateMode.OTA,
                serial,
                otaCompleteIntent
            )
        )
    }

    /**
     * Sets the level on the device again and saves it; the caller has already capped the value at
     * 100.
     */
    private suspend fun updateBatteryLevel(
        batteryLevel: Int,
        device: Device
    ) {
        device.batteryLevel = batteryLevel
        service.deviceRepository.updateDevice(device, false)
    }

    /**
     * Maps the result of key generation to the app callback. Success gives the key with error code
     * 0, Failure gives an empty key with its code, and any other type throws
     * NoWhenBranchMatchedException.
     */
    private fun reportPairingKey(
        serial: String,
        w: Any
    ) {
        var secretKey = ""
        var errorCode = 0
        when (w) {
            is SuccessResource<*> ->
                secretKey = w.data as String
            is Failure<*> ->
                errorCode = w.code
            else -> throw NoWhenBranchMatchedException()
        }
        service.app.onRandomKeyGenerated(serial, secretKey, errorCode)
    }

    /**
     * Each check is independent, so a negative syncTime with a null user logs both problems. This
     * method does not end the sync itself.
     */
    private fun logSyncTail(
        serial: String?,
        syncTime: Long,
        profile: UserProfile?,
        currentUser: MFUser?
    ) {
        if (syncTime < 0) {
            local.e(MFDeviceService.TAG, "Inside ${MFDeviceService.TAG}.processBleResult - syncTime wrong: $syncTime")
            service.app.addLog(CommunicateMode.SYNC, serial, "syncTime value wrong: $syncTime")
            remote.i(
                Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                "syncTime value wrong: $syncTime"
            )
        }
        if (profile == null) {
            local.e(MFDeviceService.TAG, "Inside ${MFDeviceService.TAG}.processBleResult - userProfile empty")
            service.app.addLog(CommunicateMode.SYNC, serial, "userProfile is empty.")
            remote.i(
                Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                "userProfile is empty."
            )
        }
        if (currentUser == null) {
            local.e(MFDeviceService.TAG, "Inside ${MFDeviceService.TAG}.processBleResult - user data empty")
            service.app.addLog(CommunicateMode.SYNC, serial, "user data is empty.")
            remote.i(
                Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
                "user data is empty."
            )
        }
    }

    /**
     * Logs the exception locally, to the app log and remotely, then ends the sync with true, like
     * the other failed RECEIVED_DATA outcomes.
     */
    private fun logSyncException(
        serial: String?,
        e: Exception
    ) {
        local.e(MFDeviceService.TAG, "Error while processing sync data - e=$e")
        e.printStackTrace()
        service.app.addLog(CommunicateMode.SYNC, serial, "Sync data result OK but has exception error e=$e")
        remote.i(
            Component.APP, Session.SYNC, serial, MFDeviceService.TAG,
            "Sync data result OK but has exception error e=$e"
        )
        service.app.endSyncProcess(true)
    }

}
