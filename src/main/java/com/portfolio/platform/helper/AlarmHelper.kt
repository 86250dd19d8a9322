package com.portfolio.platform.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.solrerio.SharedPreferencesManager
import java.util.Calendar

/**
 * Keeps the phone's AlarmManager in step with the user's alarms: the next active alarm, and the
 * daily sync of the watch's hardware log, are delivered to the app's AlarmReceiver.
 */
class AlarmHelper(
    private val mContext: Context,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mUserRepository: UserRepository,
    private val mAlarmsRepository: AlarmsRepository
) {

    /** Sets the phone alarm for the next active alarm, replacing the one set before. */
    fun scheduleAlarms(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = alarmIntent(context)
        alarmManager.cancel(pendingIntent)
        if (mUserRepository.getCurrentUser() == null) {
            FLogger.local.d(TAG, "scheduleAlarms - no user, nothing scheduled")
            return
        }
        val alarm = mAlarmsRepository.findIncomingActiveAlarm() ?: run {
            FLogger.local.d(TAG, "scheduleAlarms - no active alarm")
            return
        }
        val triggerAt = nextTriggerTime(alarm, Calendar.getInstance())
        FLogger.local.d(TAG, "scheduleAlarms - alarm ${alarm.uri} at $triggerAt")
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }

    /** Works the scheduled alarm out again, as after a change of the clock or of the alarms. */
    @JvmOverloads
    fun refreshAlarms(context: Context = mContext) {
        scheduleAlarms(context)
    }

    /** Sets the alarms again, as after the phone restarted. */
    @JvmOverloads
    fun rescheduleAlarms(context: Context = mContext) {
        scheduleAlarms(context)
    }

    /** Asks the AlarmReceiver once a day to sync the watch's hardware log. */
    fun startHwLogSyncScheduler() {
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(ACTION_HW_LOG_SYNC).setClassName(mContext, RECEIVER_CLASS)
        val pendingIntent = PendingIntent.getBroadcast(mContext, HW_LOG_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    /**
     * Sets the daily reminder to sync the watch, a day from now and then every day, replacing the
     * one set before (as after a change of the clock).
     */
    fun scheduleSyncDataReminder() {
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(ACTION_SYNC_DATA_REMINDER).setClassName(mContext, RECEIVER_CLASS)
        val pendingIntent = PendingIntent.getBroadcast(mContext, SYNC_DATA_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    private fun alarmIntent(context: Context): PendingIntent {
        val intent = Intent(ACTION_ALARM).setClassName(context, RECEIVER_CLASS)
        return PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val TAG = "AlarmHelper"
        const val ACTION_ALARM = "com.portfolio.platform.ALARM"
        const val ACTION_HW_LOG_SYNC = "com.portfolio.platform.HW_LOG_SYNC"
        const val ACTION_SYNC_DATA_REMINDER = "com.portfolio.platform.SYNC_DATA_REMINDER"
        private const val RECEIVER_CLASS = "com.portfolio.platform.receiver.AlarmReceiver"
        private const val ALARM_REQUEST_CODE = 1001
        private const val HW_LOG_REQUEST_CODE = 1002
        private const val SYNC_DATA_REMINDER_REQUEST_CODE = 1003

        /** An alarm that rings on given week days, again every week. */
        @JvmStatic
        fun isRepeatAlarm(alarm: Alarm): Boolean = alarm.isRepeated && alarm.days?.isNotEmpty() == true

        /** The Calendar week day of a day name such as "mon" or "Monday"; 0 when unknown. */
        fun dayFromString(day: String): Int = when (day.trim().lowercase().take(3)) {
            "sun" -> Calendar.SUNDAY
            "mon" -> Calendar.MONDAY
            "tue" -> Calendar.TUESDAY
            "wed" -> Calendar.WEDNESDAY
            "thu" -> Calendar.THURSDAY
            "fri" -> Calendar.FRIDAY
            "sat" -> Calendar.SATURDAY
            else -> 0
        }

        /** When [alarm] rings next after [now]: today or on the next of its week days. */
        fun nextTriggerTime(alarm: Alarm, now: Calendar): Long {
            val days = alarm.days
            for (offset in 0..7) {
                val candidate = (now.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_YEAR, offset)
                    set(Calendar.HOUR_OF_DAY, alarm.hour)
                    set(Calendar.MINUTE, alarm.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val onThatDay = days == null || days.isEmpty() || days.contains(candidate.get(Calendar.DAY_OF_WEEK))
                if (onThatDay && candidate.timeInMillis > now.timeInMillis) {
                    return candidate.timeInMillis
                }
            }
            return now.timeInMillis
        }
    }
}
