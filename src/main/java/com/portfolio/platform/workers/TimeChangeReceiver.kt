/*
 * Reacts to system clock broadcasts (time set, time zone change, time tick) by comparing the
 * current user's stored last-sync times with the wall clock on a background coroutine. If neither
 * time is ahead of now, AlarmHelper refreshes and reschedules alarms; otherwise both stored times
 * are rewritten into the past. Dependencies come from the application component at construction,
 * so PortfolioApp.instance must exist before the receiver is created.
 */
package com.portfolio.platform.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solrerio.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.helper.AlarmHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeChangeReceiver : BroadcastReceiver() {
    @Inject
    lateinit var mAlarmHelper: AlarmHelper
    @Inject
    lateinit var mSharedPreferencesManager: SharedPreferencesManager

    /**
     * Injection runs during construction so both lateinit fields are set before onReceive; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    init {
        PortfolioApp.instance.getApplicationComponent().inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        FLogger.INSTANCE.getLocal().d("TimeChangeReceiver", "onReceive()")
        if (intent == null) {
            return
        }
        val action = intent?.getAction()
        if (action != null && (action == "android.intent.action.TIME_SET" || action == "android.intent.action.TIMEZONE_CHANGED" || action == "android.intent.action.TIME_TICK")) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val currentUserId = PortfolioApp.instance.getCurrentUserId()
                // With an empty user id no per-user keys are read and alarms are left alone.
                if (currentUserId.isEmpty()) {
                    return@launch
                }
                val lastSyncTimeSuccess: Long = mSharedPreferencesManager.getLastSyncTimeSuccess(currentUserId)
                val lastReminderSyncTimeSuccess: Long = mSharedPreferencesManager.getLastReminderSyncTimeSuccess(currentUserId)
                val currentTime = System.currentTimeMillis()
                FLogger.INSTANCE.getLocal()
                    .d(
                        "TimeChangeReceiver",
                        "currentTime = $currentTime; lastSyncTimeSuccess = $lastSyncTimeSuccess; lastReminderSyncTimeSuccess = $lastReminderSyncTimeSuccess"
                    )
                // Equal times count as past. If either time is ahead, alarms are not rescheduled
                // on this call; a later broadcast finds the corrected times and takes this path.
                if (lastReminderSyncTimeSuccess <= currentTime && lastSyncTimeSuccess <= currentTime) {
                    mAlarmHelper.refreshAlarms()
                    mAlarmHelper.scheduleAlarms(PortfolioApp.instance.applicationContext)
                    return@launch
                }
                // A stored sync time lies in the future after the clock change: move both back to five minutes ago
                mSharedPreferencesManager.setLastSyncTimeSuccess(currentTime - 300000, currentUserId)
                mSharedPreferencesManager.setLastReminderSyncTimeSuccess(currentTime - 300000, currentUserId)
            }
        }
    }

    companion object
}
