package com.solrerio

import android.util.Log

/** The SDK's debug lines: they go to the SDK's log dispatcher at the given priority. */
object DebugLogger {
    @JvmStatic
    fun d(tag: String, message: String) = log(Log.DEBUG, tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = log(Log.INFO, tag, message)

    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        LogDispatcher.instance.log(priority, tag, message)
    }
}
