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

/**
 * Writes a file's data packet by packet on the protocol's channel, then waits for the device's EOF
 * message on the file transfer channel: the EOF_REACH code, the file handle, the status byte, the
 * size written and the CRC32 of the written bytes (little-endian, unsigned).
 */
class PutFileDataRequest(
    private val fileHandle: Short,
    private val dataTransferProtocol: DataTransferProtocol,
    peripheral: Peripheral
) : BaseRequest(RequestId.TRANSFER_DATA, peripheral) {

    companion object

    var writtenSize = 0L
        private set
    var fileCrc = 0L
        private set
    private var timeoutMs: Long = 10000L
    private val eofTimeoutMs: Long = 10000L
    private var progress = 0.0f

    private val timeoutCallback: () -> Unit = {
        peripheral.log(LogLevel.DEBUG, logTag, "Request EOF timeout.")
        replaceResult(result.copy(resultCode = RequestResult.ResultCode.EOF_TIME_OUT))
    }

    private var eofTimeoutTask: EofTimeoutTask? = null

    private fun updateProgress() {
        // Clamped to 1.0 so that transferred bytes counted beyond the total never report more than
        // full progress.
        val temp = min(dataTransferProtocol.transferredSize * 1.0f / dataTransferProtocol.totalSize, 1.0f)
        // Always notifies once the transfer reaches the total, even when the change is under
        // 0.001.
        if (abs(progress - temp) > 0.001f || dataTransferProtocol.transferredSize >= dataTransferProtocol.totalSize) {
            progress = temp
            notifyProgress(progress)
        }
    }

    fun startEofTimeout() {
        // Cancelling first guarantees at most one pending EOF timeout.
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
            var data = dataTransferProtocol.nextPacket()
            // Each packet is encrypted on its own, on the protocol's channel, while the session is
            // active.
            if (isActive) {
                data = AesCtrCipher.INSTANCE.encrypt(peripheral.serialNumber, dataTransferProtocol.characteristicType, data)
            }
            WriteCharacteristicOperation(dataTransferProtocol.characteristicType, data, peripheral.bluetoothGatt)
        } else {
            null
        }
    }

    fun setTimeout(timeoutInMs: Long) {
        timeoutMs = timeoutInMs
    }

    /**
     * All packets are written, so the per-command timeout gives way to the 10000 ms wait for the
     * device's EOF notification.
     */
    override fun onCommandUnavailable() {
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
        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            onCommandSent(command)
        }
        startTimeout(timeoutAction)
        requestLog?.extraData?.putLoggable(BleDataField.TRANSFERRED_DATA_SIZE, dataTransferProtocol.transferredSize)
        updateProgress()
        /**
         * Each write result triggers the next write, so packets go out one at a time.
         */
        sendCommand()
    }

    override fun onCharacteristicChanged(characteristicChangedNotification: CharacteristicChangedNotification) {
        val value = characteristicChangedNotification.value
        if (characteristicChangedNotification.characteristicType != BleChannel.TransferState.FTC || value.size < 3) {
            return
        }
        val buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
        // Messages about other files on the same channel are ignored.
        if (buffer.get(0) != FileOperation.EOF_REACH.responseCode || buffer.getShort(1) != fileHandle) {
            return
        }
        cancelEofTimeout()
        if (value.size < 12) {
            addResponse(ResponseInfo(channel = characteristicChangedNotification.characteristicType, rawData = value))
            replaceResult(result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH))
            return
        }
        val temp = RequestResult.fromResponseStatus(DataErrorType.fromCode(buffer.get(3)))
        writtenSize = buffer.getInt(4).intToUnsignedLong()
        fileCrc = buffer.getInt(8).intToUnsignedLong()
        addResponse(
            ResponseInfo(
                channel = characteristicChangedNotification.characteristicType,
                rawData = value,
                extraInfo = JSONObject().putLoggable(BleDataField.WRITTEN_SIZE, writtenSize)
                    .putLoggable(BleDataField.FILE_CRC, fileCrc)
            )
        )
        replaceResult(result.copy(resultCode = temp.resultCode, responseStatus = temp.responseStatus))
    }

    override val responseJson: JSONObject
        get() = super.responseJson.putLoggable(BleDataField.ACTUAL_WRITTEN_SIZE, writtenSize)
            .putLoggable(BleDataField.FILE_CRC, fileCrc)
}
