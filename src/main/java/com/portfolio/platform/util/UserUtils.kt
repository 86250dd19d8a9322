package com.portfolio.platform.util

import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UserUtils {
    @Inject
    lateinit var mSharePrefs: SharedPreferencesManager

    init {
        PortfolioApp.instance.component.inject(this)
    }

    fun isOnboardingComplete(): Boolean {
        return mSharePrefs.isShowingRatingPromptCurrentVersion
    }

    /**
     * Need at least crashThreshold days with no crash & has synced successful at least @successfulSyncThreshold times
     * @param crashThreshold: the number of days that the user has no crash
     * @param successfulSyncThreshold: the number of successful sessions that the user has
     * @return yes or no
     */
    fun isHappyUser(crashThreshold: Int, successfulSyncThreshold: Int): Boolean {
        // toDays truncates. For example, 47 hours gives 1 day and minus 47 hours gives -1. A
        // timestamp later than now gives a negative delta.
        val deltaInDay =
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - mSharePrefs.lastNoCrashEventTimestamp).toInt()
        FLogger.local.d(TAG, "Inside .isHappyUser")
        FLogger.local.d(
            TAG,
            "crashThreshold = " + crashThreshold + ", " + "successfulSyncThreshold = " + successfulSyncThreshold + ", delta in Day = " + deltaInDay
        )
        // Both checks must pass. A crashThreshold of 0 accepts any past timestamp, so only the
        // sync count then decides.
        if (deltaInDay >= crashThreshold) {
            if (mSharePrefs.currentSyncSuccessfulSessions >= successfulSyncThreshold) {
                return true
            }
        }
        return false
    }

    companion object {
        val TAG: String = UserUtils::class.java.simpleName
        /**
         * The lazy delegate builds the instance on first access, and the init block injects
         * mSharePrefs at that moment.
         */
        val INSTANCE: UserUtils by lazy { SingletonHolder.instance }
    }

    object SingletonHolder {
        val instance = UserUtils()
    }
}
