/*
 * Keeps a rolling set of numbered log files in one directory. writeLogLine picks the current file
 * and posts an append task to the given Handler, so the actual write runs on that handler's
 * thread. The current index is stored under "file_count" in preferences named after the directory.
 * getCurrentLogFile moves to the next index once a file reaches maxFileSize. listLogFiles advances
 * the index before listing, so the files it returns exclude the one that new lines go to.
 */
package com.solrerio

import android.os.Handler
import java.io.File

class LogFileManager(
    val logDirectory: String,
    private var maxFileSize: Int,
    private val handler: Handler,
    private val logFileNamePrefix: String,
    private val logFileNameExtension: String
) {

    companion object {
        /**
         * Appends one line plus the separator; Kotlin's appendText creates the file when it does
         * not exist yet.
         */
        private class LogWriteTask(
            private val file: File,
            private val line: String
        ) : Runnable {
            override fun run() {
                file.appendText("$line${BleConstants.lineSeparator}")
            }
        }
    }

    fun getLogFilePath(fileNumber: Int): String {
        // For directory "logs" and index 42, the result is "logs/" followed by the formatted name,
        // with the platform separator.
        return "$logDirectory${File.separatorChar}${formatFileName(fileNumber)}"
    }

    fun writeLogLine(line: String): Boolean {
        var result = false
        val logFile = getCurrentLogFile()
        if (logFile != null) {
            val task = LogWriteTask(logFile, line)
            // The result is true when the task was queued, not when the line was written; with no
            // current file nothing is queued and false is returned.
            result = handler.post(task)
        }
        return result
    }

    fun getLogDirectoryFile(): File? {
        return AppFileHelper.instance.getFileInFilesDir(logDirectory)
    }

    fun formatFileName(fileNumber: Int): String {
        // The index is zero-padded to ten digits, so prefix "log", index 42 and extension "txt"
        // give "log_0000000042.txt".
        return "%s_%010d.%s".format(logFileNamePrefix, fileNumber, logFileNameExtension)
    }

    fun nextFileIndex(index: Int): Int {
        // The sum is done in Long to avoid Int overflow and wraps modulo Int.MAX_VALUE: 5 gives 6,
        // Int.MAX_VALUE - 1 gives 0, and -1 gives 0.
        return ((index.toLong() + 1L + Int.MAX_VALUE) % Int.MAX_VALUE).toInt()
    }

    fun getCurrentLogFile(): File? {
        val current = getFileCount()
        var logFile: File? = null
        val directory = getLogDirectoryFile()
        if (directory != null) {
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val currentLogFile = AppFileHelper.instance.getFileInFilesDir(getLogFilePath(current))
            if (currentLogFile != null) {
                // A file that does not exist yet reports length 0, so it is returned as soon as
                // maxFileSize is positive.
                logFile = if (currentLogFile.length() < maxFileSize) {
                    currentLogFile
                } else {
                    // A full file advances the stored index and recurses, so the search continues
                    // until it reaches a file under the size limit.
                    incrementFileCount()
                    getCurrentLogFile()
                }
            }
        }
        return logFile
    }

    fun getFileCount(): Int {
        // A missing preferences object counts as index 0, as does a missing key.
        return PreferenceProvider.INSTANCE.getPreferences(logDirectory)?.getInt("file_count", 0) ?: 0
    }

    fun incrementFileCount() {
        val nextIndex = nextFileIndex(getFileCount())
        PreferenceProvider.INSTANCE.getPreferences(logDirectory)
            ?.edit()
            ?.putInt("file_count", nextIndex)
            ?.apply()
    }

    fun listLogFiles(): Array<File> {
        val directory = getLogDirectoryFile()
        if (directory != null && directory.exists()) {
            // Advancing first means the file that was current is included in the list, while the
            // new current file is filtered out below.
            incrementFileCount()
            val files = directory.listFiles().orEmpty()
            val currentFile = getCurrentLogFile()
            return files.filter { file: File ->
                file != currentFile && file.isFile &&
                        file.name.startsWith(logFileNamePrefix) &&
                        file.extension == logFileNameExtension
            }.toTypedArray()
        }
        // Reached when the directory cannot be resolved or does not exist, and an empty array is
        // returned.
        LogDispatcher.instance.error("LogIO", "Log Folder not exist")
        return arrayOf()
    }

}
