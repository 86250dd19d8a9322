/*
 * Drives a single request against a peripheral from start to end. start logs the request, arms a
 * timeout on the request's own handler, registers command and notification callbacks, and enqueues
 * the command that createCommand builds. commandCallback only acts on outcomes for the command
 * currently held. Notifications go to the connection-state or characteristic hooks, unless
 * getRetryDelay returns a positive value, in which case the timeout is re-armed. Every ending
 * leads to finish, which runs once: it tears down the timeout and callbacks, writes the REQUEST
 * and RESPONSE log entries, then calls the success or error listeners and finally the done
 * listeners.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Handler
import com.solrerio.BaseDeviceLogWriter
import com.solrerio.CharacteristicChangedNotification
import com.solrerio.PeripheralNotification
import com.solrerio.HandlerProvider
import com.solrerio.Loggable
import com.solrerio.SdkEventLogger
import com.solrerio.RawDataNotifyCommand
import com.solrerio.StateChangeEvent
import com.solrerio.WriteCharacteristicOperation
import com.solrerio.merge
import com.solrerio.millisToSeconds
import com.solrerio.putLoggable
import com.solrerio.toHexString
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.log.debuglog.LogLevel
import com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseRequest(val id: RequestId, val peripheral: Peripheral, val retryLimit: Int = 3) {

    /**
     * A Runnable posted on handler. The cancel flag stops a task that has already left the queue
     * from running onTimeOut after cancelTimeout.
     */
    open inner class TimeoutTask(private val onTimeOut: () -> Unit) : Runnable {

        private var isCancelled: Boolean = false

        fun cancel() {
            isCancelled = true
        }

        override fun run() {
            if (!isCancelled) {
                onTimeOut()
            }
        }
    }

    /**
     * The default commandResult is a success, so toJSONObject adds command details only when a
     * real command outcome other than SUCCESS was stored.
     */
    data class RequestResult(
            val requestId: RequestId = RequestId.UNKNOWN,
            val resultCode: ResultCode,
            val commandResult: CommandResult = CommandResult(resultCode = CommandResult.ResultCode.SUCCESS),
            val responseStatus: Loggable? = null
    ) : JSONAbleObject() {

        enum class ResultCode(val id: Int) {
            SUCCESS(0),
            NOT_START(1),
            COMMAND_ERROR(2),
            RESPONSE_ERROR(3),
            TIMEOUT(4),
            EOF_TIME_OUT(5),
            CONNECTION_DROPPED(6),
            MISS_PACKAGE(7),
            INVALID_DATA_LENGTH(8),
            RECEIVED_DATA_CRC_MISS_MATCH(9),
            INVALID_RESPONSE_LENGTH(10),
            INVALID_RESPONSE_DATA(11),
            REQUEST_UNSUPPORTED(12),
            UNSUPPORTED_FILE_HANDLE(13),
            BLUETOOTH_OFF(14),
            WRONG_AUTHENTICATION_KEY_TYPE(15),
            HID_PROXY_NOT_CONNECTED(0x0100),
            HID_FAIL_TO_INVOKE_PRIVATE_METHOD(0x0101),
            HID_INPUT_DEVICE_DISABLED(0x0102),
            HID_UNKNOWN_ERROR(0x01FF),
            INTERRUPTED(0x00FE),
            UNKNOWN_ERROR(0x00FF);

            /**
             * Locale.US keeps the log name the same on every device locale; for example,
             * CONNECTION_DROPPED becomes connection_dropped.
             */
            internal val logName: String = name.lowercase(Locale.US)

            companion object {
                // Command codes that have a same-named request code map directly, and a
                // request-timeout interruption becomes TIMEOUT. GATT errors are split on the GATT
                // status: status 1 gives UNSUPPORTED_FILE_HANDLE, 6 gives REQUEST_UNSUPPORTED, and
                // any other status, such as 2, gives COMMAND_ERROR, as does any unlisted command
                // code.
                fun fromCommandResult(commandResult: CommandResult): ResultCode {
                    return when (commandResult.resultCode) {
                        CommandResult.ResultCode.SUCCESS -> SUCCESS
                        CommandResult.ResultCode.INTERRUPTED -> INTERRUPTED
                        CommandResult.ResultCode.INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT -> TIMEOUT
                        CommandResult.ResultCode.CONNECTION_DROPPED -> CONNECTION_DROPPED
                        CommandResult.ResultCode.BLUETOOTH_OFF -> BLUETOOTH_OFF
                        CommandResult.ResultCode.HID_PROXY_NOT_CONNECTED -> HID_PROXY_NOT_CONNECTED
                        CommandResult.ResultCode.HID_FAIL_TO_INVOKE_PRIVATE_METHOD -> HID_FAIL_TO_INVOKE_PRIVATE_METHOD
                        CommandResult.ResultCode.HID_INPUT_DEVICE_DISABLED -> HID_INPUT_DEVICE_DISABLED
                        CommandResult.ResultCode.HID_UNKNOWN_ERROR -> HID_UNKNOWN_ERROR
                        CommandResult.ResultCode.GATT_ERROR -> {
                            when (commandResult.gattResult.status) {
                                1 -> ResultCode.UNSUPPORTED_FILE_HANDLE
                                6 -> ResultCode.REQUEST_UNSUPPORTED
                                else -> COMMAND_ERROR
                            }
                        }
                        else -> COMMAND_ERROR
                    }
                }
            }
        }

        companion object {
            /**
             * Keeps the original command result alongside the mapped code; requestId stays at its
             * UNKNOWN default.
             */
            fun fromCommandResult(commandResult: CommandResult): RequestResult {
                return RequestResult(resultCode = ResultCode.fromCommandResult(commandResult), commandResult = commandResult)
            }

            /**
             * A status whose isLogEnabled flag is false counts as RESPONSE_ERROR, otherwise
             * SUCCESS. toJSONObject uses the same flag to decide whether to log the status name.
             */
            fun fromResponseStatus(responseStatus: Loggable): RequestResult {
                return RequestResult(resultCode = if (!responseStatus.isLogEnabled) ResultCode.RESPONSE_ERROR else ResultCode.SUCCESS, responseStatus = responseStatus)
            }
        }

        /**
         * A JSONException is logged and swallowed, so the returned object may hold only the fields
         * put before the failure.
         */
        override fun toJSONObject(): JSONObject = JSONObject().apply {
            try {
                putLoggable(BleDataField.REQUEST_ID, requestId.logName)
                    .putLoggable(BleDataField.RESULT_CODE, resultCode.logName)
                if (responseStatus != null && !responseStatus.isLogEnabled) {
                    putLoggable(BleDataField.RESPONSE_STATUS, responseStatus.logName)
                }
                if (commandResult.resultCode != CommandResult.ResultCode.SUCCESS) {
                    putLoggable(BleDataField.COMMAND_RESULT, commandResult.toJSONObject())
                }
            } catch (e: JSONException) {
                SdkEventLogger.logger.logException(e)
            }
        }
    }

    /**
     * Records one received response for the RESPONSE log entry; timestamp is taken when the object
     * is built, not when it is serialized.
     */
    class ResponseInfo(private val timestamp: Long = System.currentTimeMillis(),
                       private var channel: BleChannel.TransferState? = null,
                       private var rawData: ByteArray = byteArrayOf(),
                       val extraInfo: JSONObject = JSONObject()
    ) : JSONAbleObject() {
        fun setChannel(value: BleChannel.TransferState?) {
            channel = value
        }

        /**
         * The timestamp is logged in seconds and the raw bytes as hex, with extraInfo merged in
         * last.
         */
        override fun toJSONObject(): JSONObject = JSONObject()
            .putLoggable(BleDataField.TIMESTAMP, timestamp.millisToSeconds())
            .putLoggable(BleDataField.CHANNEL_ID, channel?.logName)
            .putLoggable(BleDataField.RAW_DATA, rawData.toHexString())
            .merge(extraInfo)
    }

    val logTag = id.logName
    /**
     * Random per request and written into both the REQUEST and the RESPONSE entry, so the two can
     * be paired.
     */
    private val requestUuid: String = UUID.randomUUID().toString()
    /**
     * The setter mirrors the value into requestLog only while that entry still exists; after
     * cleanupRequestLog, a new value reaches only buildRequestLog.
     */
    var requestTag: String = ""
        set(value) {
            field = value
            requestLog?.setPhaseName(field)
        }
    var requestDetail: String = ""
        set(value) {
            field = value
            requestLog?.setPhaseUuid(field)
        }

    /**
     * Gates writing both the REQUEST entry in cleanupRequestLog and the RESPONSE entry in
     * saveRequestLog.
     */
    open var shouldLog: Boolean = true

    /**
     * Captured at construction and logged as CREATED_AT by start.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * The REQUEST entry, created with success false. It becomes null once cleanupRequestLog writes
     * it, which is why every later use goes through a safe call.
     */
    var requestLog: EventLogEntry? = EventLogEntry(
        event = id.logName,
        eventType = LogEventType.REQUEST,
        bleAdapter = peripheral.macAddress,
        phaseName = requestTag,
        phaseId = requestDetail,
        success = false,
        extraData = JSONObject().putLoggable(BleDataField.REQUEST_UUID, requestUuid)
    )
        private set
    /**
     * Filled by addResponse and written as the RESPONSES array by buildRequestLog.
     */
    private val responseInfos = ArrayList<ResponseInfo>()
    /**
     * Starts as NOT_START and is overwritten by the command callbacks, stopWithResultCode and
     * replaceResult.
     */
    var result: RequestResult = RequestResult(requestId = id, resultCode = RequestResult.ResultCode.NOT_START)
    private var timeoutTask: TimeoutTask? = null
    /**
     * Timeout tasks are posted on and removed from this per-request handler.
     */
    val handler: Handler = HandlerProvider.instance.createHandler()
    /**
     * The command in flight. commandCallback ignores outcomes for any other command, and
     * stopWithResultCode finishes this one if it has not finished yet.
     */
    private var currentCommand: BluetoothCommand? = null
    open var isActive: Boolean = false
    /**
     * Set only by finish. Listeners registered after this point are either called at once or
     * dropped, never stored.
     */
    var isFinished: Boolean = false
        private set
    /**
     * Marks a stop that is waiting on a running command. It makes a second stop a no-op and makes
     * sendCommand finish instead of enqueuing.
     */
    private var isStopped: Boolean = false
    /**
     * CopyOnWriteArrayList lets a listener be added while another pass is iterating, without a
     * ConcurrentModificationException.
     */
    private var successCallbacks: CopyOnWriteArrayList<(BaseRequest) -> Unit> = CopyOnWriteArrayList()
    private var errorCallbacks: CopyOnWriteArrayList<(BaseRequest) -> Unit> = CopyOnWriteArrayList()
    private var doneCallbacks: CopyOnWriteArrayList<(BaseRequest) -> Unit> = CopyOnWriteArrayList()
    private var progressCallbacks: CopyOnWriteArrayList<(BaseRequest, Float) -> Unit> = CopyOnWriteArrayList()

    /**
     * A value of zero or less makes startTimeout arm nothing. A notification with a positive retry
     * delay overwrites this value, and the new value also applies to later restarts.
     */
    open var timeoutInMs: Long = 6500L

    // A positive value replaces the request timeout and restarts it
    open fun getRetryDelay(notification: CharacteristicChangedNotification): Long = 0L

    /**
     * Returns at once if the request has already finished. The timeout and both callbacks are
     * registered before sendCommand enqueues, so the command's outcome can reach commandCallback.
     */
    fun start() {
        if (isFinished) {
            return
        }
        peripheral.log(LogLevel.DEBUG, logTag, "Request started: ${requestJson.toString(2)}")
        val currentTimeMillis = System.currentTimeMillis()
        requestLog?.setTimestamp(currentTimeMillis)
        // Adds the subclass's requestJson, the created and started times in seconds, and the
        // timeout in milliseconds to the REQUEST entry.
        requestLog?.let {
            it.setExtraData(
                it.extraData.merge(
                    requestJson
                        .putLoggable(
                            BleDataField.CREATED_AT, startTime.millisToSeconds()
                        ).putLoggable(
                            BleDataField.STARTED_AT, currentTimeMillis.millisToSeconds()
                        ).putLoggable(
                            BleDataField.REQUEST_TIMEOUT_IN_MS,
                            timeoutInMs
                        )
                )
            )
        }
        startTimeout(timeoutAction)
        peripheral.addCommandCallback(commandCallback)
        peripheral.addNotificationCallback(notificationCallback)
        sendCommand()
    }

    /**
     * Goes through stopWithResultCode, so an unfinished command is first ended as INTERRUPTED.
     */
    fun interrupt() {
        stopWithResultCode(RequestResult.ResultCode.INTERRUPTED)
    }

    /**
     * Progress listeners are kept only while the request is unfinished; later ones are silently
     * dropped.
     */
    fun onRequestProgressChanged(actionOnRequestProgressChanged: (BaseRequest, Float) -> Unit): BaseRequest {
        if (!isFinished) {
            progressCallbacks.add(actionOnRequestProgressChanged)
        }
        return this
    }

    /**
     * Calls every registered listener in order, with no check on isFinished.
     */
    fun notifyProgress(progress: Float) {
        progressCallbacks.forEach { callback ->
            callback(this, progress)
        }
    }

    /**
     * Before finish, the listener is queued. After finish, it runs immediately only if the result
     * is SUCCESS; otherwise it is dropped.
     */
    fun onRequestSuccess(actionOnRequestSuccess: (BaseRequest) -> Unit): BaseRequest {
        if (!isFinished) {
            successCallbacks.add(actionOnRequestSuccess)
        } else if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            actionOnRequestSuccess(this)
        }
        return this
    }

    /**
     * Mirrors onRequestSuccess: a late listener runs immediately only when the finished result is
     * not SUCCESS.
     */
    fun onRequestError(actionOnRequestError: (BaseRequest) -> Unit): BaseRequest {
        if (!isFinished) {
            errorCallbacks.add(actionOnRequestError)
        } else if (result.resultCode != RequestResult.ResultCode.SUCCESS) {
            actionOnRequestError(this)
        }
        return this
    }

    /**
     * A late done listener always runs immediately, whatever the result.
     */
    fun onRequestDone(actionOnRequestDone: (BaseRequest) -> Unit): BaseRequest {
        if (!isFinished) {
            doneCallbacks.add(actionOnRequestDone)
        } else {
            actionOnRequestDone(this)
        }
        return this
    }

    /**
     * If the request already finished, only the stored result changes, because finish returns
     * early.
     */
    fun replaceResult(requestResult: RequestResult) {
        result = requestResult
        finish()
    }

    /**
     * If a command is still running, it is ended through the peripheral with a matching command
     * code and this method returns without calling finish. Ending the request then rests on the
     * command outcome delivered to commandCallback. For example, TIMEOUT ends the command as
     * INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT, which fromCommandResult maps back to TIMEOUT.
     */
    fun stopWithResultCode(resultCode: RequestResult.ResultCode) {
        if (isFinished || isStopped) {
            return
        }
        peripheral.log(LogLevel.DEBUG, logTag, "Request stopWithResultCode: $resultCode")
        isStopped = true
        // Stored before the command is ended; a later command outcome replaces it with the code
        // mapped from the command result.
        result = result.copy(resultCode = resultCode)
        currentCommand?.let {
            if (!it.finished) {
                val commandResultCode = when (resultCode) {
                    RequestResult.ResultCode.TIMEOUT -> CommandResult.ResultCode.INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT
                    RequestResult.ResultCode.CONNECTION_DROPPED -> CommandResult.ResultCode.CONNECTION_DROPPED
                    RequestResult.ResultCode.BLUETOOTH_OFF -> CommandResult.ResultCode.BLUETOOTH_OFF
                    else -> CommandResult.ResultCode.INTERRUPTED
                }
                peripheral.finishCommand(it, commandResultCode)
                return
            }
        }
        finish()
    }

    //CALLBACK
    abstract fun onCommandUnavailable()

    open fun onCommandSent(command: BluetoothCommand) {
        // Ignore
    }

    /**
     * Stores the mapped result and marks the REQUEST entry successful, but does not call finish.
     * The timeout keeps running until finish is reached some other way.
     */
    open fun onCommandResult(command: BluetoothCommand) {
        result = result.copy(resultCode = RequestResult.fromCommandResult(command.result).resultCode, commandResult = command.result)
        requestLog?.setSuccess(true)
        requestLog?.extraData?.putLoggable(BleDataField.MESSAGE, RequestResult.ResultCode.SUCCESS.logName)
        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            onCommandSent(command)
        }
    }

    /**
     * Writes the REQUEST entry as failed, with the command details, before finish. Since
     * requestLog is then null, the cleanupRequestLog call inside finish does nothing.
     */
    fun onCommandError(command: BluetoothCommand) {
        result = result.copy(resultCode = RequestResult.fromCommandResult(command.result).resultCode, commandResult = command.result)
        requestLog?.setSuccess(false)
        requestLog?.extraData?.putLoggable(BleDataField.MESSAGE, result.resultCode.logName)?.putLoggable(BleDataField.ERROR_DETAIL, command.result.toJSONObject())
        cleanupRequestLog()
        finish()
    }

    open fun onCharacteristicChanged(characteristicChangedNotification: CharacteristicChangedNotification) {
    }

    /**
     * Every state other than CONNECTED ends the request.
     */
    open fun onConnectionStateChanged(connectionStateChangedNotification: StateChangeEvent) {
        if (connectionStateChangedNotification.newState != Peripheral.ConnectionState.CONNECTED) {
            // This disconnect reason is treated as Bluetooth being turned off
            if (connectionStateChangedNotification.reason == 0xFFFFFF) {
                stopWithResultCode(RequestResult.ResultCode.BLUETOOTH_OFF)
            } else {
                stopWithResultCode(RequestResult.ResultCode.CONNECTION_DROPPED)
            }
        }
    }
    //END -> CALLBACK

    private fun handleNotification(notification: PeripheralNotification) {
        // Notification types other than these two are ignored.
        when (notification) {
            is StateChangeEvent -> {
                onConnectionStateChanged(notification)
            }
            is CharacteristicChangedNotification -> {
                onCharacteristicChanged(notification)
            }
        }
    }

    /**
     * A single shared action, so start and the retry-delay re-arm both post the same timeout
     * behaviour.
     */
    val timeoutAction: () -> Unit = {
        peripheral.log(LogLevel.DEBUG, logTag, "Request timeout")
        stopWithResultCode(RequestResult.ResultCode.TIMEOUT)
    }

    /**
     * Cancels any pending task first, so at most one is queued; with the default 6500, the task
     * fires 6.5 seconds later unless it is cancelled.
     */
    fun startTimeout(actionOnTimeout: () -> Unit) {
        cancelTimeout()
        if (timeoutInMs > 0L) {
            timeoutTask = TimeoutTask(actionOnTimeout)
            peripheral.log(LogLevel.DEBUG, logTag, "Start timeout: $timeoutInMs")
            timeoutTask?.let {
                handler.postDelayed(it, timeoutInMs)
            }
        }
    }

    /**
     * removeCallbacks drops a task that is still queued, and cancel covers a task that has already
     * been taken off the queue.
     */
    fun cancelTimeout() {
        timeoutTask?.let {
            handler.removeCallbacks(it)
        }
        timeoutTask?.cancel()
        timeoutTask = null
    }

    abstract fun createCommand(): BluetoothCommand?

    open val requestJson: JSONObject
        get() {
            // A new empty object on every read; an override supplies the request description that
            // start merges into the REQUEST entry.
            return JSONObject()
        }

    /**
     * A pending stop or an earlier finish ends the request here instead of enqueuing another
     * command. A null from createCommand goes to onCommandUnavailable.
     */
    fun sendCommand() {
        if (isFinished || isStopped) {
            finish()
            return
        }
        currentCommand = createCommand()
        currentCommand?.let {
            // After cleanupRequestLog, requestLog is null, so this merge goes into a temporary
            // object that is never stored.
            val requestData = requestLog?.extraData ?: JSONObject()
            val newRequestData = requestData.merge(it.describeJson(false)).merge(getRawDataJson(it))
            requestLog?.setExtraData(newRequestData)
            peripheral.enqueueCommand(it)
        } ?: onCommandUnavailable()
    }

    /**
     * A HidRequest's own buffer takes precedence over the command type; other commands contribute
     * no bytes.
     */
    private fun getRawDataJson(command: BluetoothCommand): JSONObject {
        val rawData: ByteArray = when {
            this is HidRequest -> {
                this.dataBuffer.toByteArray()
            }
            command is WriteCharacteristicOperation -> {
                command.data
            }
            command is RawDataNotifyCommand -> {
                command.data
            }
            else -> {
                byteArrayOf()
            }
        }

        val extraData = JSONObject()
        val dataLength = rawData.size
        // Empty data gives an empty object, so none of the raw-data fields are logged.
        if (dataLength > 0) {
            // The CRC32 and the length cover the full payload even when the hex is left out. For
            // example, 600 bytes are logged with RAW_DATA empty, length 600 and their checksum.
            val dataCRC = CrcCalculator.computeChecksum(rawData, CrcCalculator.CrcType.CRC32)
            // Large payloads and app notifications are logged without their bytes
            val rawDataString = if (dataLength <= 500 && !(this is HidRequest && requestTag == RequestType.SEND_APP_NOTIFICATION.logName)) {
                rawData.toHexString()
            } else ""
            extraData.putLoggable(BleDataField.RAW_DATA, rawDataString)
                .putLoggable(BleDataField.RAW_DATA_LENGTH, dataLength)
                .putLoggable(BleDataField.RAW_DATA_CRC, dataCRC)
        }
        return extraData
    }

    /**
     * Idempotent: only the first call does anything.
     */
    fun finish() {
        if (isFinished) {
            return
        }

        isFinished = true
        isStopped = false
        cancelTimeout()
        peripheral.removeCommandCallback(commandCallback)
        peripheral.removeNotificationCallback(notificationCallback)
        // The REQUEST entry is written first (if it is still pending) and then a new RESPONSE
        // entry.
        cleanupRequestLog()
        saveRequestLog()
        // Exactly one of the success and error listener lists runs, followed by the done
        // listeners.
        if (RequestResult.ResultCode.SUCCESS == result.resultCode) {
            peripheral.log(LogLevel.DEBUG, logTag, "Request success: ${result.toJSONObject().merge(responseJson).toString(2)}")
            successCallbacks.forEach { callback ->
                callback(this)
            }
        } else {
            peripheral.log(LogLevel.ERROR, logTag, "Request error: ${result.toJSONObject().merge(responseJson).toString(2)}")
            errorCallbacks.forEach { callback ->
                callback(this)
            }
        }
        doneCallbacks.forEach { callback ->
            callback(this)
        }
    }

    open val responseJson: JSONObject
        get() = JSONObject()

    /**
     * Outcomes are matched by equality with the held command. currentCommand is cleared before
     * dispatch, so a stop arriving afterwards finishes the request directly.
     */
    private val commandCallback = object : Peripheral.BleCommandExecutionCallback {
        override fun onCommandSuccess(command: BluetoothCommand) {
            if (currentCommand == command) {
                currentCommand = null
                onCommandResult(command)
            }
        }

        override fun onCommandError(command: BluetoothCommand) {
            if (currentCommand == command) {
                currentCommand = null
                this@BaseRequest.onCommandError(command)
            }
        }
    }

    private val notificationCallback = object : Peripheral.BleNotificationCallback {
        override fun onNotificationReceived(notification: PeripheralNotification) {
            // A positive retry delay becomes the new timeout and the notification is recorded as a
            // response. It is then not passed to onCharacteristicChanged; for example, a delay of
            // 2000 re-arms the timeout for 2 seconds.
            if (notification is CharacteristicChangedNotification && getRetryDelay(notification) > 0L) {
                timeoutInMs = getRetryDelay(notification)
                startTimeout(timeoutAction)
                addResponse(
                    ResponseInfo(
                        channel = notification.channel, rawData = notification.rawData, extraInfo = JSONObject().putLoggable(
                            BleDataField.PROPOSED_TIMEOUT, timeoutInMs
                        )
                    )
                )
            } else {
                handleNotification(notification)
            }
        }
    }

    /**
     * Not guarded by isFinished; a response added after finish is absent from the RESPONSE entry
     * that was already written.
     */
    fun addResponse(responseInfo: ResponseInfo) {
        responseInfos.add(responseInfo)
    }

    /**
     * COMPLETED_AT is stamped even when shouldLog is false. Setting requestLog to null ensures the
     * entry is handled at most once.
     */
    fun cleanupRequestLog() {
        requestLog?.let {
            it.extraData.putLoggable(BleDataField.COMPLETED_AT, System.currentTimeMillis().millisToSeconds())
            if (shouldLog) {
                (SdkEventLogger.logger as BaseDeviceLogWriter).writeLogEntry(it)
            }
            requestLog = null
        }
    }

    /**
     * Builds a new RESPONSE entry on each call, so repeated calls write duplicates.
     */
    fun saveRequestLog() {
        if (shouldLog) {
            (SdkEventLogger.logger as BaseDeviceLogWriter).writeLogEntry(buildRequestLog())
        }
    }

    /**
     * Takes a snapshot of the responses. On success, responseJson is merged in; on any other
     * result, the result's JSON goes under ERROR_DETAIL instead.
     */
    fun buildRequestLog(): EventLogEntry {
        val responses = responseInfos.toTypedArray()
        return EventLogEntry(event = id.logName,
                eventType = LogEventType.RESPONSE,
                bleAdapter = peripheral.macAddress,
                phaseName = requestTag,
                phaseId = requestDetail,
                success = result.resultCode == RequestResult.ResultCode.SUCCESS,
                extraData = JSONObject()
                    .putLoggable(BleDataField.MESSAGE, result.resultCode.logName)
                    .putLoggable(BleDataField.REQUEST_UUID, requestUuid)
                    .apply {
                        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
                            this.merge(responseJson)
                        } else {
                            putLoggable(BleDataField.ERROR_DETAIL, result.toJSONObject())
                        }
                        if (responses.isNotEmpty()) {
                            putLoggable(BleDataField.RESPONSES, JSONArray().apply {
                                responses.forEach { put(it.toJSONObject()) }
                            })
                        }
                    })
    }

    companion object
}
