package com.evlaria.frameworks.buttonservice.utils

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import java.io.File

/**
 * The micro-app event log files: "uapp_event_log_<n>.txt" in the "logs" folder of the app's
 * internal files directory, next to the FileLogWriter's app_log files.
 */
object MicroAppEventLogger {
    private const val TAG = "MicroAppEventLogger"
    private const val LOG_FOLDER = "logs"
    private val LOG_FILE_NAME_REGEX = Regex("""uapp_event_log_\w*\.txt""")

    /**
     * Deletes every micro-app event log file; the other log files in the folder are kept.
     */
    fun resetLogFiles() {
        val folder = File(PortfolioApp.instance.filesDir, LOG_FOLDER)
        val files = folder.listFiles { file -> file.isFile && LOG_FILE_NAME_REGEX.matches(file.name) } ?: return
        for (file in files) {
            if (!file.delete()) {
                FLogger.getLocal().e(TAG, "resetLogFiles - could not delete ${file.name}")
            }
        }
    }
}
