package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject

/**
 * Characteristic request: writes requestHeader + requestData on the request channel, then takes the
 * notification on the response channel that starts with responseHeader; the byte after the header
 * is the status, the rest goes to parseResponse(). The request ends once setFinished(true) is called.
 */
abstract class BaseRequest(id: RequestId, peripheral: Peripheral, retryLimit: Int = 3) :
    com.solrerio.blesdk.obfuscated.BaseRequest(id, peripheral, retryLimit) {

    abstract val requestCharacteristic: BleChannel.TransferState
    abstract val responseCharacteristic: BleChannel.TransferState
    abstract val requestHeader: ByteArray
    abstract val responseHeader: ByteArray
    open val requestData: ByteArray get() = ByteArray(0)

    /** False: the request ends once its write succeeds. */
    open var isResponseExpected: Boolean = true

    private var responseDone = false

    fun setFinished(value: Boolean) {
        responseDone = value
    }

    abstract fun toResponseStatus(code: Byte): Loggable

    open fun parseResponse(responseData: ByteArray): JSONObject {
        // responseData starts after the header: status byte first
        if (responseData.isEmpty()) {
            result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
        } else {
            val status = toResponseStatus(responseData[0])
            result = RequestResult.fromResponseStatus(status).copy(requestId = id)
        }
        setFinished(true)
        return JSONObject()
    }

    override fun createCommand(): BluetoothCommand? =
        WriteCharacteristicOperation(requestCharacteristic, requestHeader + requestData, peripheral.bluetoothGatt)

    override fun onCommandSent(command: BluetoothCommand) {
        if (!isResponseExpected) {
            finish()
        }
    }

    override fun onCommandUnavailable() {
        stopWithResultCode(RequestResult.ResultCode.COMMAND_ERROR)
    }

    /** True for a notification that carries data for this request rather than its response. */
    open fun isExpectedNotification(characteristicChangedNotification: CharacteristicChangedNotification): Boolean = false

    /** Takes each notification isExpectedNotification() accepts. */
    open fun handleNotification(characteristicChangedNotification: CharacteristicChangedNotification) {
    }

    override fun onCharacteristicChanged(characteristicChangedNotification: CharacteristicChangedNotification) {
        if (isExpectedNotification(characteristicChangedNotification)) {
            handleNotification(characteristicChangedNotification)
        } else {
            val header = responseHeader
            val value = characteristicChangedNotification.value
            if (characteristicChangedNotification.channel != responseCharacteristic || value.size < header.size ||
                !value.copyOfRange(0, header.size).contentEquals(header)) {
                return
            }
            addResponse(ResponseInfo(channel = characteristicChangedNotification.channel, rawData = value))
            parseResponse(value.copyOfRange(header.size, value.size))
        }
        if (responseDone) {
            finish()
        }
    }
}
