/*
 * Runs one Bluetooth operation through a fixed lifecycle and reports how it ended. A subclass
 * supplies execute, matchesResult and operationQueue. start tells the queue and then calls
 * execute. Each GattResult enters through onResult, processValue and processResult, which drops
 * results that do not match, records the outcome and calls finish. stop can end the command early
 * with a chosen code, either at once or after a delay. finish runs only once per command, guarded
 * by finished: it tells the queue, calls the success or error callback, then calls onFinal.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail.GattStatus
import com.solrerio.CommandResultCallback
import com.solrerio.blesdk.obfuscated.CommandListener
import com.solrerio.HandlerProvider
import com.solrerio.LogDispatcher
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.log.debuglog.LogLevel
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

abstract class BluetoothCommand(val commandId: CommandId, val callbackProvider: Peripheral.GattCallbackProvider) : CommandResultCallback<GattResult> {

    val tag = commandId.logName

    enum class CommandPriority {
        NORMAL,
        HIGH,
        VERY_HIGH,
        DAEMON
    }

    /**
     * The defaults mean that a result built from a code alone has commandId UNKNOWN and a
     * successful GATT detail, so its JSON form leaves out the GATT field.
     */
    data class CommandResult(val commandId: CommandId = CommandId.UNKNOWN,
                             val resultCode: ResultCode,
                             val gattResult: GattResult.GattResultDetail = GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.SUCCESS)) : JSONAbleObject() {
        /**
         * The raw ids are not contiguous and are exposed as id; the enum's ordinal does not match
         * them.
         */
        enum class ResultCode(raw: Int) {
            SUCCESS(0),

            NOT_START(1),

            WRONG_STATE(6),
            GATT_ERROR(7),
            UNEXPECTED_RESULT(8),
            INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT(9),
            BLUETOOTH_OFF(10),
            UNSUPPORTED(11),
            HID_PROXY_NOT_CONNECTED(256),
            HID_FAIL_TO_INVOKE_PRIVATE_METHOD(257),
            HID_INPUT_DEVICE_DISABLED(258),
            HID_UNKNOWN_ERROR(511),
            INTERRUPTED(254),
            CONNECTION_DROPPED(255);

            val id: Int = raw

            val logName = name.toLowerCase(Locale.US)

            companion object {
                // GATT statuses with no code of their own fall back to GATT_ERROR; for example
                // GATT_NULL, CHARACTERISTIC_NOT_FOUND, DESCRIPTOR_NOT_FOUND and START_FAIL all
                // become GATT_ERROR.
                fun fromGattResult(gattResult: GattResult.GattResultDetail): ResultCode {
                    return when (gattResult.resultCode) {
                        GattResult.GattResultDetail.GattStatus.SUCCESS -> SUCCESS
                        GattResult.GattResultDetail.GattStatus.HID_PROXY_NOT_CONNECTED -> HID_PROXY_NOT_CONNECTED
                        GattResult.GattResultDetail.GattStatus.HID_FAIL_TO_INVOKE_PRIVATE_METHOD -> HID_FAIL_TO_INVOKE_PRIVATE_METHOD
                        GattResult.GattResultDetail.GattStatus.HID_INPUT_DEVICE_DISABLED -> HID_INPUT_DEVICE_DISABLED
                        GattResult.GattResultDetail.GattStatus.HID_UNKNOWN_ERROR -> HID_UNKNOWN_ERROR
                        GattResult.GattResultDetail.GattStatus.BLUETOOTH_OFF -> BLUETOOTH_OFF
                        else -> GATT_ERROR
                    }
                }

            }
        }

        companion object {
            /**
             * commandId is left at UNKNOWN here, so onGattResult copies only the code and the
             * detail into the command's own result to keep its id.
             */
            fun fromGattResult(gattResult: GattResult.GattResultDetail): CommandResult {
                return CommandResult(resultCode = ResultCode.fromGattResult(gattResult), gattResult = gattResult)
            }
        }

        /**
         * If putLoggable throws a JSONException, the exception is logged and the partly filled
         * object is still returned.
         */
        override fun toJSONObject(): JSONObject {
            val json = JSONObject()
            try {
                json.putLoggable(BleDataField.COMMAND_ID, commandId.logName)
                        .putLoggable(BleDataField.RESULT_CODE, resultCode.logName)
                // The GATT detail is only logged when it carries an error
                if (gattResult.resultCode != GattResult.GattResultDetail.GattStatus.SUCCESS) {
                    json.putLoggable(BleDataField.GATT_RESULT, gattResult.toJSONObject())
                }
            } catch (e: JSONException) {
                SdkEventLogger.instance.logException(e)
            }
            return json
        }

        override fun toString(): String {
            return "Result(commandId=$commandId, resultCode=$resultCode, gattResult=$gattResult)"
        }
    }

    /**
     * Used only to post the delayed finish in stop.
     */
    val handler = HandlerProvider.instance.createHandler()

    /**
     * Set only by finish, and never reset; start, stop and finish all return early once it is
     * true.
     */
    var finished = false
        private set
    /**
     * Starts as NOT_START. stop and onGattResult replace the code, and processResult may replace
     * only the GATT detail.
     */
    var result = CommandResult(commandId, CommandResult.ResultCode.NOT_START)

    /**
     * These are read when finish runs, so a callback set after the command has finished is never
     * called.
     */
    var onCommandSuccess: ((BluetoothCommand) -> Unit)? = null
    var onCommandError: ((BluetoothCommand) -> Unit)? = null
    var onFinal: (() -> Unit)? = null

    abstract val operationQueue: CommandListener<GattResult>?

    open val priority: CommandPriority = CommandPriority.NORMAL

    /**
     * Each setter replaces any earlier action and returns this, so calls can be chained before
     * start.
     */
    fun setActionOnCommandSuccess(actionOnCommandSuccess: (BluetoothCommand) -> Unit): BluetoothCommand {
        this.onCommandSuccess = actionOnCommandSuccess
        return this
    }

    fun setActionOnCommandError(actionOnCommandError: (BluetoothCommand) -> Unit): BluetoothCommand {
        this.onCommandError = actionOnCommandError
        return this
    }

    fun setActionOnFinal(actionOnFinal: () -> Unit): BluetoothCommand {
        this.onFinal = actionOnFinal
        return this
    }

    open fun describeJson(confidential: Boolean): JSONObject {
        return JSONObject()
    }

    /**
     * A finished command is not restarted. The queue is notified before execute runs.
     */
    fun start(peripheral: Peripheral): BluetoothCommand {
        if (finished) {
            return this
        }
        peripheral.log(
                level = LogLevel.DEBUG,
                tag = tag,
                message = "Command started.")

        operationQueue?.onCommandStarted(this)
        execute(peripheral)
        return this
    }

    /**
     * Only the code changes; the GATT detail from earlier is kept. If a matching result arrives
     * before the delayed finish fires, processResult finishes first and the posted finish does
     * nothing.
     */
    fun stop(resultCode: CommandResult.ResultCode) {
        if (finished) {
            return
        }
        LogDispatcher.instance.debug(tag, "command stop: $resultCode")
        result = result.copy(resultCode = resultCode)
        if (shouldDelayFinish()) {
            // The delay is 5000 ms. The command still counts as unfinished until the posted finish
            // runs.
            handler.postDelayed({ finish() }, 5000L)
        } else {
            finish()
        }
    }

    abstract fun execute(peripheral: Peripheral)

    /**
     * This is the callback entry point. It goes through processValue so that a subclass can
     * intercept values before matching.
     */
    override fun onResult(value: GattResult) {
        processValue(value)
    }

    open fun processValue(value: GattResult) {
        processResult(value)
    }

    /**
     * The subclass hook runs first. Then the GATT status overwrites the code; for example a
     * START_FAIL status turns a pending NOT_START into GATT_ERROR.
     */
    open fun onGattResult(gattOperationResult: GattResult) {
        onResultReceived(gattOperationResult)
        val newResult = CommandResult.fromGattResult(gattOperationResult.gattResult)
        result = result.copy(resultCode = newResult.resultCode, gattResult = newResult.gattResult)
    }

    open fun onResultReceived(gattOperationResult: GattResult) { // Call while receive a matched result

    }

    /**
     * Results for which this returns false are ignored, and the command stays open.
     */
    abstract fun matchesResult(gattOperationResult: GattResult): Boolean

    /**
     * The order is: set the flag, tell the queue, call the success or error callback, then call
     * onFinal. Any code other than SUCCESS, NOT_START included, takes the error path.
     */
    fun finish() {
        if (finished) return
        finished = true
        operationQueue?.onCommandFinished(this)
        if (CommandResult.ResultCode.SUCCESS == result.resultCode) {
            LogDispatcher.instance.debug(tag, "Command success: ${result.toJSONString()}")
            onCommandSuccess?.invoke(this)
        } else {
            LogDispatcher.instance.error(tag, "Command error: ${result.toJSONString()}")
            onCommandError?.invoke(this)
        }
        onFinal?.invoke()
    }

    /**
     * Subclasses return true to make stop wait before finishing.
     */
    open fun shouldDelayFinish(): Boolean {
        return false
    }

    /**
     * Example: if stop(INTERRUPTED) was called with a delay and a matching success result then
     * arrives, the code stays INTERRUPTED. Only the GATT detail is taken from the result, and the
     * command finishes at once.
     */
    fun processResult(gattOperationResult: GattResult) {
        if (!matchesResult(gattOperationResult)) {
            return
        }
        if (result.resultCode == CommandResult.ResultCode.INTERRUPTED || result.resultCode == CommandResult.ResultCode.INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT) {
            result = result.copy(gattResult = gattOperationResult.gattResult)
        } else {
            onGattResult(gattOperationResult)
        }
        finish()
    }
}
