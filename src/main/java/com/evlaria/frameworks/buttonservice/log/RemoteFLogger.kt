/*
 * Routes one logger instance's log lines through a line buffer, a local database and a cloud
 * writer, and keeps several such loggers in the same app coordinated by package-local broadcasts.
 * Each log call stamps a LogEvent with the current app and device info and hands it to
 * BufferLogWriter. When the buffer fills, onFullBuffer either stores the lines in the DB (main
 * logger) or broadcasts to the main logger. Reaching the DB threshold makes the main logger upload
 * through remoteLogWriter. Open sessions live in summarySessionMap; startSession, error-code
 * logging and summary mirror their changes to the other loggers by broadcast, and summary writes
 * the outcome as a SUMMARY event. init must run first: before it, every log and session call does
 * nothing and context is null, so no broadcast is sent.
 */
package com.evlaria.frameworks.buttonservice.log

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.log.cloud.CloudLogWriter
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo
import com.evlaria.frameworks.buttonservice.log.model.AppLogInfo
import com.evlaria.frameworks.buttonservice.log.model.CloudLogConfig
import com.evlaria.frameworks.buttonservice.log.model.OtaDetailLog
import com.evlaria.frameworks.buttonservice.log.model.RemoveDeviceLog
import com.evlaria.frameworks.buttonservice.log.model.SessionDetailInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

class RemoteFLogger : IRemoteFLogger, BufferLogWriter.IBufferLogCallback, DBLogWriter.IDBLogWriterCallback {
    /**
     * Carried as an Int extra on each internal broadcast; the receiver uses it to decide whether
     * this logger should act on the message.
     */
    enum class MessageTarget(val value: Int) {
        TO_ALL_FLOGGER(1),
        TO_MAIN_FLOGGER(2),
        TO_ALL_EXCEPT_MAIN_FLOGGER(3);

        companion object {
            fun fromValue(value: Int): MessageTarget {
                // A missing or unknown value falls back to TO_ALL_FLOGGER, so every logger handles
                // it.
                return values().find { it.value == value } ?: TO_ALL_FLOGGER
            }
        }
    }

    /**
     * Payload of an error-code log line, serialized as JSON into the message text by the
     * error-code overload of e().
     */
    class ErrorEvent(
        val errorCode: String,
        val step: String,
        val component: FLogger.Component,
        val error: String
    ) {
        /**
         * Uses a fresh default Gson rather than the log-event Gson that SessionSummary uses.
         */
        fun toJsonString() = Gson().toJson(this)
        override fun toString(): String {
            return toJsonString()
        }
    }

    /**
     * Record of one open session, serialized under the snake_case keys below into the SUMMARY
     * line; endTimeStamp stays -1 until summary closes the session.
     */
    class SessionSummary(startTimeStamp: Long, endTimeStamp: Long) {
        @SerializedName("start_timestamp")
        var startTimeStamp = startTimeStamp

        @SerializedName("end_timestamp")
        var endTimeStamp = endTimeStamp

        @SerializedName("is_success")
        var isSuccess = true
            private set

        @SerializedName("errors")
        val errors = mutableListOf<String>()

        @SerializedName("failure_reason")
        var failureReason = ""
            private set

        @SerializedName("details")
        var details: Any? = null
        /**
         * Examples: code 0 with errors [A] gives success with failureReason "A"; code 5 with no
         * errors adds "5", giving failure with reason "5"; code 5 with [A, B] gives failure with
         * reason "A, B", using joinToString's default ", " separator.
         */
        fun update(finalCode: Int) {
            isSuccess = finalCode == 0
            failureReason = if (errors.isNotEmpty()) {
                errors.joinToString()
            } else {
                ""
            }
            if (!isSuccess && errors.isEmpty()) {
                errors.add(finalCode.toString())
                failureReason = errors.joinToString()
            }
            FLogger.local.d(TAG, "failureReason $failureReason errors $errors finalCode $finalCode")
        }

        /**
         * Serializes through the shared log-event Gson from FLogUtils, not a new Gson instance.
         */
        fun toJsonString() = FLogUtils.getGsonForLogEvent().toJson(this)
        override fun toString(): String {
            return toJsonString()
        }

        companion object {
            /**
             * Joins the serial and the session's string form, e.g. serial W0 with a session
             * printing as SYNC gives "W0:SYNC"; getSessionDetails later searches this key for
             * session names.
             */
            fun getSummaryKey(serial: String, session: FLogger.Session): String {
                return "$serial:$session"
            }
        }
    }

    companion object {
        val TAG = RemoteFLogger::class.java.name
        /**
         * Suffix only; getInternalIntentAction prefixes the package name, so the action differs
         * between apps.
         */
        const val LOG_MESSAGE_INTENT_ACTION = "fossil.log.action.messages"
        const val MESSAGE_ACTION_KEY = "action"
        const val MESSAGE_SENDER_KEY = "sender"
        const val MESSAGE_TARGET_KEY = "target"
        const val MESSAGE_ACTION_FLUSH = "action:flush_data"
        const val MESSAGE_ACTION_FULL_BUFFER = "action:full_buffer"
        const val MESSAGE_ACTION_START_SESSION = "action:start_session"
        const val MESSAGE_ACTION_END_SESSION = "action:end_session"
        const val MESSAGE_ACTION_ERROR_RECORDED = "action:error_recorded"
        const val MESSAGE_PARAM_SUMMARY_KEY = "param:summary_key"
        const val MESSAGE_PARAM_ERROR_CODE = "param:error"
        const val MESSAGE_PARAM_SERIAL = "param:serial"
    }

    /**
     * Gates every public log and session method; it is set only at the end of init.
     */
    private var isInitialized = false
    private var isPrintToConsole = true
    var bufferLogWriter: BufferLogWriter? = null
    var remoteLogWriter: IRemoteLogWriter? = null
    var dbLogWriter: DBLogWriter? = null
    private var isMainFLogger = false
    private var isDebuggable = true
    /**
     * Volatile because flush() reads and writes it from coroutines on the Default dispatcher.
     */
    @Volatile
    private var isFlushing = false
    var appLogInfo = AppLogInfo("", "", "", "", "", "", "")
    var activeDeviceInfo = ActiveDeviceInfo("", "", "")
    var sessionDetailInfo = SessionDetailInfo(-1, 0, 0)
    /**
     * Milliseconds between time-based buffer flushes: 3 * 60 * 60 * 1000 = 10,800,000 (three
     * hours), or 30 minutes once init runs in debuggable mode.
     */
    private var flushLogTimeThreshold = 3 * 60 * 60 * 1000
    /**
     * Starts at 0, so the first log call after startup always exceeds the threshold and launches a
     * buffer flush.
     */
    private var lastSyncTime: Long = 0
    private var floggerName = ""
    private var context: Context? = null
    /**
     * Open sessions keyed by getSummaryKey. Entries are added by startSession, locally or from a
     * broadcast, and removed by summary or an END_SESSION broadcast.
     */
    private val summarySessionMap: HashMap<String, SessionSummary> = HashMap()

    override fun init(name: String, appLogInfo: AppLogInfo, activeDeviceInfo: ActiveDeviceInfo,
                      cloudLogConfig: CloudLogConfig, context: Context, isMainFLogger: Boolean, isDebuggable: Boolean) {
        // Debuggable builds use a 10-line buffer and a 50-entry DB threshold; other builds use 100
        // and 500.
        val bufferSize = if (isDebuggable) 10 else 100
        val dbSize = if (isDebuggable) 50 else 500
        flushLogTimeThreshold = if (isDebuggable) 30 * 60 * 1000 else 3 * 60 * 60 * 1000
        this.floggerName = name
        this.appLogInfo = appLogInfo
        this.activeDeviceInfo = activeDeviceInfo
        this.context = context
        // The buffer writer reports back to this instance through onFullBuffer and
        // onWrittenSummaryLog.
        bufferLogWriter = BufferLogWriter(name, bufferSize).apply {
            callback = this@RemoteFLogger
            startWriter(context.filesDir.toString(), isMainFLogger, this@RemoteFLogger)
        }
        dbLogWriter = DBLogWriter(context, dbSize, this)
        updateCloudLogConfig(cloudLogConfig)
        registerBroadcastMessages(context)
        this.isMainFLogger = isMainFLogger
        this.isDebuggable = isDebuggable
        isInitialized = true
    }

    private fun getInternalIntentAction(): String {
        return "${context?.packageName}$LOG_MESSAGE_INTENT_ACTION"
    }

    /**
     * Reconfigures the LogEndPoint singleton. remoteLogWriter is replaced only when a service is
     * available; otherwise the previous writer, or null, stays, and a null writer makes flushDB
     * skip uploads.
     */
    override fun updateCloudLogConfig(cloudLogConfig: CloudLogConfig) {
        LogEndPoint.INSTANCE.init(cloudLogConfig.logBrandName, cloudLogConfig.endPointBaseUrl, cloudLogConfig.accessKey, cloudLogConfig.secretKey)
        LogEndPoint.INSTANCE.getLogApiService()?.let {
            remoteLogWriter = CloudLogWriter(it)
        }
    }

    override fun updateAppLogInfo(appLogInfo: AppLogInfo) {
        this.appLogInfo = appLogInfo
    }

    override fun updateActiveDeviceInfo(activeDeviceInfo: ActiveDeviceInfo) {
        this.activeDeviceInfo = activeDeviceInfo
    }

    /**
     * getSessionDetails reads this when a session starts, so it must be updated before
     * startSession for the values to reach that session's details.
     */
    override fun updateSessionDetailInfo(sessionDetailInfo: SessionDetailInfo) {
        this.sessionDetailInfo = sessionDetailInfo
    }

    /**
     * Debug lines are dropped entirely unless init was called with isDebuggable true.
     */
    override fun d(component: FLogger.Component, session: FLogger.Session, serial: String, className: String, message: String) {
        if (isInitialized && isDebuggable) {
            log(FLogger.LogLevel.DEBUG, component, session, serial, className, message)
        }
    }

    override fun e(component: FLogger.Component, session: FLogger.Session, serial: String, className: String, message: String) {
        if (isInitialized) {
            log(FLogger.LogLevel.ERROR, component, session, serial, className, message)
        }
    }

    /**
     * Logs an ErrorEvent as JSON. Only if the line was written does it add the code to the open
     * session with this serial and session, then broadcast it so other loggers add it to their
     * copy. With no open session, nothing is added locally.
     */
    override fun e(component: FLogger.Component, session: FLogger.Session, serial: String, className: String, errorCode: String, step: ErrorCodeBuilder.Step, errorMessage: String) {
        if (isInitialized) {
            val localErrorCode = ErrorEvent(errorCode, step.nameValue, component, errorMessage)
            val isDone = log(FLogger.LogLevel.ERROR, component, session, serial, className, localErrorCode.toJsonString())
            if (isDone) {
                val summaryKey = SessionSummary.getSummaryKey(serial, session)
                summarySessionMap[summaryKey]?.errors?.add(errorCode)
                sendInternalMessage(MESSAGE_ACTION_ERROR_RECORDED, floggerName, MessageTarget.TO_ALL_FLOGGER, Bundle().apply {
                    putString(MESSAGE_PARAM_SUMMARY_KEY, summaryKey)
                    putString(MESSAGE_PARAM_ERROR_CODE, errorCode)
                })
            }
        }
    }

    override fun i(component: FLogger.Component, session: FLogger.Session, serial: String, className: String, message: String) {
        if (isInitialized) {
            log(FLogger.LogLevel.INFO, component, session, serial, className, message)
        }
    }

    /**
     * Opens or resets the session locally, then broadcasts so other loggers open the same key.
     * Receivers call the private startSession, so they do not broadcast again.
     */
    override fun startSession(session: FLogger.Session, serial: String, className: String) {
        if (isInitialized) {
            val summaryKey = SessionSummary.getSummaryKey(serial, session)
            startSession(summaryKey, serial)
            sendInternalMessage(MESSAGE_ACTION_START_SESSION, floggerName, MessageTarget.TO_ALL_FLOGGER, Bundle().apply {
                putString(MESSAGE_PARAM_SUMMARY_KEY, summaryKey)
                putString(MESSAGE_PARAM_SERIAL, serial)
            })
        }
    }

    /**
     * Chooses by substring of the key, in this order, so the first match wins: SYNC gives the
     * current sessionDetailInfo object, OTA and PAIR give OtaDetailLog with the battery level,
     * REMOVE_DEVICE gives RemoveDeviceLog for the serial, and anything else gives an empty string.
     */
    private fun getSessionDetails(summaryKey: String, serial: String): Any {
        return when {
            summaryKey.contains(FLogger.Session.SYNC.name) -> sessionDetailInfo
            summaryKey.contains(FLogger.Session.OTA.name) -> OtaDetailLog(sessionDetailInfo.batteryLevel)
            summaryKey.contains(FLogger.Session.PAIR.name) -> OtaDetailLog(sessionDetailInfo.batteryLevel)
            summaryKey.contains(FLogger.Session.REMOVE_DEVICE.name) -> RemoveDeviceLog(serial)
            else -> ""
        }
    }

    /**
     * A reused key keeps its SessionSummary object but restarts it: new start time, end time -1,
     * errors cleared and details recomputed.
     */
    private fun startSession(summaryKey: String, serial: String) {
        summarySessionMap[summaryKey]?.let {
            it.startTimeStamp = System.currentTimeMillis()
            it.endTimeStamp = -1
            it.errors.clear()
            summarySessionMap[summaryKey]?.details = getSessionDetails(summaryKey, serial)
        } ?: run {
            summarySessionMap[summaryKey] = SessionSummary(System.currentTimeMillis(), -1)
            summarySessionMap[summaryKey]?.details = getSessionDetails(summaryKey, serial)
        }
    }

    /**
     * Stamps the end time, folds finalCode into the summary, logs it at SUMMARY level, then
     * removes it and broadcasts END_SESSION so other loggers drop their copy. Without a started
     * session nothing is logged, but the broadcast is still sent.
     */
    override fun summary(finalCode: Int, component: FLogger.Component, session: FLogger.Session, serial: String, className: String) {
        if (isInitialized) {
            val summaryKey = SessionSummary.getSummaryKey(serial, session)
            val endItem = summarySessionMap.get(summaryKey)
            val endTimeStamp = System.currentTimeMillis()
            endItem?.apply {
                update(finalCode)
                this.endTimeStamp = endTimeStamp
            }
            if (isInitialized) {
                endItem?.apply { log(FLogger.LogLevel.SUMMARY, component, session, serial, className, this.toJsonString()) }
            }
            summarySessionMap.remove(summaryKey)
            sendInternalMessage(MESSAGE_ACTION_END_SESSION, floggerName, MessageTarget.TO_ALL_FLOGGER, Bundle().apply {
                putString(MESSAGE_PARAM_SUMMARY_KEY, summaryKey)
            })
        }
    }

    /**
     * Returns a new list, which is empty when there is no buffer writer.
     */
    override fun exportAppLogs(): List<File> {
        val exportLogFiles = mutableListOf<File>()
        val appLogFiles = bufferLogWriter?.exportLogs() ?: mutableListOf()
        exportLogFiles.addAll(appLogFiles)
        return exportLogFiles
    }

    /**
     * Only the main logger acts: it asks every other logger to flush its buffer and does not flush
     * its own here. sendBroadcast returns without waiting for receivers, so isFlushing is cleared
     * right after sending.
     */
    override fun flush() {
        CoroutineScope(Dispatchers.Default).launch {
            if (isMainFLogger && !isFlushing) {
                isFlushing = true
                sendInternalMessage(MESSAGE_ACTION_FLUSH, floggerName, MessageTarget.TO_ALL_EXCEPT_MAIN_FLOGGER, Bundle())
                isFlushing = false
            }
        }
    }

    override fun setPrintToConsole(isPrintToConsole: Boolean) {
        this.isPrintToConsole = isPrintToConsole
    }

    /**
     * Returns true only when the event was handed to a buffer writer, which the error-code
     * overload of e() relies on. Firmware version and model are filled only when the serial
     * matches the active device, ignoring case, so "abc" matches "ABC".
     */
    fun log(logLevel: FLogger.LogLevel, component: FLogger.Component, session: FLogger.Session, serial: String, className: String, message: String): Boolean {
        var isWritten = false
        // Nothing is written until a user is known, but the periodic flush still runs
        if (!appLogInfo.userId.isBlank()) {
            if (isPrintToConsole) {
                when (logLevel) {
                    FLogger.LogLevel.DEBUG -> Log.d("REMOTE - $className", message)
                    FLogger.LogLevel.INFO -> Log.i("REMOTE - $className", message)
                    FLogger.LogLevel.ERROR -> Log.e("REMOTE - $className", message)
                    FLogger.LogLevel.SUMMARY -> Log.i("SUMMARY - $className", message)
                }
            }
            var fwVersion = ""
            var deviceModel = ""
            if (activeDeviceInfo.deviceSerial.equals(serial, true)) {
                fwVersion = activeDeviceInfo.fwVersion
                deviceModel = activeDeviceInfo.deviceModel
            }
            val logEvent = LogEvent(logLevel, Calendar.getInstance().timeInMillis, appLogInfo.userId, appLogInfo.phoneID, appLogInfo.appVersion,
                appLogInfo.platform, appLogInfo.platformVersion, appLogInfo.phoneModel, fwVersion, appLogInfo.sdkVersion,
                deviceModel, component, session, serial, message)
            bufferLogWriter?.let {
                it.writeLog(logEvent)
                isWritten = true
            }
        }
        // Runs on every call, written or not. For example, with the 30-minute debug threshold, a
        // call 31 minutes after the last sync launches flushBuffer on the IO dispatcher.
        val currentTimeStamp = Calendar.getInstance().timeInMillis
        if (currentTimeStamp - lastSyncTime >= flushLogTimeThreshold) {
            CoroutineScope(Dispatchers.IO).launch {
                flushBuffer()
            }
        }
        return isWritten
    }

    /**
     * Records the sync time before flushing, which restarts the interval checked in log().
     */
    suspend fun flushBuffer() {
        lastSyncTime = Calendar.getInstance().timeInMillis
        bufferLogWriter?.forceFlushBuffer()
    }

    /**
     * Uploads DB contents only from the main logger and only when a remote writer is configured.
     */
    suspend fun flushDB() {
        if (isMainFLogger) {
            remoteLogWriter?.let { writer ->
                dbLogWriter?.flushTo(writer)
            }
        }
    }

    /**
     * The main logger stores the lines in its DB and uploads at once when forced. Other loggers do
     * not store the lines here; they broadcast to the main logger, FULL_BUFFER when not forced and
     * FLUSH when forced, and the receiver handles both by flushing its buffer.
     */
    override fun onFullBuffer(logLines: List<LogEvent>, forceFlush: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isMainFLogger) {
                dbLogWriter?.writeLog(logLines)
                if (forceFlush) {
                    flushDB()
                }
            } else {
                if (!forceFlush) {
                    FLogger.local.d(TAG, ".onFullBuffer(), broadcast")
                    sendInternalMessage(MESSAGE_ACTION_FULL_BUFFER, floggerName, MessageTarget.TO_MAIN_FLOGGER, Bundle.EMPTY)
                } else {
                    sendInternalMessage(MESSAGE_ACTION_FLUSH, floggerName, MessageTarget.TO_MAIN_FLOGGER, Bundle.EMPTY)
                }
            }
        }
    }

    /**
     * Called by DBLogWriter once its size threshold is reached; only the main logger uploads.
     */
    override fun onReachDBThreshold() {
        if (isMainFLogger) {
            CoroutineScope(Dispatchers.Default).launch {
                flushDB()
            }
        }
    }

    /**
     * In debuggable builds a written summary line forces the buffer out immediately instead of
     * waiting for it to fill or for the time threshold.
     */
    override fun onWrittenSummaryLog(logEvent: LogEvent) {
        if (isDebuggable) {
            FLogger.local.d(TAG, ".onWrittenSummaryLog(), logEvent=$logEvent")
            CoroutineScope(Dispatchers.IO).launch {
                flushBuffer()
            }
        }
    }

    /**
     * Pairs with the registration done in init.
     */
    fun unregisterBroadcastMessage(context: Context) {
        context.unregisterReceiver(mMessageBroadcastReceiver)
    }

    /**
     * From API 33 the flag argument is available; RECEIVER_NOT_EXPORTED stops other apps from
     * delivering to this receiver.
     */
    private fun registerBroadcastMessages(context: Context) {
        val intentFilter = IntentFilter(getInternalIntentAction())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mMessageBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(mMessageBroadcastReceiver, intentFilter)
        }
    }


    /**
     * Initialized at construction with the other properties, so it exists before init registers
     * it.
     */
    private val mMessageBroadcastReceiver: BroadcastReceiver = MessageBroadcastReceiver(this)

    /**
     * setPackage limits delivery to this app's receivers. The sender name lets each receiver skip
     * its own messages, and the bundle's extras are merged beside the action and target.
     */
    private fun sendInternalMessage(action: String, sender: String, target: MessageTarget, bundle: Bundle) {
        val logIntent = Intent()
        logIntent.action = getInternalIntentAction()
        logIntent.setPackage(context?.packageName)
        logIntent.putExtra(MESSAGE_SENDER_KEY, sender)
        logIntent.putExtra(MESSAGE_ACTION_KEY, action)
        logIntent.putExtra(MESSAGE_TARGET_KEY, target.value)
        logIntent.putExtras(bundle)
        context?.sendBroadcast(logIntent)
    }

    /**
     * Receives what the app's other loggers broadcast through sendInternalMessage, skipping its own
     * messages and those addressed to other loggers, and keeps this logger's sessions and buffer
     * in step: flush requests flush the buffer, session starts, ends and recorded errors update the
     * summaries.
     */
    class MessageBroadcastReceiver(private val logger: RemoteFLogger) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Filtering is by name, so loggers sharing a name ignore each other's messages.
            if (intent == null || intent.getStringExtra(MESSAGE_SENDER_KEY) == logger.floggerName) {
                return
            }
            // Intents without a target are treated as TO_ALL_FLOGGER.
            val isForThisLogger = when (MessageTarget.fromValue(intent.getIntExtra(MESSAGE_TARGET_KEY, MessageTarget.TO_ALL_FLOGGER.value))) {
                MessageTarget.TO_ALL_FLOGGER -> true
                MessageTarget.TO_MAIN_FLOGGER -> logger.isMainFLogger
                MessageTarget.TO_ALL_EXCEPT_MAIN_FLOGGER -> !logger.isMainFLogger
            }
            if (!isForThisLogger) {
                return
            }
            // A missing key becomes "", which matches no map entry, so session updates do nothing.
            val summaryKey = intent.getStringExtra(MESSAGE_PARAM_SUMMARY_KEY) ?: ""
            when (intent.getStringExtra(MESSAGE_ACTION_KEY)) {
                // Both actions flush this logger's buffer on the IO dispatcher.
                MESSAGE_ACTION_FLUSH, MESSAGE_ACTION_FULL_BUFFER -> CoroutineScope(Dispatchers.IO).launch { logger.flushBuffer() }
                MESSAGE_ACTION_START_SESSION -> logger.startSession(summaryKey, intent.getStringExtra(MESSAGE_PARAM_SERIAL) ?: "")
                // Only drops the local copy; the SUMMARY line is written by the logger that called
                // summary.
                MESSAGE_ACTION_END_SESSION -> logger.summarySessionMap.remove(summaryKey)
                // Adds the code only when the message carries one and the session is open here.
                MESSAGE_ACTION_ERROR_RECORDED -> intent.getStringExtra(MESSAGE_PARAM_ERROR_CODE)?.let { logger.summarySessionMap[summaryKey]?.errors?.add(it) }
            }
        }
    }
}
