package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.CharacteristicChangedNotification
import com.solrerio.DataTransferProtocol
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * Writes a file's data packet by packet on the protocol's channel, as EofFileTransfer does, then
 * waits for the device's EOF message on the file transfer channel: the EOF_REACH code, the file handle, the status byte, the
 * size written and the CRC32 of the written bytes (little-endian, unsigned).
 */
class PutFileDataRequest(
    private val fileHandle: Short,
    dataTransferProtocol: DataTransferProtocol,
    peripheral: Peripheral
) : EofFileTransfer(fileHandle, dataTransferProtocol, peripheral, RequestId.TRANSFER_DATA) {

    companion object

    var fileCrc = 0L
        private set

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
        get() = super.responseJson.putLoggable(BleDataField.FILE_CRC, fileCrc)
}
