/*
 * Models one GATT server operation for a device. start logs a REQUEST entry, notifies the
 * listener, calls the subclass's performStart and arms a timeout. The command ends through finish,
 * reached from processResult when a result delivered by onResult matches, or from stop, e.g. on
 * timeout, after an optional 1 s delay. finish runs its effects once, picks the success or error
 * action by result code, logs a RESPONSE entry and then calls the final action, which CommandQueue
 * uses to advance. Subclasses supply result matching, the listener and log data, and may change
 * priority, updateResult and requiresDelay.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail.GattStatus
import com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail
import android.bluetooth.BluetoothDevice
import com.solrerio.CommandResultCallback
import com.solrerio.blesdk.obfuscated.CommandListener
import com.solrerio.HandlerProvider
import com.solrerio.LogDispatcher
import com.solrerio.SdkEventLogger
import com.solrerio.OnceRunnable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

internal abstract class ServerCommand(
    val id: GattServerCommandId,
    val device: BluetoothDevice,
    val gattServerOperationCallbackProvider: GattServer.EventHolder) : CommandResultCallback<GattResult> {

    /**
     * Lower values run earlier in CommandQueue, so subclasses that give a value below 0xFF (255)
     * go ahead of commands that keep the default.
     */
    open val priority: Int = 0xFF
    /**
     * A random value per instance that ties the REQUEST and RESPONSE log entries together.
     */
    val requestUuid: UUID = UUID.randomUUID()
    val timeoutMillis: Long = 1000L

    private val tag: String = id.logName
    private val handler =  HandlerProvider.instance.createHandler()
    /**
     * Set only in finish, and checked by start, stop and finish so none of them acts on a
     * completed command.
     */
    private var finished: Boolean = false
    /**
     * Starts as NOT_START; stop and processResult later replace the code.
     */
    var result = CommandResult(id, CommandResult.ResultCode.NOT_START)
    /**
     * Each action slot holds one callback, and setting it again replaces the earlier one.
     */
    private var successAction: ((ServerCommand) -> Unit)? = null
    private var errorAction: ((ServerCommand) -> Unit)? = null
    private var finalAction: ((ServerCommand) -> Unit)? = null

    fun start(gattServer: GattServer): ServerCommand {
        // A command that is already finished, e.g. stopped before it was started, does not start,
        // but it is still returned so calls can be chained.
        if (!finished) {
            LogDispatcher.instance.debug(tag, "Started, option=${buildExtraData(true)}")
            SdkEventLogger.logger.writeLogEntry(
                EventLogEntry(
                    id.logName,
                    LogEventType.REQUEST,
                    device.address,
                    "",
                    requestUuid.toString(),
                    true,
                    extraData = buildExtraData(true)
                )
            )
            commandListener()?.onCommandStart(this)
            performStart(gattServer)
            // The timer is armed after performStart, so the 1000 ms window is counted from when
            // the operation has been issued.
            startTimeout()
        }
        return this
    }

    abstract fun commandListener(): CommandListener<GattResult>?

    abstract fun performStart(gattServer: GattServer)

    open fun updateResult(gattOperationResult: GattResult) {
        // fromGattResult sets commandId to UNKNOWN, so the copy takes only its code and detail and
        // keeps this command's id.
        val newResult = CommandResult.fromGattResult(gattOperationResult.gattResult)
        result = result.copy(
            resultCode = newResult.resultCode,
            gattResult = newResult.gattResult
        )
    }

    open fun requiresDelay(): Boolean {
        return false
    }

    fun onError(actionOnCommandError: (ServerCommand) -> Unit): ServerCommand {
        this.errorAction = actionOnCommandError
        return this
    }

    fun onFinal(actionOnFinal: (ServerCommand) -> Unit): ServerCommand {
        this.finalAction = actionOnFinal
        return this
    }

    fun onSuccess(actionOnCommandSuccess: (ServerCommand) -> Unit): ServerCommand {
        this.successAction = actionOnCommandSuccess
        return this
    }

    fun stop(resultCode: CommandResult.ResultCode) {
        if (!finished) {
            LogDispatcher.instance.debug(tag, "stop: $resultCode")
            this.result = result.copy(resultCode = resultCode)
            // If a delay is needed, finish runs 1000 ms later. A matching result that arrives in
            // between finishes the command first, and that result replaces the code unless the
            // code is INTERRUPTED.
            if (requiresDelay()) {
                handler.postDelayed({ finish() }, 1000L)
            } else {
                finish()
            }
        }
    }

    fun finish() {
        if (!finished) {
            finished = true
            commandListener()?.onCommandEnd(this)
            // Only SUCCESS goes to the success action; every other code, including NOT_START, goes
            // to the error action.
            when (this.result.resultCode) {
                CommandResult.ResultCode.SUCCESS -> {
                    LogDispatcher.instance.debug(tag, result.toJSONString())
                    successAction?.invoke(this)
                }
                else -> {
                    LogDispatcher.instance.error(tag, result.toJSONString())
                    errorAction?.invoke(this)
                }
            }
            SdkEventLogger.logger.writeLogEntry(
                EventLogEntry(
                    id.logName,
                    LogEventType.RESPONSE,
                    device.address,
                    "",
                    requestUuid.toString(),
                    true,
                    extraData = result.toJSONObject()
                )
            )
            // The final action runs for every outcome, after the success or error handling and the
            // log entry.
            finalAction?.invoke(this)
        }
    }

    abstract fun matchesResult(gattResult: GattResult): Boolean

    fun processResult(gattOperationResult: GattResult) {
        if (matchesResult(gattOperationResult)) {
            // An INTERRUPTED command keeps its code and records only the GATT detail, so a late
            // reply does not turn it into a success.
            if (result.resultCode != CommandResult.ResultCode.INTERRUPTED) {
                updateResult(gattOperationResult)
            } else {
                result = result.copy(gattResult = gattOperationResult.gattResult)
            }
            finish()
        }
    }

    fun startTimeout() {
        // If the command has already finished when the timer fires, stop(TIMEOUT) does nothing.
        handler.postDelayed(OnceRunnable({ stop(CommandResult.ResultCode.TIMEOUT) }), timeoutMillis)
    }

    abstract fun buildExtraData(isStart: Boolean): JSONObject

    override fun onResult(value: GattResult) {
        processResult(value)
    }

    /**
     * The default gattResult is a SUCCESS detail, so a result built without GATT data is
     * serialized without a GATT_RESULT field.
     */
    data class CommandResult(
        val commandId: GattServerCommandId = GattServerCommandId.UNKNOWN,
        val resultCode: ResultCode,
        val gattResult: GattResultDetail = GattResultDetail(GattStatus.SUCCESS)) : JSONAbleObject() {

        companion object {
            fun fromGattResult(gattResult: GattResultDetail): CommandResult {
                return CommandResult(
                    resultCode = ResultCode.fromGattResult(gattResult),
                    gattResult = gattResult
                )
            }
        }

        enum class ResultCode(val id: Int) {
            SUCCESS(0),
            NOT_START(0x01),
            TIMEOUT(0x04),
            WRONG_STATE(0x06),
            GATT_ERROR(0x07),
            UNEXPECTED_RESULT(0x08),
            BLUETOOTH_OFF(0x0A),
            UNSUPPORTED(0x0B),
            INTERRUPTED(0xFE),
            CONNECTION_DROPPED(0xFF);

            val logName = name.lowercase(Locale.US)

            companion object {
                fun fromGattResult(gattResult: GattResultDetail): ResultCode {
                    // Only SUCCESS and BLUETOOTH_OFF map directly, and any other status becomes
                    // GATT_ERROR.
                    return when (gattResult.resultCode) {
                        GattStatus.SUCCESS -> SUCCESS
                        GattStatus.BLUETOOTH_OFF -> BLUETOOTH_OFF
                        else -> GATT_ERROR
                    }
                }
            }
        }

        override fun toJSONObject(): JSONObject {
            val jsonObject = JSONObject()
            try {
                jsonObject
                    .putLoggable(BleDataField.COMMAND_ID, commandId.logName)
                    .putLoggable(BleDataField.RESULT_CODE, resultCode.logName)
                // The GATT detail is added only when the status is not SUCCESS.
                if (gattResult.resultCode != GattStatus.SUCCESS) {
                    jsonObject.putLoggable(BleDataField.GATT_RESULT, gattResult.toJSONObject())
                }
            } catch (e: JSONException) {
                // A JSON failure is logged, and the partly filled object is still returned.
                SdkEventLogger.logger.logException(e)
            }
            return jsonObject
        }

        override fun toString(): String {
            return "Result(commandId=$commandId, resultCode=$resultCode, gattResult=$gattResult)"
        }

    }
}
