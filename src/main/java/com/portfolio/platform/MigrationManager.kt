package com.portfolio.platform

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceDao
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.MicroAppLastSettingRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.SharedPreferencesManager

/**
 * Brings the user's data up to the installed version of the app: what an older version left
 * waiting to be sent to the server is sent, and the version is recorded as migrated, which lets
 * the splash screen go on.
 */
class MigrationManager(
    private val mSharedPrefs: SharedPreferencesManager,
    private val mUserRepository: UserRepository,
    private val mNotificationsRepository: NotificationsRepository,
    private val mGetHybridDeviceSettingUseCase: GetHybridDeviceSettingUseCase,
    private val mApp: PortfolioApp,
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mGoalTrackingDatabase: GoalTrackingDatabase,
    private val mDeviceDao: DeviceDao,
    private val mHybridCustomizeDatabase: HybridCustomizeDatabase,
    private val mMicroAppLastSettingRepository: MicroAppLastSettingRepository,
    private val mDeviceUseCaseSelector: DeviceUseCaseSelector,
    private val mAlarmsRepository: AlarmsRepository
) {

    suspend fun migrate() {
        val version = mApp.getAppVersion()
        val lastVersion = mSharedPrefs.getUserLastAppVersionName()
        FLogger.INSTANCE.local.d(TAG, "migrate from $lastVersion to $version")
        if (!lastVersion.isNullOrEmpty() && lastVersion != version && mUserRepository.getCurrentUser() != null) {
            try {
                // Alarms changed under the older version and not yet on the server.
                mAlarmsRepository.executePendingRequest()
            } catch (e: Exception) {
                FLogger.INSTANCE.local.e(TAG, "migrate - pending alarms not sent: $e")
            }
        }
        mSharedPrefs.setUserLastAppVersionName(version)
        mSharedPrefs.setMigrationComplete(true, version)
        // The app's foreground work (sync, local themes, downloads) and the pending-data push read
        // the flag under the signed-in user's id.
        if (mApp.getCurrentUserId().isNotEmpty()) {
            mSharedPrefs.setMigrationComplete(true, mApp.getCurrentUserId())
        }
        FLogger.INSTANCE.local.d(TAG, "migrate - done for $version")
    }

    companion object {
        private const val TAG = "MigrationManager"
    }
}
