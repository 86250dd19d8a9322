package com.solrerio

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.LegacySegmentType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * Asks the device, with a legacy put-file header that carries no segment, how many bytes of the
 * file it already holds; the reply carries the status byte and that offset (4 bytes, little-endian,
 * unsigned).
 */
class LegacyQueryOffsetRequest(fileHandle: Short, peripheral: Peripheral) :
    PeripheralOperation(LegacySegmentType.LEGACY_PUT_FILE, fileHandle, RequestId.LEGACY_PUT_FILE, peripheral, 3) {

    var offset = 0L
        private set

    override fun parseResponse(responseData: ByteArray): JSONObject {
        val json = super.parseResponse(responseData)
        if (result.resultCode == RequestResult.ResultCode.SUCCESS) {
            if (responseData.size >= 5) {
                offset = ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN).getInt(1).intToUnsignedLong()
                json.putLoggable(BleDataField.OFFSET, offset)
            } else {
                result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
            }
        }
        return json
    }
}
