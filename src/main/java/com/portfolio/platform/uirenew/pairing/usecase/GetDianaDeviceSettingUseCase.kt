/*
 * Validates a device settings request, then on a coroutine downloads that device's server-side
 * data into the repositories and pushes the active preset's complications, watch apps and
 * notification filters to the watch. The synchronous part checks the request, the network and the
 * serial. It then hands off to a launched coroutine, so the result reaches the caller only through
 * onSuccess or onError. The serial is kept in a field between the check and the coroutine. Every
 * repository and send call inside the coroutine uses that field.
 */
package com.portfolio.platform.uirenew.pairing.usecase

import com.solrerio.GetApps
import com.solrerio.GetAllContactGroupUseCase
import com.evlaria.frameworks.network.utils.NetworkUtils
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.SharedPreferencesManager
import com.solrerio.UseCaseError
import com.solrerio.toComplicationSetting
import com.solrerio.toWatchAppMappingSettings
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.data.source.ComplicationRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchAppRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.data.source.WatchLocalizationRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.enums.WatchFaceType
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.util.NotificationAppHelper
import kotlinx.coroutines.launch

/**
 * Each repository is called with the stored serial, except categories, alarms and localization,
 * which take no serial. The four notification dependencies are passed straight to
 * NotificationAppHelper.
 */
class GetDianaDeviceSettingUseCase(
    private val mWatchAppRepository: WatchAppRepository,
    private val mComplicationRepository: ComplicationRepository,
    private val mDianaPresetRepository: DianaPresetRepository,
    private val mCategoryRepository: CategoryRepository,
    private val mWatchFaceRepository: WatchFaceRepository,
    private val mRingStyleRepository: RingStyleRepository,
    private val mGetApp: GetApps,
    private val mGetAllContactGroups: GetAllContactGroupUseCase,
    private val mNotificationSettingsDatabase: NotificationSettingsDatabase,
    private val mSharePref: SharedPreferencesManager,
    private val mWatchLocalizationRepository: WatchLocalizationRepository,
    private val mAlarmsRepository: AlarmsRepository
) : CoroutineUseCase<DeviceSettingRequest,
    DeviceSettingResponse,
    UseCaseError>() {
    companion object {
        val TAG: String = GetDianaDeviceSettingUseCase::class.java.simpleName
    }

    /**
     * Set in run before start is launched, and read with !! throughout the coroutine, so start
     * must not be called before run has passed its checks.
     */
    private var deviceId: String? = null

    override val logTag: String get() {
        return TAG
    }

    /**
     * Returns null right away because the real outcome is reported asynchronously via onSuccess or
     * onError.
     */
    override suspend fun runUseCase(requestValue: DeviceSettingRequest?): Any? {
        run(requestValue)
        return null
    }

    /**
     * The checks run in order: null request (600), then no network (601), then an empty or
     * non-Diana serial (600). The first failure reports its error and nothing is downloaded.
     */
    suspend fun run(requestValue: DeviceSettingRequest?) {
        if (requestValue == null) {
            onError(UseCaseError(600, ""))
            return
        }
        // Stored even if a later check fails, so the field can hold a rejected serial.
        deviceId = requestValue.serial
        FLogger.local.d(TAG, "download device setting of $deviceId")
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(PortfolioApp.instance)
        if (!isNetworkAvailable) {
            onError(UseCaseError(601, ""))
            return
        }
        if (deviceId.isNullOrEmpty() || !DeviceHelper.isDianaDevice(deviceId!!)) {
            onError(UseCaseError(600, ""))
            return
        }
        start()
    }

    // Downloads all device settings, then pushes the active preset and notification filters to the watch
    fun start() = scope.launch {
        // The downloads all come before the local reads below, which query the same preset and
        // watch face repositories.
        mWatchLocalizationRepository.getWatchLocalizationFromServer(false)
        mCategoryRepository.downloadCategories()
        mComplicationRepository.downloadAllComplication(deviceId!!)
        mWatchAppRepository.downloadWatchApp(deviceId!!)
        mDianaPresetRepository.downloadPresetList(deviceId!!)
        mDianaPresetRepository.downloadRecommendPresetList(deviceId!!)
        mWatchFaceRepository.getWatchFacesFromServer(deviceId!!)
        mRingStyleRepository.downloadRingStyleList(deviceId!!, true)
        mAlarmsRepository.downloadAlarms()
        val presetList = mDianaPresetRepository.getPresetList(deviceId!!)
        // A device with no saved presets gets one clone of each recommended preset, and these are
        // saved, so later runs find them.
        if (presetList.isEmpty()) {
            val recommendPresetList = mDianaPresetRepository.getRecommendPresetList(deviceId!!)
            recommendPresetList.forEach {
                presetList.add(DianaPreset.cloneFromDefaultPreset(it))
            }
            mDianaPresetRepository.upsertPresetList(presetList)
        }
        // Only the first preset flagged active is taken, even if several carry the flag.
        var activePreset: DianaPreset? = null
        for (preset in presetList) {
            if (preset.isActive) {
                activePreset = preset
                break
            }
        }
        // This branch is reached only when there were no saved presets and the recommended list
        // was empty too.
        if (activePreset == null && presetList.isEmpty()) {
            FLogger.local.d(TAG, "activePreset is null, preset list is empty?????")
            onError(UseCaseError(600, ""))
            return@launch
        } else if (activePreset == null) {
            // With no active flag, the first preset is promoted and saved. For example, presets
            // [A, B] with neither active end with A active.
            activePreset = presetList[0]
            FLogger.local.d(TAG, "Active preset is null ,pick $activePreset")
            activePreset.isActive = true
            mDianaPresetRepository.upsertPreset(activePreset)
        }
        FLogger.local.d(TAG, "activePreset=$activePreset")
        val watchFacesWithType = mWatchFaceRepository.getWatchFacesWithType(
            deviceId!!,
            WatchFaceType.BACKGROUND
        )
        if (watchFacesWithType.isNotEmpty()) {
            // Presets pointing to a missing watch face fall back to the first background watch face
            var pinDefault = false
            // Every preset is checked, not just the active one. Saving happens once, after the
            // loop, and only if some preset was changed.
            for (preset in presetList) {
                val watchFace = mWatchFaceRepository.getWatchFaceWithId(preset.watchFaceId)
                if (watchFace == null) {
                    FLogger.local.d(TAG, "Watchface ${preset.watchFaceId} is not exist, choose first watch face ${watchFacesWithType[0]} for user")
                    preset.watchFaceId = watchFacesWithType[0].id
                    pinDefault = true
                }
            }
            if (pinDefault) {
                mDianaPresetRepository.upsertPresetList(presetList)
            }
        }

        // Sync complication settings
        val complicationsMapping = activePreset.complications.toComplicationSetting(
            Gson(),
        )
        // The active preset's complications, converted with a fresh Gson, are sent for this
        // serial.
        PortfolioApp.instance.setComplicationsToWatch(
            complicationsMapping,
            deviceId!!
        )

        // Sync watch app settings
        val watchAppMapping = activePreset.watchapps.toWatchAppMappingSettings(
            Gson(),
        )
        PortfolioApp.instance.setWatchAppsToWatch(
            watchAppMapping,
            deviceId!!
        )

        // Sync app notifications
        val fullAppSettings = NotificationAppHelper.buildNotificationAppFilters(
            mGetApp,
            mGetAllContactGroups,
            mNotificationSettingsDatabase,
            mSharePref
        )
        // The current time is stored alongside the built filters.
        val appNotificationFilterSettings =
            AppNotificationFilterSettings(fullAppSettings, System.currentTimeMillis())
        PortfolioApp.instance.setAppNotificationFilters(
            appNotificationFilterSettings,
            deviceId!!
        )
        FLogger.local.e(TAG, "start set localization")
        // Runs after all three sends, just before success is reported.
        PortfolioApp.instance.changeWatchLanguageLocalization()
        onSuccess(DeviceSettingResponse())
    }
}
