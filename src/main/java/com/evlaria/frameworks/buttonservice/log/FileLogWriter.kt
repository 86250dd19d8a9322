/*
 * Appends queued log strings to a rotating set of text files in a logs folder under a directory
 * the caller gives. writeLog queues a message and launches a coroutine that, under a mutex, makes
 * sure the folder and current file exist, appends one queued entry and rotates once the file
 * reaches the size limit. startWriter sets the directory and can set a debug option whose callback
 * fires after a set number of writes. While the directory is blank, launched jobs write nothing
 * and entries stay queued. exportLogs returns whichever rotation files exist.
 */
package com.evlaria.frameworks.buttonservice.log

import com.evlaria.frameworks.buttonservice.extensions.SynchronizeQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

class FileLogWriter {

    private val logEventQueue: SynchronizeQueue<String> = SynchronizeQueue()
    private val mFileLogWriterScope = CoroutineScope(Dispatchers.Default + Job())
    @Suppress("PrivatePropertyName")
    private val mFileLogWriterMutex = Mutex()
    private var debugOption: FileDebugOption? = null
    /**
     * Counts entries written since the last startWriter that set a debug option, and only while
     * that option is non-null.
     */
    private var mCount: Int = 0
    private var directoryPath: String = ""

    private fun getFilePath(file: String): String {
        return "$directoryPath${File.separatorChar}$LOG_FOLDER${File.separatorChar}$file"
    }

    /**
     * Each call launches one job that writes at most one queued entry, so each writeLog is matched
     * by one write attempt.
     */
    private fun pollLogEvent(): Job {
        return mFileLogWriterScope.launch {
            mFileLogWriterMutex.withLock {
                try {
                    if (directoryPath.isNotBlank()) {
                        val logFilePath = getFilePath(String.format(FILE_NAME_PATTERN, 0))
                        val logFile = File(logFilePath)
                        if (!logFile.parentFile?.exists()!!) {
                            logFile.parentFile!!.mkdirs()
                        }
                        if (!logFile.exists()) {
                            logFile.createNewFile()
                        } else {
                            // Rotating before the write keeps an oversized file left from an
                            // earlier run from growing further.
                            if (logFile.length() >= FILE_LOG_SIZE_THRESHOLD) {
                                rotateFiles()
                            }
                        }
                        val data = logEventQueue.poll()
                        if (data != null) {
                            FileOutputStream(logFile, true).use { outputStream ->
                                val byteData = data.toByteArray()
                                outputStream.write(byteData)
                                outputStream.flush()
                            }

                            debugOption?.let {
                                mCount++
                            }
                            // With the 3,145,728-byte limit, a 3,145,000-byte file plus a
                            // 1,000-byte entry reaches 3,146,000 bytes and is rotated at once.
                            if (logFile.length() >= FILE_LOG_SIZE_THRESHOLD) {
                                rotateFiles()
                            }
                            debugOption?.let {
                                // Because the test is equality, the callback fires once, on the
                                // write that brings the count to maximumLog, and not on later
                                // writes.
                                if (mCount == it.maximumLog) {
                                    it.callback.onFinish()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only printed, so the next launched job still runs.
                    print("$e")
                }
            }
        }
    }

    private fun rotateFiles() {
        synchronized(this) {
            // Going from the highest suffix down frees each target name first: 2 is deleted, then
            // 1 becomes 2 and 0 becomes 1, so at most three files are kept.
            for (suffix in 2 downTo 0) {
                val logFilePath = getFilePath(String.format(FILE_NAME_PATTERN, suffix))
                val logFile = File(logFilePath)
                if (logFile.exists()) {
                    val raf = RandomAccessFile(logFile, "rw")
                    val channel = raf.channel
                    // Take a lock on the file while it is deleted or renamed
                    val lock = channel.lock()
                    if (suffix >= 2) {
                        logFile.delete()
                    } else {
                        val nextLogFilePath = getFilePath(String.format(FILE_NAME_PATTERN, suffix + 1))
                        val nextLogFile = File(nextLogFilePath)
                        logFile.renameTo(nextLogFile)
                    }
                    lock.release()
                    channel.close()
                }
            }
            val logFilePath = getFilePath(String.format(FILE_NAME_PATTERN, 0))
            val logFile = File(logFilePath)
            // A fresh, empty suffix-0 file becomes the current file.
            logFile.createNewFile()
        }
    }

    /**
     * Files come back in suffix order, with the current file first.
     */
    fun exportLogs(): List<File> {
        val files = mutableListOf<File>()
        for (suffix in 0..2) {
            val logFilePath = getFilePath(String.format(FILE_NAME_PATTERN, suffix))
            val logFile = File(logFilePath)
            if (logFile.exists()) {
                files.add(logFile)
            }
        }
        return files
    }

    fun startWriter(directoryPath: String) {
        this.directoryPath = directoryPath
        pollLogEvent()
    }

    fun startWriter(directoryPath: String, debugOption: FileDebugOption?) {
        this.debugOption = debugOption
        // Resetting the count lets the debug callback fire again after a restart.
        this.mCount = 0
        startWriter(directoryPath)
    }

    fun writeLog(logMessage: String) {
        logEventQueue.add(logMessage)
        pollLogEvent()
    }

    companion object {
        private val TAG = FileLogWriter::class.java.name
        private const val LOG_FOLDER = "logs"
        private const val FILE_NAME_PATTERN = "app_log_%s.txt"
        private const val FILE_LOG_SIZE_THRESHOLD = 3L * 1024 * 1024
    }
}
