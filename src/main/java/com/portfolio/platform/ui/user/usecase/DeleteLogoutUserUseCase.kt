/*
 * Signs the user out, deletes the account on the server, or wipes only local data, depending on
 * the request mode, and then erases the app's local state. runUseCase picks the path by mode and
 * calls clearUserData after a 200 reply, and also after a 401 or 404 reply. Any other code goes to
 * onError and leaves local data as it was. clearUserData logs out of Google and unlinks the active
 * device right away. It then launches a coroutine that clears keys, preferences, repositories,
 * databases and caches, and disconnects third-party apps. Results reach the caller only through
 * onSuccess and onError; the value runUseCase returns carries nothing.
 */
package com.portfolio.platform.ui.user.usecase

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.app.Activity
import com.solrerio.AppDatabaseManager
import com.solrerio.GoogleFitManager
import com.solrerio.GoogleLoginManager
import com.solrerio.KeystoreManager
import com.solrerio.RetrofitClient
import com.solrerio.SharedPreferencesManager
import com.solrerio.UnderArmourManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.ComplicationLastSettingRepository
import com.portfolio.platform.data.source.ComplicationRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppLastSettingRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WatchAppLastSettingRepository
import com.portfolio.platform.data.source.WatchAppRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
import com.portfolio.platform.helper.AnalyticsHelper
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Each injected repository or database is one store that clearUserData empties; mApp supplies the
 * Under Armour manager used by removeAllConnectedApps.
 */
class DeleteLogoutUserUseCase(
    private val mUserRepository: UserRepository,
    private val mAlarmRepository: AlarmsRepository,
    private val mSharedPreferences: SharedPreferencesManager,
    private val mPresetRepository: HybridPresetRepository,
    private val mActivitiesRepository: ActivitiesRepository,
    private val mSummariesRepository: SummariesRepository,
    private val mMicroAppSettingRepository: MicroAppSettingRepository,
    private val mNotificationRepository: NotificationsRepository,
    private val mDeviceRepository: DeviceRepository,
    private val mSleepSessionsRepository: SleepSessionsRepository,
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mLoginGoogleManager: GoogleLoginManager,
    private val mGoogleFitHelper: GoogleFitManager,
    private val mSleepSummariesRepository: SleepSummariesRepository,
    private val mDianaPresetRepository: DianaPresetRepository,
    private val mWatchAppRepository: WatchAppRepository,
    private val mComplicationRepository: ComplicationRepository,
    private val mNotificationSettingsDatabase: NotificationSettingsDatabase,
    private val mDNDSettingsDatabase: DNDSettingsDatabase,
    private val mMicroAppRepository: MicroAppRepository,
    private val mMicroAppLastSettingRepository: MicroAppLastSettingRepository,
    private val mComplicationLastSettingRepository: ComplicationLastSettingRepository,
    private val mWatchAppLastSettingRepository: WatchAppLastSettingRepository,
    private val mFitnessDataRepository: FitnessDataRepository,
    private val mHeartRateSampleRepository: HeartRateSampleRepository,
    private val mHeartRateSummaryRepository: HeartRateSummaryRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mRemindersSettingsDatabase: RemindersSettingsDatabase,
    private val mThirdPartyDatabase: ThirdPartyDatabase,
    private val mRingStyleRepository: RingStyleRepository,
    private val mApp: PortfolioApp
) : CoroutineUseCase<DeleteLogoutUserUseCase.RequestValues, DeleteLogoutUserUseCase.ResponseValues, DeleteLogoutUserUseCase.ErrorValues>() {

    /**
     * Call this method to disconnect UA and GFit
     */
    suspend fun removeAllConnectedApps() {
        // Each service is signed out only if it reports a live session, so a user with neither
        // connection skips both calls.
        if (mApp.underArmourManager.isLoggedIn()) {
            // Suspends the cleanup coroutine on the Under Armour logout by handing logout its
            // continuation, along with a callback that only writes a log line.
            suspendCoroutineUninterceptedOrReturn<Unit> { mApp.underArmourManager.logout(LogoutSuccessCallback(), it) }
        }
        if (mGoogleFitHelper.isFitConnected()) {
            mGoogleFitHelper.signOut()
        }
    }

    // Returns as soon as the coroutine is launched, so the wipe below finishes after this method
    // returns and is reported through onSuccess.
    fun clearUserData(requestValues: RequestValues) {
        // Runs on the caller's thread before any stored data is touched; the activity arrives as a
        // weak reference from RequestValues.
        mLoginGoogleManager.logout(requestValues.activity)

        try {
            // If the connectivity service is null, no unlink happens. An exception from unlink is
            // printed and swallowed, so the wipe still goes ahead.
            val connectivity = PortfolioApp.iButtonConnectivity
            connectivity?.deviceUnlink(PortfolioApp.instance.activeDeviceSerial)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        scope.launch {
            // Remote logs are flushed first, before the user and session data they may rely on are
            // cleared.
            FLogger.remote.flush()

            // remove alias in keystore
            try {
                // A failure here is only logged locally; the remaining cleanup steps still run.
                KeystoreManager.deleteKey("deviceSecretKey")
            } catch (ex: Exception) {
                FLogger.local.e(TAG, "exception when remove alias in keystore $ex")
            }

            // The toggle is written before clearAllPreferences runs further down.
            mSharedPreferences.setAllAppsToggleEnable(false)

            // delete data in notification database
            mNotificationRepository.clearAllNotificationSetting()

            // delete sleep sessions database
            mSleepSessionsRepository.cleanUp()

            // delete sleep summaries
            mSleepSummariesRepository.cleanUp()

            // delete fitness data cached
            mFitnessDataRepository.cleanUp()

            // delete app preferences
            mSharedPreferences.clearAllPreferences()

            // clear all local users
            mUserRepository.clearAllUser()

            // Called after local users are cleared and before connected apps are signed out.
            PortfolioApp.instance.clearUserSession()

            // remove all connected apps
            removeAllConnectedApps()

            // delete all micro app last setting
            mMicroAppLastSettingRepository.cleanUp()

            // delete all complication last settings
            mComplicationLastSettingRepository.cleanUp()

            // delete all watch app last setting
            mWatchAppLastSettingRepository.cleanUp()

            // delete presets, apps, activity, goal and alarm data
            mPresetRepository.cleanUp()
            // These cleanups run one after another in this coroutine, so a step that throws stops
            // every later step, including onSuccess.
            mMicroAppRepository.cleanUp()
            mActivitiesRepository.cleanUp()
            mSummariesRepository.cleanUp()
            mGoalTrackingRepository.cleanUp()
            mDianaPresetRepository.cleanUp()
            mWatchAppRepository.cleanUp()
            mComplicationRepository.cleanUp()
            mMicroAppSettingRepository.clearData()
            mAlarmRepository.cleanUp()

            // close database
            AppDatabaseManager.instance.close()

            // cleaning cached
            RetrofitClient.INSTANCE.clearCache()
            // Runs after AppDatabaseManager is closed and the HTTP cache is cleared.
            PortfolioApp.instance.resetDeviceData()
            PortfolioApp.instance.clearUserPreferences()

            // clear data in notification settings and DND databases
            mNotificationSettingsDatabase.getNotificationSettingsDao().delete()
            // These tables are emptied through their own database objects, each of which is passed
            // in separately.
            mDNDSettingsDatabase.getDNDScheduledTimeDao().delete()

            // clear data reminder setting database
            mRemindersSettingsDatabase.getInactivityNudgeTimeDao().delete()
            // Both reminder tables, the inactivity nudge times and the remind times, are emptied.
            mRemindersSettingsDatabase.getRemindTimeDao().delete()

            //clear data heart rate and workout sessions
            mHeartRateSampleRepository.cleanUp()
            // Heart rate samples, heart rate summaries and workout sessions are each cleared by
            // their own repository.
            mHeartRateSummaryRepository.cleanUp()
            mWorkoutSessionRepository.cleanUp()

            mRingStyleRepository.cleanUp()

            //clear third party database
            mThirdPartyDatabase.getGFitSampleDao().clearAll()
            // All four third-party sample tables are cleared, covering both Google Fit and Under
            // Armour data.
            mThirdPartyDatabase.getGFitActiveTimeDao().clearAll()
            mThirdPartyDatabase.getGFitWorkoutSessionDao().clearAll()
            mThirdPartyDatabase.getUASampleDao().clearAll()

            // Success is reported before the device repository is cleared, so the caller is
            // notified while that last step is still pending.
            onSuccess(ResponseValues())

            // clear device data
            mDeviceRepository.cleanUp()
        }
    }

    // Returns the same TAG that the nested callback uses.
    override val logTag: String get() {
        return TAG
    }

    // Dispatches on requestValues.mode. A null request, or any mode other than 0, 1 or 2, falls
    // through and does nothing.
    override suspend fun runUseCase(requestValues: RequestValues?): Any {
        FLogger.local.d(TAG, "running UseCase with mode=${requestValues?.mode}")
        // mode 2: delete local data only
        if (requestValues?.mode == 2) {
            // In local-only mode, no server call is made; the only check is that a current user
            // exists.
            val currentUser = mUserRepository.getCurrentUser()
            if (currentUser == null) {
                // Example: with no stored user, mode 2 reports ErrorValues(600) and nothing is
                // cleared.
                onError(ErrorValues(600))
            } else {
                clearUserData(requestValues)
            }
            return Any()
        }

        // mode 1: logout
        if (requestValues?.mode == 1) {
            // Example: a 200 or 401 reply wipes local data, while a 500 reply reports
            // ErrorValues(500) and keeps all data.
            val responseCode = mUserRepository.logoutUser()
            if (responseCode == 200) {
                clearUserData(requestValues)
            } else {
                FLogger.local.d(TAG, "Inside .run failed with http code=$responseCode")
                // 401 and 404 are not treated as errors here; they lead to the same wipe as a 200
                // reply.
                if (responseCode != 401 && responseCode != 404)
                    onError(ErrorValues(responseCode))
                else {
                    clearUserData(requestValues)
                }
            }
            return Any()
        }

        // mode 0: delete user on server
        if (requestValues?.mode == 0) {
            // If there is no current user, this returns without calling onSuccess or onError.
            val currentUser = mUserRepository.getCurrentUser()
            currentUser ?: return Any()
            val responseCode = mUserRepository.deleteUser(currentUser)
            if (responseCode == 200) {
                // Each outcome logs a remove_user event. A failure records the code as text in the
                // result parameter, for example 403 becomes "403".
                AnalyticsHelper.getOrCreateInstance().logEventWithParam("remove_user", "result", "")
                clearUserData(requestValues)
            } else {
                FLogger.local.d(TAG, "Inside .run failed with http code=$responseCode")
                val value = responseCode.toString()
                AnalyticsHelper.getOrCreateInstance().logEventWithParam("remove_user", "result", value)
                if (responseCode != 401 && responseCode != 404)
                    onError(ErrorValues(responseCode))
                else {
                    clearUserData(requestValues)
                }
            }
            return Any()
        }
        // The return value is ignored; outcomes are delivered only through onSuccess and onError.
        return Any()
    }

    // Only logs the logout; this callback never receives a failure.
    class LogoutSuccessCallback : UnderArmourManager.LogoutCallback {
        override fun onLoggedOut() {
            FLogger.local.d(TAG, "Logout UA success")
        }

    }

    // Modes are 0 to delete the account on the server, 1 to log out, and 2 to clear local data
    // only. The weak activity reference is passed to the Google logout.
    class RequestValues(val mode: Int, val activity: WeakReference<Activity>) : CoroutineUseCase.RequestValues


    class ResponseValues : CoroutineUseCase.ResponseValue

    // Holds the HTTP code of a failed server call, or 600 when mode 2 finds no current user.
    class ErrorValues(val errorCode: Int) : CoroutineUseCase.ErrorValue

    companion object {
        /**
         * Defined in the companion object so the nested callback class, which has no outer
         * instance, can use it.
         */
        val TAG: String = DeleteLogoutUserUseCase::class.java.simpleName
    }
}
