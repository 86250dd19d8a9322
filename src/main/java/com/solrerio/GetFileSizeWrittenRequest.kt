package com.solrerio

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileOperation
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * Asks how much of the file the device already holds: the reply carries the status byte, the size
 * written and the CRC32 of those bytes (4 bytes each, little-endian, unsigned).
 */
class GetFileSizeWrittenRequest(fileHandle: Short, peripheral: Peripheral) :
    BaseFileOperation(FileOperation.GET_FILE_SIZE_WRITTEN, fileHandle, RequestId.GET_FILE_SIZE_WRITTEN, peripheral, 3) {

    var writtenSize = 0L
        private set
    var fileCrc = 0L
        private set

    override fun parseResponse(responseData: ByteArray): JSONObject {
        val json = super.parseResponse(responseData)
        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            if (responseData.size >= 9) {
                val buffer = ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN)
                writtenSize = buffer.getInt(1).intToUnsignedLong()
                fileCrc = buffer.getInt(5).intToUnsignedLong()
                json.putLoggable(BleDataField.WRITTEN_SIZE, writtenSize)
                    .putLoggable(BleDataField.FILE_CRC, fileCrc)
            } else {
                result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
            }
        }
        return json
    }
}
