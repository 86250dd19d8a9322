/*
 * Reacts to start and stop events of the lifecycle it observes by refreshing app and device data
 * and logging. On start, onAppEnterForeground launches background loading of cached data and ring
 * styles, then, for a migrated and logged-in user, one IO coroutine that calls autoSync, the user,
 * device, firmware and localization downloads, and the per-device-type catalogue downloads in a
 * fixed order. The active serial is read once at the start and shared by every step of that
 * coroutine. On stop, the only work is a remote log line.
 */
package com.portfolio.platform

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.BluetoothUtils
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.data.source.ComplicationRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.data.source.ThemeRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WatchAppRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.data.source.WatchLocalizationRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.service.musiccontrol.MusicControlComponent
import com.portfolio.platform.util.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplicationEventListener(
    private val mApp: PortfolioApp,
    private val mSharedPrefs: SharedPreferencesManager,
    private val mHybridPresetRepository: HybridPresetRepository,
    private val mCategoryRepository: CategoryRepository,
    private val mWatchAppRepository: WatchAppRepository,
    private val mComplicationRepository: ComplicationRepository,
    private val mMicroAppRepository: MicroAppRepository,
    private val mDianaPresetRepository: DianaPresetRepository,
    private val mRingStyleRepository: RingStyleRepository,
    private val mDeviceRepository: DeviceRepository,
    private val mUserRepository: UserRepository,
    private val mDeviceSettingFactory: DeviceUseCaseSelector,
    private val mAlarmRepository: AlarmsRepository,
    private val mWatchFaceRepository: WatchFaceRepository,
    private val watchLocalization: WatchLocalizationRepository,
    private val themeRepository: ThemeRepository
) : LifecycleObserver {
    companion object {
        /**
         * Simple class name, used as the tag for both local and remote log entries.
         */
        val TAG: String = ApplicationEventListener::class.java.simpleName
    }

    /**
     * Starts a sync only when all of these hold: a serial is present, the last successful sync is
     * old enough, the device is not in OTA mode, the app is visible or auto-sync is enabled, and
     * sync permission is granted. Each failed check ends in a log line. It runs on the caller's IO
     * coroutine.
     */
    private fun autoSync() {
        FLogger.local.d(TAG, "Inside .autoSync")
        val serial = mApp.getActiveDeviceSerial()
        if (TextUtils.isEmpty(serial)) {
            FLogger.local.d(TAG, "User has no active device, skip auto sync")
        } else {
            // This log shows getLastSyncTime, but the decision below uses getLastSyncTimeSuccess.
            FLogger.local.d(TAG, "Inside .autoSync lastSyncSuccess=" + mSharedPrefs.getLastSyncTime(mApp.getActiveDeviceSerial()))
            val lastSyncSuccess = mSharedPrefs.getLastSyncTimeSuccess(mApp.getActiveDeviceSerial())
            // Example: last success at 1,000,000 ms and now 1,200,000 gives 200,000, which is
            // under the threshold, so no sync. A negative value, where the stored time is ahead of
            // the clock, also triggers a sync.
            val interval = System.currentTimeMillis() - lastSyncSuccess
            FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[App Open] Last sync OK interval $interval")
            FLogger.local.d(TAG, "Inside .autoSync, last sync interval $interval")
            // sync again once five minutes have passed since the last successful sync
            if (interval >= 300000 || interval < 0) {
                //don't start autosync when device is ota
                if (mApp.getDeviceCommunicateMode(mApp.getActiveDeviceSerial()) != CommunicateMode.OTA.ordinal) {
                    // Either condition on its own is enough to proceed.
                    if (mApp.isActivityVisible() || mSharedPrefs.isAutoSyncEnable()) {
                        FLogger.local.d(TAG, "Inside .autoSync, start auto-sync.")
                        val hasSyncPermission = PermissionManager.instance.checkFeaturePermissions(mApp, "SYNC_DEVICE", false)
                        // The Bluetooth state is only logged and does not affect whether startSync
                        // is called.
                        val isBlueToothEnabled = BluetoothUtils.isBluetoothEnable()
                        FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[App Open] [Sync Start] AUTO SYNC isBlueToothEnabled $isBlueToothEnabled ")
                        if (hasSyncPermission) {
                            mApp.startSync(mDeviceSettingFactory, false, 10)
                        } else {
                            FLogger.local.d(TAG, "autoSync fail due to lack of permission")
                        }
                    } else {
                        FLogger.local.d(TAG, "Inside .autoSync, doesn't start auto-sync.")
                    }
                } else {
                    FLogger.local.d(TAG, "Inside .autoSync, device is ota, wait for the next time")
                }
            }
        }
    }

    /**
     * Joins the first dot-separated segment of each enabled accessibility service id with spaces
     * and sends the result to analytics. For example, ids "com.a.x/.S" and "org.b.y/.T" give "com
     * org". With no enabled services, an empty string is logged and sent.
     */
    private fun logEnabledAccessibilityServices() {
        val am = mApp.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServices: List<AccessibilityServiceInfo> = am.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
        val trimmedServices = with(StringBuilder()) {
            for (enabledService in enabledServices) {
                val serviceAsArray: List<String> = enabledService.id.split(".")
                append("${serviceAsArray.first()} ")
            }
            // trim drops the trailing space left by the last append.
            toString().trim()
        }
        FLogger.local.d(TAG, "Enabled Accessibility: $trimmedServices")
        AnalyticsHelper.getOrCreateInstance().logEventWithValue("accessibility_config_on_launch", trimmedServices)
    }

    /**
     * Does nothing except write one remote log line with the current active serial.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppEnterBackground() {
        val stringBuilder = StringBuilder()
        FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, mApp.getActiveDeviceSerial(), TAG, stringBuilder.append("[App Close] User put app in background")
            .toString())
    }

    /**
     * Each CoroutineScope here is created fresh and has no parent job. Work launched from it is
     * therefore not cancelled when the app goes to the background again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppEnterForeground() {
        // The migration flag is read once on the calling thread and decides whether the large
        // download block below runs at all.
        val isMigrationCompleted = mSharedPrefs.isMigrationComplete(mApp.getCurrentUserId())
        FLogger.local.d(TAG, "onAppEnterForeground isMigrationComplete $isMigrationCompleted")
        // Cached data loading is launched for every user, whatever the migration or login state.
        CoroutineScope(Dispatchers.IO).launch {
            mApp.loadCachedData()
        }
        // Captured once and reused by the whole coroutine below, so later changes to the active
        // device do not affect this run.
        val mActiveSerial = mApp.getActiveDeviceSerial()
        if (!TextUtils.isEmpty(mActiveSerial)) {
            // The ring style download happens for any non-empty serial, even before migration or
            // login is checked.
            CoroutineScope(Dispatchers.IO).launch {
                mRingStyleRepository.downloadRingStyleList(mActiveSerial, true)
            }
            FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, mApp.getActiveDeviceSerial(), TAG, "[App Open] Is migrate complete $isMigrationCompleted \n Is Notification Listener Enabled ${PortfolioApp.instance.isNotificationListenerEnabled()}")

        }

        // If migration is not complete, nothing beyond the launches above happens on this start.
        if (isMigrationCompleted) {
            CoroutineScope(Dispatchers.IO).launch {
                val currentUser = mUserRepository.getCurrentUser()
                // With no current user, the coroutine returns before auto sync and before all
                // downloads.
                if (currentUser == null) {
                    FLogger.local.d(TAG, "user is not log in yet, do nothing")
                    return@launch
                }
                // Auto sync and the media browser lookup need an active device. The steps after
                // this block run with or without one.
                if (!TextUtils.isEmpty(mActiveSerial)) {
                    autoSync()
                    MusicControlComponent.getInstance(mApp).findMediaBrowserApps()
                }
                themeRepository.initializeLocalTheme()
                // Only the watch localization download depends on this support check.
                if (PortfolioApp.instance.isWatchLocalizationSupported()) {
                    watchLocalization.getWatchLocalizationFromServer(false)
                }
                // The calls from here to loadLocalization run in order, whether or not a device is
                // active.
                mDeviceRepository.downloadDeviceList()

                // download user's settings
                mUserRepository.loadUserInfo()

                // Download active device firmware
                FLogger.remote.i(FLogger.Component.APP, FLogger.Session.OTHER, PortfolioApp.instance.getActiveDeviceSerial(), TAG, "[App Open] Start download firmware")
                DeviceUtils.getInstance().downloadActiveDeviceFirmware()
                mDeviceRepository.downloadSupportedSku()

                // The localization listener is cleared to null before loading, so loadLocalization
                // runs with no listener set.
                val localizationFileDownloader = PortfolioApp.instance.getLocalizationManager()!!
                        .setLocalizationListener(null)
                localizationFileDownloader.loadLocalization()

                // Without an active device, the coroutine logs accessibility services and stops
                // here, skipping the category, alarm and per-device catalogue downloads.
                if(TextUtils.isEmpty(mActiveSerial)) {
                    logEnabledAccessibilityServices()
                    return@launch
                }

                mCategoryRepository.downloadCategories()
                mAlarmRepository.downloadAlarms()
                //download watch apps, complications, watch faces from server if it is diana device
                val deviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(mActiveSerial)
                // A serial that maps to no known device type gives null and falls through to the
                // hybrid branch.
                if (deviceType != null && deviceType == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    mWatchAppRepository.downloadWatchApp(mActiveSerial)
                    mComplicationRepository.downloadAllComplication(mActiveSerial)
                    mDianaPresetRepository.downloadPresetList(mActiveSerial)
                    mDianaPresetRepository.downloadRecommendPresetList(mActiveSerial)
                    mWatchFaceRepository.getWatchFacesFromServer(mActiveSerial)
                } else {
                    mHybridPresetRepository.downloadRecommendPresetList(mActiveSerial)
                    mMicroAppRepository.downloadAllMicroApp(mActiveSerial)
                    mHybridPresetRepository.downloadPresetList(mActiveSerial)
                }

                // This is reached only for a logged-in, migrated user with an active device; the
                // no-device path logs separately above.
                logEnabledAccessibilityServices()
            }
        }

    }
}
