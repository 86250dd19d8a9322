/*
 * Uploads a payload to the peripheral one packet at a time through a DataTransferProtocol, then
 * waits for an end-of-file notification that reports a status and how many bytes the device wrote.
 * createCommand turns each packet into a characteristic write, encrypting it when the session is
 * active, and onCommandResult records the outcome, restarts the per-command timeout, reports
 * progress and chains the next write. Once no packet is left, onCommandUnavailable swaps the
 * per-command timeout for the EOF timeout, and onCharacteristicChanged cancels it and settles the
 * final result. The two timeouts must not overlap.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.AesCtrCipher
import com.solrerio.CharacteristicChangedNotification
import com.solrerio.DataTransferProtocol
import com.solrerio.WriteCharacteristicOperation
import com.solrerio.blesdk.log.debuglog.LogLevel
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.min
import org.json.JSONObject

open class EofFileTransfer(
    private val sessionId: Short,
    private val dataTransferProtocol: DataTransferProtocol,
    peripheral: Peripheral,
    requestId: RequestId = RequestId.LEGACY_TRANSFER_DATA
) : BaseRequest(requestId, peripheral) {

    companion object {}

    /**
     * Byte count the device reports in the EOF notification, read as an unsigned 32-bit value; it
     * stays 0 until a well-formed EOF arrives.
     */
    var writtenSize = 0L
        protected set
    private var timeoutMs: Long = 10000L
    private val eofTimeoutMs: Long = 10000L
    /**
     * Last fraction passed to notifyProgress, kept so that tiny changes are not reported again.
     */
    private var progress = 0.0f

    /**
     * Runs only if the EOF task fires before an EOF notification cancels it, and turns the result
     * into EOF_TIME_OUT.
     */
    private val timeoutCallback: () -> Unit = {
        peripheral.log(LogLevel.DEBUG, logTag, "Request EOF timeout.")
        replaceResult(result.copy(resultCode = RequestResult.ResultCode.EOF_TIME_OUT))
    }

    private var eofTimeoutTask: EofTimeoutTask? = null

    private fun updateProgress() {
        // For example, 512 of 2048 bytes sent gives 0.25, and min caps the value at 1.0.
        val temp = min(dataTransferProtocol.transferredSize * 1.0f / dataTransferProtocol.totalSize, 1.0f)
        // Reports a change of more than 0.1%, and reports every call once all bytes are
        // transferred, so completion is not swallowed by the threshold.
        if (abs(progress - temp) > 0.001f || dataTransferProtocol.transferredSize >= dataTransferProtocol.totalSize) {
            progress = temp
            notifyProgress(progress)
        }
    }

    fun startEofTimeout() {
        // Cancelling first keeps at most one EOF task pending, so a second start restarts the
        // countdown instead of adding another.
        cancelEofTimeout()
        eofTimeoutTask = EofTimeoutTask(timeoutCallback).apply { handler.postDelayed(this, eofTimeoutMs) }
    }

    fun cancelEofTimeout() {
        eofTimeoutTask?.run {
            handler.removeCallbacks(this)
            cancel()
        }
        eofTimeoutTask = null
    }

    override val requestJson: JSONObject
        get() = super.requestJson
            .putLoggable(BleDataField.TRANSFERRED_DATA_SIZE, dataTransferProtocol.totalSize)
            .putLoggable(BleDataField.HEADER_LENGTH, dataTransferProtocol.headerLength)

    override var timeoutInMs: Long
        get() = timeoutMs
        set(value) { timeoutMs = value }

    override fun createCommand(): BluetoothCommand? {
        return if (dataTransferProtocol.hasNextPacket()) {
            // A null return means every packet has already been handed out.
            var data = dataTransferProtocol.nextPacket()
            if (isActive) {
                // The cipher is keyed by the peripheral serial number and the channel, so the
                // device must decrypt with the same pair.
                data = AesCtrCipher.INSTANCE.encrypt(peripheral.serialNumber, dataTransferProtocol.characteristicType, data)
            }
            WriteCharacteristicOperation(dataTransferProtocol.characteristicType, data, peripheral.bluetoothGatt)
        } else {
            null
        }
    }

    /**
     * Writes the same field as the timeoutInMs setter.
     */
    fun setTimeout(timeoutInMs: Long) {
        timeoutMs = timeoutInMs
    }

    override fun onCommandUnavailable() {
        // The per-command timeout is stopped before the EOF timeout is armed, so it cannot fire
        // while the device finalises the file.
        cancelTimeout()
        cleanupRequestLog()
        startEofTimeout()
    }

    inner class EofTimeoutTask(onTimeOut: () -> Unit) : TimeoutTask(onTimeOut)

    override fun onCommandResult(command: BluetoothCommand) {
        val temp = RequestResult.fromCommandResult(command.result)
        result = result.copy(resultCode = temp.resultCode, commandResult = command.result)
        requestLog?.setSuccess(true)
        requestLog?.extraData?.putLoggable(
            BleDataField.MESSAGE,
            RequestResult.ResultCode.SUCCESS.logName
        )
        /**
         * onCommandSent runs only for a successful write, but the timeout restart, progress update
         * and next send below happen for any result code.
         */
        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            onCommandSent(command)
        }
        startTimeout(timeoutAction)
        requestLog?.extraData?.putLoggable(BleDataField.TRANSFERRED_DATA_SIZE, dataTransferProtocol.transferredSize)
        updateProgress()
        /**
         * Each write result triggers the next send, so packets go out strictly one after another.
         */
        sendCommand()
    }

    override fun onCharacteristicChanged(characteristicChangedNotification: CharacteristicChangedNotification) {
        // Only FTC notifications of at least 8 bytes are considered; anything else is ignored
        // without touching the EOF timeout.
        if (characteristicChangedNotification.characteristicType != BleChannel.TransferState.FTC || characteristicChangedNotification.value.size < 8) {
            return
        }
        // Layout: byte 0 segment type, bytes 1-2 session id, byte 3 status, bytes 5-8 written
        // size, all little-endian; byte 4 is not read.
        val buffer = ByteBuffer.wrap(characteristicChangedNotification.value).order(ByteOrder.LITTLE_ENDIAN)
        val segmentType = buffer.get(0)
        val sessionId = buffer.getShort(1)
        // Notifications for another session are dropped, so concurrent transfers do not finish
        // each other.
        if (this.sessionId != sessionId) {
            return
        }
        if (LegacySegmentType.LEGACY_PUT_FILE_EOF.value == segmentType) {
            // Cancelled before the length check, so a short EOF ends as INVALID_RESPONSE_LENGTH
            // rather than a later timeout.
            cancelEofTimeout()
            // getInt(5) reads up to index 8, so 9 bytes are needed here even though 8 passed the
            // earlier check.
            if (characteristicChangedNotification.value.size < 9) {
                replaceResult(result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH))
                return
            }
            val code = ResultCodeTable.fromByte(buffer.get(3))
            val temp = RequestResult.fromResponseStatus(code)
            result = result.copy(resultCode = temp.resultCode, responseStatus = temp.responseStatus)
            writtenSize = buffer.getInt(5).intToUnsignedLong()
            addResponse(
                ResponseInfo(
                    channel = characteristicChangedNotification.characteristicType,
                    rawData = characteristicChangedNotification.value,
                    extraInfo = JSONObject().putLoggable(BleDataField.WRITTEN_SIZE, writtenSize)
                )
            )
            replaceResult(result)
        } else {
            addResponse(
                ResponseInfo(
                    channel = characteristicChangedNotification.characteristicType,
                    rawData = characteristicChangedNotification.value
                )
            )
            replaceResult(result.copy(resultCode = RequestResult.ResultCode.RESPONSE_ERROR))
        }
    }

    override val responseJson: JSONObject
        get() = super.responseJson.putLoggable(BleDataField.ACTUAL_WRITTEN_SIZE, writtenSize)
}
