/*
 * Buffers log events in a Room table and forwards them in batches to a remote writer. writeLog
 * stores each event as a row flagged ADD, then checks in the background whether the non-SYNCING
 * rows have reached thresholdValue and notifies the callback. flushTo, serialized by a mutex,
 * reads the pending rows, marks them SYNCING and hands them to the remote writer. It then deletes
 * the rows the writer reports as sent and flags the rest ADD again. Row ids travel in LogEvent.tag
 * so that returned events can be matched back to their rows.
 */
package com.evlaria.frameworks.buttonservice.log

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.db.Log
import com.evlaria.frameworks.buttonservice.log.db.LogDao
import com.evlaria.frameworks.buttonservice.log.db.LogDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class DBLogWriter(context: Context, val thresholdValue: Int, val callback: IDBLogWriterCallback?) {

    companion object {
        /**
         * Caps how many ids go into one DAO call; 1,234 ids become calls with 500, 500 and 234
         * ids.
         */
        const val LIMIT_INPUT_IDS_PARAM = 500
        val TAG: String = DBLogWriter::class.java.simpleName
    }

    interface IDBLogWriterCallback {
        fun onReachDBThreshold()
    }

    private val mMutex = Mutex()

    /**
     * allowMainThreadQueries lets the init block and writeLog, which are not suspending, query on
     * the calling thread.
     */
    private val logDao: LogDao =
        Room.databaseBuilder(context, LogDatabase::class.java, "log_db.db").allowMainThreadQueries()
            .build().logDao

    init {
        // Rows that a send left SYNCING when the process died go back to ADD for the next flush.
        logDao.getAllLogEventsExcept(Log.Flag.ADD).map { it.id }.chunked(LIMIT_INPUT_IDS_PARAM)
            .forEach { logDao.updateCloudFlagByIds(it, Log.Flag.ADD) }
    }


    suspend fun deleteLogs(logIds: List<Int>): Int {
        if (logIds.isEmpty()) {
            return 0
        }
        return withContext(Dispatchers.IO) {
            // Sums the per-chunk delete counts into one total.
            return@withContext logIds.chunked(LIMIT_INPUT_IDS_PARAM)
                .fold(0) { acc, idSubList ->
                    acc + logDao.delete(idSubList.toList())
                }
        }
    }

    suspend fun flushTo(writer: IRemoteLogWriter) {
        mMutex.lock()
        try {
            // Each event carries its row id in tag, which is set while decoding.
            val allLogs = getAllLogsExceptSyncing()
            FLogger.local.d(TAG, ".flush(), logEventSize=${allLogs.size}")
            val syncingLogIds =
                allLogs.asSequence().mapNotNull { logEvent -> logEvent.tag as? Int }.toList()
                    .toMutableList()
            if (syncingLogIds.isEmpty()) {
                return
            }
            updateCloudFlag(syncingLogIds, Log.Flag.SYNCING)
            // The writer gets the continuation and resumes it with the events it actually sent.
            val sentLogs = try {
                suspendCoroutineUninterceptedOrReturn<List<LogEvent>> { writer.sendLog(allLogs, it) }
            } catch (ex: Throwable) {
                // NonCancellable lets the rows return to ADD even when the send failed because of
                // cancellation.
                withContext(NonCancellable) { updateCloudFlag(syncingLogIds, Log.Flag.ADD) }
                throw ex
            }

            FLogger.local.d(TAG, ".flush(), sentLog=${sentLogs.size}")
            val sentLogIds = sentLogs.asSequence().mapNotNull { logEvent -> logEvent.tag as? Int }
                .toList()
            deleteLogs(sentLogIds)
            // With rows 1–5 sent and events 2 and 4 returned, rows 2 and 4 are deleted and rows 1,
            // 3 and 5 go back to ADD.
            syncingLogIds.removeAll(sentLogIds)
            FLogger.local.d(TAG, ".flush(), syncingLogs=${syncingLogIds.size}")
            updateCloudFlag(syncingLogIds, Log.Flag.ADD)
        } finally {
            mMutex.unlock()
        }
    }

    suspend fun getAllLogsExceptSyncing(): List<LogEvent> {
        return withContext(Dispatchers.IO) {
            val gson = Gson()
            return@withContext logDao.getAllLogEventsExcept(Log.Flag.SYNCING).asSequence()
                .mapNotNull { log ->
                    try {
                        val logEvent = gson.fromJson(log.content, LogEvent::class.java)
                        // Rows whose content fails to parse are logged and skipped, so they stay
                        // in the table.
                        logEvent.tag = log.id
                        return@mapNotNull logEvent
                    } catch (ex: Exception) {
                        FLogger.local.e(TAG, ", getAllLogs(), ex: ${ex.message}")
                    }
                    null
                }.toList()
        }
    }

    suspend fun updateCloudFlag(logIds: List<Int>, logFlag: Log.Flag) {
        withContext(Dispatchers.IO) {
            logIds.chunked(LIMIT_INPUT_IDS_PARAM).forEach {
                logDao.updateCloudFlagByIds(it.toList(), logFlag)
            }
        }
    }

    fun writeLog(logEvents: List<LogEvent>) {
        // Serializes inserts from concurrent callers; the threshold check runs in its own
        // coroutine after the insert.
        synchronized(this) {
            logDao.insertLogEvent(logEvents.asSequence().map { data ->
                Log(
                    timeStamp = data.timestamp,
                    content = data.toString(),
                    cloudFlag = Log.Flag.ADD
                )
            }.toList())
            CoroutineScope(Dispatchers.IO).launch {
                // Rows mid-send are excluded, so a flush in progress does not retrigger the
                // callback.
                val dbCount = logDao.countExcept(Log.Flag.SYNCING)
                FLogger.local.d(TAG, ".writeLog(), dbCount=$dbCount")
                if (dbCount >= thresholdValue) {
                    callback?.onReachDBThreshold()
                }
            }
        }
    }
}
