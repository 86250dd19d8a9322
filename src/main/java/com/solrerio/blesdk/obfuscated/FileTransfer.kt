/*
 * Receives a file from the peripheral as a header, a run of numbered data notifications and an
 * end-of-file record. parseResponse reads the header on its first call, which sets the expected
 * size and the data channel, and reads the EOF record with file size and CRC on its second call,
 * then calls the onTransferComplete hook. Between the two calls, handleNotification decrypts
 * packets on that channel when the session is active, checks their sequence numbers and appends
 * their payloads to data. The finished flag chooses between the header and EOF paths, and
 * sequence, receivedSize and progress track the packet stream.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.AesCtrCipher
import com.solrerio.BaseFileOperation
import com.solrerio.BleSessionRegistry
import com.solrerio.CharacteristicChangedNotification
import com.solrerio.blesdk.log.debuglog.LogLevel
import com.solrerio.byteToUnsignedShort
import com.solrerio.concatenate
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable
import com.solrerio.shortToUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

internal abstract class FileTransfer(
    fileOperation: FileOperation,
    type: Short,
    requestId: RequestId,
    peripheral: Peripheral,
    priority: Int
) : BaseFileOperation(fileOperation, type, requestId, peripheral, priority) {

    companion object

    // Bit 7 of the packet header marks the last packet, the low six bits carry the sequence number.
    fun isLastPacket(sequenceNumber: Byte): Boolean = (sequenceNumber.toInt() and 0x80) != 0
    /**
     * For example, a header byte 0x85 marks the last packet with sequence 5.
     */
    fun getSequence(sequenceNumber: Byte): Int =
        (sequenceNumber.toInt() and 0x3f).toByte().byteToUnsignedShort().shortToUnsignedInt()

    /**
     * Size announced by the header, used as the denominator of progress.
     */
    private var totalSize = 0L
    open var data = ByteArray(0)
    open var fileSize = 0L
    open var fileCrc = 0L

    /**
     * Set after the header is parsed, so the next parseResponse call reads the EOF record.
     */
    private var finished = false
    /**
     * Last accepted sequence number, starting at -1 so the first packet must carry 0; it grows
     * without wrapping and is compared modulo 64, so after 64 packets it is 63 and 0 is expected
     * next.
     */
    var sequence = -1

    var progress = 0.0f

    var characteristicType = BleChannel.TransferState.UNKNOWN
    var receivedSize = 0L

    /**
     * One response entry for the whole stream: it is added on the first packet, and its extraInfo
     * is updated in place for every later packet.
     */
    private val transferResponse = ResponseInfo(channel = characteristicType, rawData = ByteArray(0))

    private val timeoutCallback: () -> Unit = {
        peripheral.log(LogLevel.DEBUG, logTag, "Request EOF timeout.")
        replaceResult(result.copy(resultCode = RequestResult.ResultCode.EOF_TIME_OUT))
    }

    final override fun parseResponse(responseData: ByteArray): JSONObject {
        return if (!finished) {
            val headerInfo = parseHeader(responseData)
            // The flag is set before setFinished, so a second call goes to parseEof.
            finished = true
            // The request stops after the header only when the result code is not SUCCESS, for
            // example after a header shorter than 4 bytes.
            setFinished(result.resultCode != RequestResult.ResultCode.SUCCESS)
            // Three bytes: the EOF_REACH value followed by the file handle as a little-endian
            // short.
            responseHeader = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN)
                .put(FileOperation.EOF_REACH.value)
                .putShort(fileHandle)
                .array()
            headerInfo
        } else {
            val eofInfo = parseEof(responseData)
            setFinished(true)
            eofInfo
        }
    }

    final override fun handleNotification(characteristicChangedNotification: CharacteristicChangedNotification) {
        // Decryption uses the channel chosen by the header, so it must run after parseHeader has
        // set characteristicType.
        val data = if (isActive) {
            AesCtrCipher.INSTANCE.decrypt(peripheral.serialNumber, characteristicType, characteristicChangedNotification.value)
        } else {
            characteristicChangedNotification.value
        }
        // An empty packet has no header byte and ends the request with INVALID_RESPONSE_LENGTH.
        if (data.isEmpty()) {
            result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
            setFinished(true)
            return
        }
        // A packet is accepted only if it comes right after the last accepted one; a gap or repeat
        // ends the transfer with MISS_PACKAGE.
        if (getSequence(data[0]) == (sequence + 1) % 64) {
            if (isLastPacket(data[0])) {
                // After the last packet the timeout drops to 5000 ms and uses timeoutCallback, so
                // a missing EOF record ends as EOF_TIME_OUT; other packets restart the regular
                // timeout.
                timeoutInMs = 5000L
                startTimeout(timeoutCallback)
            } else {
                startTimeout(timeoutAction)
            }
            ++sequence
            appendData(data.copyOfRange(1, data.size))
            // receivedSize is zero only before the first packet, so the shared response is added
            // once.
            if (receivedSize == 0L) {
                addResponse(transferResponse)
            }
            // Counts whole packets including the header byte, while PROCESSED_DATA_LENGTH counts
            // payload only: three 20-byte packets give 60 here and 57 there.
            receivedSize += data.size
            transferResponse.extraInfo
                .putLoggable(BleDataField.PACKAGE_COUNT, sequence + 1)
                .putLoggable(BleDataField.TRANSFERRED_DATA_SIZE, receivedSize)
                .putLoggable(BleDataField.PROCESSED_DATA_LENGTH, this.data.size)
        } else {
            result = result.copy(resultCode = RequestResult.ResultCode.MISS_PACKAGE)
            setFinished(true)
        }
    }

    /**
     * Matches on the channel alone.
     */
    final override fun isExpectedNotification(characteristicChangeNotification: CharacteristicChangedNotification): Boolean {
        return characteristicChangeNotification.characteristicType == characteristicType
    }

    /**
     * Hook run after the EOF record sets fileSize and fileCrc.
     */
    open fun onTransferComplete() {}

    private fun parseHeader(value: ByteArray): JSONObject {
        val json = JSONObject()
        if (value.size >= 4) {
            // Bytes 0-3 hold the total size as an unsigned little-endian 32-bit value; the
            // optional byte 4 selects the channel, defaulting to FTD.
            totalSize = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getInt(0).intToUnsignedLong()
            json.putLoggable(BleDataField.DATA_SIZE, totalSize)
            // An empty file succeeds immediately and leaves the channel unset.
            if (totalSize == 0L) {
                replaceResult(result.copy(resultCode = RequestResult.ResultCode.SUCCESS))
            } else {
                characteristicType =
                    if (value.size >= 5) {
                        BleChannel.TransferState.fromByte(value[4])
                    } else {
                        BleChannel.TransferState.FTD
                    }
                json.putLoggable(BleDataField.SOCKET_ID, characteristicType.logName)
                transferResponse.setChannel(characteristicType)
                // When the session is active, registers the chosen channel with the peripheral's
                // session before any data on it is decrypted.
                if (isActive) {
                    BleSessionRegistry.getSession(peripheral.serialNumber).initCharacteristic(characteristicType)
                }
            }
        } else {
            result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
        }
        return json
    }

    private fun parseEof(value: ByteArray): JSONObject {
        // Stops whichever timeout is running, including the short EOF one armed after the last
        // packet.
        cancelTimeout()
        val json = JSONObject()
        // The EOF record needs 8 bytes: file size in bytes 0-3 and CRC in bytes 4-7, both unsigned
        // little-endian.
        if (value.size < 8) {
            result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
            return json
        }
        val buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
        fileSize = buffer.getInt(0).intToUnsignedLong()
        fileCrc = buffer.getInt(4).intToUnsignedLong()
        json.putLoggable(BleDataField.FILE_SIZE, fileSize)
            .putLoggable(BleDataField.FILE_CRC, fileCrc)
        onTransferComplete()
        return json
    }

    private fun appendData(chunk: ByteArray) {
        // Builds a new array on every packet rather than growing a buffer.
        data = data.concatenate(chunk)
        val temp = data.size * 1.0f / totalSize
        // Notifies on a gain of more than 0.1% or at exactly 1.0; for example, 512 of 2048 bytes
        // gives 0.25.
        if (temp - progress > 0.001f || temp == 1.0f) {
            progress = temp
            notifyProgress(progress)
        }
    }
}
