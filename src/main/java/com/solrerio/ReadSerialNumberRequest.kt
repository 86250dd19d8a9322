/*
 * Reads the serial number through one ReadCharacteristicCommand on the SERIAL_NUMBER
 * characteristic. onCommandSent decodes the returned bytes with the default charset into
 * serialNumber. It then records a response whose JSON carries that text.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject

/** Reads the serial number from its device information characteristic, as text. */
class ReadSerialNumberRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.READ_SERIAL_NUMBER, peripheral) {

    /**
     * Empty until onCommandSent has run.
     */
    var serialNumber: String = ""
        private set

    override fun createResult(): BluetoothCommand =
        ReadCharacteristicCommand(BleChannel.TransferState.SERIAL_NUMBER, peripheral.bluetoothGatt)

    override fun onCommandSent(command: BluetoothCommand) {
        // The cast expects the command that createResult built.
        serialNumber = String((command as ReadCharacteristicCommand).value, EncodingConstants.DEFAULT_CHARSET)
        addResponse(com.solrerio.blesdk.obfuscated.BaseRequest.ResponseInfo(System.currentTimeMillis(), null, ByteArray(0),
            JSONObject().putLoggable(BleDataField.SERIAL_NUMBER, serialNumber)))
    }
}
