/*
 * Keeps alarms in a local store and mirrors changes to a remote service, using the alarm's pinType
 * field as a mark: 1 on insert, 2 on update or on a downloaded repeat alarm, and 3 after a remote
 * delete fails. Each write saves or removes the local row first and then calls the remote source,
 * so the local copy stays even when the remote call fails. executePendingRequest sends the local
 * source's pending alarms to the remote side again, and downloadAlarms runs it first, skipping the
 * fetch when a remote call fails. Reads go straight to the local source, except
 * findIncomingActiveAlarm, which picks the next alarm by weekday and minute of day.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource
import com.portfolio.platform.helper.AlarmHelper
import java.util.Calendar

class AlarmsRepository(
    val mAlarmsLocalDataSource: AlarmsLocalDataSource,
    val mAlarmRemoteDataSource: AlarmsRemoteDataSource
) {
    companion object {
        /**
         * Log tag used by every FLogger call in this class.
         */
        val TAG: String = AlarmsRepository::class.java.simpleName
    }

    fun getAllAlarmIgnoreDeletePinType(): List<Alarm> {
        return mAlarmsLocalDataSource.getAllAlarmIgnoreDeletePinType()
    }

    fun getAlarmById(id: String): Alarm? {
        return mAlarmsLocalDataSource.getAlarmById(id)
    }

    fun getActiveAlarms(): List<Alarm> {
        return mAlarmsLocalDataSource.getActiveAlarms()
    }

    fun getInComingActiveAlarms(): List<Alarm>? {
        return mAlarmsLocalDataSource.getInComingActiveAlarms()
    }

    fun findNextActiveAlarm(): Alarm? {
        return mAlarmsLocalDataSource.findNexActiveAlarm()
    }

    suspend fun insertAlarm(alarm: Alarm): RepoResult<Alarm> {
        FLogger.local.d(TAG, "insertAlarm - alarmId=${alarm.id}")
        // The mark is set before the local save, so if the remote call below fails, the stored row
        // still carries 1 and deleteAlarm will later remove it only locally.
        alarm.pinType = 1
        mAlarmsLocalDataSource.upsertAlarm(alarm)
        return upsertAlarm(alarm)
    }

    suspend fun updateAlarm(alarm: Alarm): RepoResult<Alarm> {
        FLogger.local.d(TAG, "updateAlarm - alarmId=${alarm.id}")
        // An alarm already marked 1 keeps that mark, so deleteAlarm still skips the remote delete
        // for it; any other value becomes 2.
        if (alarm.pinType != 1)
            alarm.pinType = 2
        mAlarmsLocalDataSource.upsertAlarm(alarm)
        return upsertAlarm(alarm)
    }

    /**
     * Sends the alarm as a one-element list. On success the returned alarms are written locally on
     * the IO dispatcher and the first one is returned; when the response has no data, the caller's
     * alarm is returned as given. A failure is rebuilt with the same code, server error and
     * throwable, and the local store is left as the caller left it.
     */
    suspend fun upsertAlarm(alarm: Alarm): RepoResult<Alarm> {
        val alarms = ArrayList<Alarm>()
        alarms.add(alarm)
        val resource = mAlarmRemoteDataSource.upsertAlarms(alarms)
        return when (resource) {
            is SuccessResource -> {
                val responseAlarms = resource.data
                if (responseAlarms != null) {
                    withContext(Dispatchers.IO) {
                        mAlarmsLocalDataSource.insertAlarms(responseAlarms)
                    }
                    SuccessResource(responseAlarms.get(0))
                } else {
                    SuccessResource(alarm)
                }
            }
            is Failure -> {
                return Failure(resource.code, resource.serverError, resource.throwable)
            }
        }
    }

    suspend fun deleteAlarm(alarm: Alarm): RepoResult<Void> {
        FLogger.local.d(TAG, "deleteAlarm - alarm= ${alarm.title} - ${alarm.id} - ${alarm.pinType}")
        // The local row is removed before any remote call, whatever the remote result.
        mAlarmsLocalDataSource.deleteAlarm(alarm)
        // TextUtils.isEmpty is true for null as well as "", so alarms without an id, and alarms
        // marked 1, are removed only locally and report success without a remote call.
        if (alarm.pinType == 1 || TextUtils.isEmpty(alarm.id)) {
            return SuccessResource(null)
        }
        val deleteResource = mAlarmRemoteDataSource.deleteAlarm(alarm.id!!)
        return when (deleteResource) {
            is SuccessResource -> {
                SuccessResource(null)
            }
            is Failure -> {
                // After a remote failure the alarm is saved again with pinType 3, so the next
                // executePendingRequest puts it in the delete list; the caller still receives the
                // failure.
                withContext(Dispatchers.IO) {
                    alarm.pinType = 3
                    mAlarmsLocalDataSource.upsertAlarm(alarm)
                }
                Failure(deleteResource.code, deleteResource.serverError, deleteResource.throwable)
            }
        }
    }

    fun cleanUp() {
        mAlarmsLocalDataSource.cleanUp()
    }

    /**
     * Server data is not fetched while a pending remote call has just failed, so local changes
     * that could not be sent are not overwritten by the download.
     */
    suspend fun downloadAlarms() {
        FLogger.local.d(TAG, "start download")
        val executed = executePendingRequest()
        if (executed) {
            FLogger.local.d(TAG, "downloadAlarms not execute due to pending data")
            return
        }
        val resource = mAlarmRemoteDataSource.getAlarms()
        when (resource) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "downloadAlarms success isFromCache ${resource.isFromCache}")
                withContext(Dispatchers.IO) {
                    // Cached responses change nothing locally; only fresh data is written.
                    if (!resource.isFromCache) {
                        val alarms = resource.data
                        if (alarms != null) {
                            for (alarm in alarms) {
                                // Each alarm that AlarmHelper counts as repeating is stored
                                // inactive and marked 2 before the whole list is inserted.
                                if (AlarmHelper.isRepeatAlarm(alarm)) {
                                    alarm.isActive = false
                                    alarm.pinType = 2
                                }
                            }
                            mAlarmsLocalDataSource.insertAlarms(alarms)
                        }
                    }
                }

            }

            is Failure -> {
                FLogger.local.d(TAG, "downloadAlarms fail!! ${resource.code}")
            }
        }
    }

    /**
     * Returns true only when the remote upsert or delete call fails, and false when nothing is
     * pending or every call succeeds. Deletes run only after the upserts succeed, so a failed
     * upsert leaves the delete list for a later call.
     */
    suspend fun executePendingRequest(): Boolean {
        val allPendingAlarm = mAlarmsLocalDataSource.getAllPendingAlarm()
        FLogger.local.d(TAG, "executePendingRequest allPendingAlarm ${allPendingAlarm.size}")
        if (allPendingAlarm.isEmpty()) {
            return false
        }
        val upsertAlarmPendingList = ArrayList<Alarm>()
        val deleteAlarmPendingList = ArrayList<Alarm>()
        for (pendingAlarm in allPendingAlarm) {
            // Two passes split the pending alarms: every pinType other than 3 is sent again as an
            // upsert, and 3 as a delete. For example, pending alarms marked 2 and 3 go one to each
            // list.
            if (pendingAlarm.pinType != 3) {
                upsertAlarmPendingList.add(pendingAlarm)
            }
        }
        for (pendingAlarm in allPendingAlarm) {
            if (pendingAlarm.pinType == 3) {
                deleteAlarmPendingList.add(pendingAlarm)
            }
        }
        FLogger.local.d(
            TAG,
            "executePendingRequest upsertAlarmPendingList ${upsertAlarmPendingList.map { "${it.uri} - ${it.id} - ${it.pinType} - ${it.title}" }}"
        )
        if (upsertAlarmPendingList.isNotEmpty()) {
            val upsertResponse = mAlarmRemoteDataSource.upsertAlarms(upsertAlarmPendingList)
            when (upsertResponse) {
                is SuccessResource -> {
                    val alarms = upsertResponse.data
                    withContext(Dispatchers.IO) {
                        // Null data on success stores nothing, but the method still goes on to the
                        // deletes.
                        if (alarms != null) {
                            mAlarmsLocalDataSource.insertAlarms(alarms)
                        }
                    }
                }
                is Failure -> {
                    return true
                }
            }
        }
        FLogger.local.d(
            TAG,
            "executePendingRequest deleteAlarmPendingList ${deleteAlarmPendingList.map { "${it.uri} - ${it.id} - ${it.pinType} - ${it.title}" }}"
        )
        if (deleteAlarmPendingList.isEmpty()) {
            return false
        }
        val deleteResponse = mAlarmRemoteDataSource.deleteAlarms(deleteAlarmPendingList)
        when (deleteResponse) {
            is SuccessResource -> {
                withContext(Dispatchers.IO) {
                    // Local rows are removed one at a time, only after the remote batch delete has
                    // succeeded.
                    for (deleteAlarm in deleteAlarmPendingList) {
                        mAlarmsLocalDataSource.deleteAlarm(deleteAlarm)
                    }
                }
            }
            is Failure -> {
                return true
            }
        }

        return false
    }

    fun findIncomingActiveAlarm(): Alarm? {
        FLogger.local.d(TAG, "findIncomingActiveAlarm()")
        // For example, 14:30 on a Tuesday gives currentMinutes 14*60+30 = 870 and daysOfWeek
        // Calendar.TUESDAY (3).
        val calendar = Calendar.getInstance()
        val currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        val daysOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        var firstTodayAlarmNorepeat: Alarm? = null
        var firstPassedTodayAlarm: Alarm? = null
        val incomingAlarms = mAlarmsLocalDataSource.getActiveAlarms()
        var neTodayAlarm: Alarm? = null
        incomingAlarms?.forEach {
            // earliest alarm set for today (or with no days) after the current time
            if (it.days?.contains(daysOfWeek) == true || it.days?.isEmpty() == true) {
                // An alarm whose days is null fails both checks above and falls through to the
                // next-day branch below.
                if (it.totalMinutes > currentMinutes) {
                    // The strict > means that, on equal minutes, the alarm met first is kept.
                    if (firstTodayAlarmNorepeat == null || firstTodayAlarmNorepeat!!.totalMinutes > it.totalMinutes) {
                        firstTodayAlarmNorepeat = it
                    }
                } else if (firstPassedTodayAlarm == null || firstPassedTodayAlarm!!.totalMinutes > it.totalMinutes) {
                    // already passed today, so it rings next on a later day
                    firstPassedTodayAlarm = it
                }
            }
            // otherwise an alarm later than the current time is moved to the next day
            else if (it.totalMinutes > currentMinutes) {
                // set its day to the next day of the week
                it.days = intArrayOf(
                    if (daysOfWeek < Calendar.SATURDAY) {
                        // Saturday (7) wraps to Calendar.SUNDAY (1). The days array of the Alarm
                        // object itself is replaced, so callers see the changed days on any alarm
                        // passed through here.
                        daysOfWeek + 1
                    } else {
                        Calendar.SUNDAY
                    }
                )
                // keep the earliest of these
                if (neTodayAlarm == null || neTodayAlarm!!.totalMinutes > it.totalMinutes) {
                    neTodayAlarm = it
                }
            }
        }
        // A match for today wins over a moved alarm; the result is null when none is found.
        return firstTodayAlarmNorepeat ?: firstPassedTodayAlarm ?: neTodayAlarm
    }
}
