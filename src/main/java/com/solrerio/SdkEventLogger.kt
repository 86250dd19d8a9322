package com.solrerio

import android.util.Log
import com.solrerio.blesdk.obfuscated.StorageKey

/**
 * The SDK's event log: phase, request and command entries go to the sdk_log files and are
 * uploaded from there. Exceptions and debug lines go to the SDK's log dispatcher.
 */
object SdkEventLogger : BaseDeviceLogWriter("sdk_log", 204800, "sdk_log", "sdk_log", AccessCredentials("", "", ""), 1800,
        LogFileJsonReader(), StorageKey.SDK_LOG_PREFERENCE, true) {
    private const val TAG = "SdkLog"

    @JvmField
    val instance: SdkEventLogger = this

    @JvmField
    val logger: SdkEventLogger = this

    @JvmField
    val logWriter: BaseDeviceLogWriter = this

    override fun getFlushThreshold(): Long = 100L

    @JvmStatic
    fun logException(e: Throwable) {
        LogDispatcher.instance.error(TAG, Log.getStackTraceString(e))
    }

    @JvmStatic
    fun log(e: Throwable) = logException(e)

    @JvmStatic
    fun logError(e: Throwable) = logException(e)

    @JvmStatic
    fun error(e: Throwable) = logException(e)

    @JvmStatic
    fun debug(tag: String, message: String) {
        LogDispatcher.instance.debug(tag, message)
    }

    /** Uploads what the log holds now. */
    @JvmStatic
    fun scheduleUploadAt() {
        startUploadLog(0L)
    }
}
