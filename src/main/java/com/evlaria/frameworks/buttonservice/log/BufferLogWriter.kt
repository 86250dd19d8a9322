/*
 * Buffers log events in a text file for each logger and hands them off in batches once the file
 * reaches a row threshold or a flush is requested. writeLog queues an event and launches a
 * coroutine on the IO scope. Under a shared mutex, each launch polls one event and appends it as a
 * line. When the file reaches the threshold, it is renamed to a timestamped full file.
 * renameToFullBufferFile then either reads, deletes and parses every full file for the main
 * logger, or only signals the callback for other loggers. startWriter must run first to set the
 * paths.
 */
package com.evlaria.frameworks.buttonservice.log

import android.util.Log
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.extensions.SynchronizeQueue
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * threshold is the row count at which the current buffer file is rotated; rows are counted by
 * rereading the file on every poll.
 */
class BufferLogWriter(private val floggerName: String, private val threshold: Int) {
    private val logEventQueue = SynchronizeQueue<LogEvent>()
    var callback: IBufferLogCallback? = null
    /**
     * Serializes the poll coroutines so that row counts, appends and renames from concurrent
     * writeLog calls don't interleave.
     */
    private val mBufferLogMutex = Mutex()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later writes.
     */
    private val mBufferLogScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var isMainFLogger = false
    /**
     * Set by startWriter to the given path plus the buffer_logs folder; used to name and list full
     * buffer files.
     */
    private var directoryPath: String = ""
    private var logFilePath: String = ""
    private var debugOption: BufferDebugOption? = null

    companion object {
        val TAG: String = BufferLogWriter::class.java.name
        const val LOG_FOLDER = "buffer_logs"
        const val BUFFER_FILE_NAME = "%s_buffer_log.txt"
        const val FULL_BUFFER_FILE_NAME_PATTERN = "%s_buffer_log_%s.txt"
        const val ALL_BUFFER_FILE_NAME_REGEX_PATTERN = """\w*buffer_log\w*\.txt"""
        const val FULL_BUFFER_FILE_NAME_REGEX_PATTERN = """\w*buffer_log_\d+\.txt"""
    }

    interface IBufferLogCallback {
        fun onFullBuffer(logEvents: List<LogEvent>, isFlush: Boolean)

        fun onWrittenSummaryLog(logEvent: LogEvent)
    }

    private fun getFullBufferLogFileName(timeStamp: Long): String {
        val sb = StringBuilder()
        sb.append(directoryPath)
        sb.append(File.separatorChar)
        // With floggerName "app" and timestamp 123, this gives "<dir>/app_buffer_log_123.txt",
        // which FULL_BUFFER_FILE_NAME_REGEX_PATTERN matches.
        sb.append(String.format(FULL_BUFFER_FILE_NAME_PATTERN, floggerName, timeStamp, Locale.US))
        return sb.toString()
    }

    private fun pollEventQueue() = mBufferLogScope.launch {
        mBufferLogMutex.withLock {
            try {
                // Blank until startWriter runs, so events queued earlier stay in the queue, and
                // each later launch polls at most one of them.
                if (logFilePath.isNotBlank()) {
                    val logFile = File(logFilePath)
                    if (logFile.parentFile.exists().not()) {
                        logFile.parentFile.mkdirs()
                    }
                    var totalRows: Int
                    if (!logFile.exists()) {
                        logFile.createNewFile()
                        totalRows = 0
                    } else {
                        totalRows = logFile.readLines(Charset.defaultCharset()).size
                        // A file already at the threshold is rotated before the new event is
                        // appended, so the new line starts a fresh file.
                        if (totalRows >= threshold) {
                            renameToFullBufferFile(logFile, false)
                            totalRows = 0
                        }
                    }
                    val event = logEventQueue.poll()
                    val forceFlush = event is FlushLogEvent
                    // Flush and finish events act as control signals and are never written to the
                    // file.
                    if (event != null && event !is FinishLogEvent && !forceFlush) {
                        FileOutputStream(logFile, true).use {
                            it.write("$event\n".toByteArray())
                            it.flush()
                            totalRows++
                        }
                        if (event.logLevel == FLogger.LogLevel.SUMMARY) {
                            withContext(Dispatchers.Main) {
                                callback?.onWrittenSummaryLog(event)
                            }
                        }
                    }
                    // With threshold 3 and a file of 2 lines, the append makes totalRows 3 and the
                    // file is rotated; a flush rotates even at 0 rows.
                    if (totalRows >= threshold || forceFlush) {
                        renameToFullBufferFile(logFile, forceFlush)
                    }
                    if (event is FinishLogEvent) {
                        withContext(Dispatchers.Main) {
                            debugOption?.callback?.onFinish()
                        }
                    }
                }
            } catch (ex: Exception) {
                // Failures are only printed; withLock still releases the mutex, so later polls
                // continue.
                print(ex.toString())
            }
        }
    }

    /**
     * When called from pollEventQueue, this runs on the IO scope, so onFullBuffer is invoked off
     * the main thread, unlike onWrittenSummaryLog.
     */
    suspend fun renameToFullBufferFile(logFile: File, force: Boolean) {
        logFile.renameTo(File(getFullBufferLogFileName(Calendar.getInstance().timeInMillis)))
        val fullBufferFiles =
            File(directoryPath).listFiles { f ->
                f.isFile && FULL_BUFFER_FILE_NAME_REGEX_PATTERN.toRegex()
                    .matches(f.name)
            }

        if (isMainFLogger) {
            if (fullBufferFiles != null && fullBufferFiles.size > 1) {
                // Orders files by the first run of digits in their names, compared as text; their
                // lines are concatenated in that order.
                fullBufferFiles.sortBy { """\d+""".toRegex().find(it.name)?.value }
            }
            val logs = if (fullBufferFiles != null) {
                mutableListOf<String>().apply {
                    fullBufferFiles.forEach { file ->
                        val logData = try {
                            file.readLines(Charset.defaultCharset())
                        } catch (ex: Exception) {
                            Log.e(
                                TAG,
                                ".renameToFullBufferFile(), read buffer file, name=${file.name}, ex=$ex"
                            )
                            listOf()
                        }
                        addAll(logData)
                    }
                }
            } else {
                listOf()
            }
            // Files are deleted after their lines are collected, whether or not reading them
            // succeeded.
            fullBufferFiles?.forEach { file ->
                try {
                    file.delete()
                } catch (ex: Exception) {
                    Log.e(
                        TAG,
                        ".renameToFullBufferFile(), delete buffer file, name=${file.name}, ex=$ex"
                    )
                }
            }
            FLogger.local.d(TAG, "onFullBuffer delegate callback")
            callback?.onFullBuffer(toLogEvents(logs), force)
        } else {
            // Non-main loggers leave full files in place and only signal, with an empty list, that
            // some exist.
            if (fullBufferFiles?.isNotEmpty()!!) {
                FLogger.local.d(TAG, "onFullBuffer delegate callback")
                callback?.onFullBuffer(mutableListOf(), force)
            }
        }
    }

    /**
     * Lines that Gson can't parse, or that parse to null, are dropped instead of failing the whole
     * batch.
     */
    private fun toLogEvents(logEventStrings: List<String>): List<LogEvent> {
        val gson = Gson()
        return logEventStrings.mapNotNull {
            try {
                gson.fromJson(it, LogEvent::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns the current buffer file and every rotated file in the folder, or an empty list when
     * the folder can't be listed.
     */
    fun exportLogs(): List<File> {
        val logFiles =
            File(directoryPath).listFiles { file ->
                file.isFile && ALL_BUFFER_FILE_NAME_REGEX_PATTERN.toRegex().matches(file.name)
            }?.toList()
        return logFiles ?: arrayListOf()
    }

    /**
     * The FlushLogEvent rotates the buffer file on its poll even below the threshold.
     */
    fun forceFlushBuffer() {
        writeLog(FlushLogEvent())
    }

    fun startWriter(directoryPath: String, isMainFLogger: Boolean, callback: IBufferLogCallback) {
        this.callback = callback
        val sb = StringBuilder()
        sb.append(directoryPath)
        sb.append(File.separatorChar)
        sb.append(LOG_FOLDER)
        this.directoryPath = sb.toString()
        logFilePath = if (this.directoryPath.isNotBlank()) {
            val logPathSb = StringBuilder()
            logPathSb.append(this.directoryPath)
            logPathSb.append(File.separatorChar)
            logPathSb.append(String.format(BUFFER_FILE_NAME, floggerName, Locale.US))
            logPathSb.toString()
        } else ""
        this.isMainFLogger = isMainFLogger
        // This single poll rotates a leftover file already at the threshold and writes at most one
        // event queued before start.
        pollEventQueue()
    }

    fun startWriter(
        directoryPath: String,
        isMainFLogger: Boolean,
        callback: IBufferLogCallback,
        optionBuffer: BufferDebugOption?
    ) {
        // Set before delegating so that a finish event polled by that launch can reach the debug
        // option's callback.
        this.debugOption = optionBuffer
        this.startWriter(directoryPath, isMainFLogger, callback)
    }

    /**
     * Each call pairs one queued event with one launched poll; the poll takes the queue head,
     * which need not be this event.
     */
    fun writeLog(logEvent: LogEvent) {
        logEventQueue.add(logEvent)
        pollEventQueue()
    }
}
