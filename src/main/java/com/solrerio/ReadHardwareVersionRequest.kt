/*
 * Reads the hardware version through one ReadCharacteristicCommand on the MODEL_NUMBER
 * characteristic. onCommandSent decodes the returned bytes with the default charset into
 * hardwareVersion. It then records a response whose JSON carries that text under the model number
 * field.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject

/** Reads the hardware version, which the device gives as its model number, from its device information characteristic, as text. */
class ReadHardwareVersionRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.READ_MODEL_NUMBER, peripheral) {

    /**
     * Empty until onCommandSent has run.
     */
    var hardwareVersion: String = ""
        private set

    override fun createResult(): BluetoothCommand =
        ReadCharacteristicCommand(BleChannel.TransferState.MODEL_NUMBER, peripheral.bluetoothGatt)

    override fun onCommandSent(command: BluetoothCommand) {
        // The cast expects the command that createResult built.
        hardwareVersion = String((command as ReadCharacteristicCommand).value, EncodingConstants.DEFAULT_CHARSET)
        addResponse(com.solrerio.blesdk.obfuscated.BaseRequest.ResponseInfo(System.currentTimeMillis(), null, ByteArray(0),
            JSONObject().putLoggable(BleDataField.MODEL_NUMBER, hardwareVersion)))
    }
}
