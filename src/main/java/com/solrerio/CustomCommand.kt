package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.DataErrorType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId

/**
 * Writes caller-made bytes as they are on one channel. The device sends no answer, so the command
 * ends once the write succeeds.
 */
class CustomCommand(peripheral: Peripheral, private val commandData: ByteArray, private val channel: BleChannel.TransferState) :
    BaseRequest(RequestId.SEND_CUSTOM_COMMAND, peripheral) {

    override val requestCharacteristic: BleChannel.TransferState get() = channel
    override val responseCharacteristic: BleChannel.TransferState get() = channel
    override val requestHeader: ByteArray get() = commandData
    override val responseHeader: ByteArray get() = ByteArray(0)
    override var isResponseExpected: Boolean = false

    override fun toResponseStatus(code: Byte): Loggable = DataErrorType.fromCode(code)
}
