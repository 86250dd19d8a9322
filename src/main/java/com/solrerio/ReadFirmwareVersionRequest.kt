/*
 * Reads the firmware version through one ReadCharacteristicCommand and keeps its bytes as text.
 * createResult builds the command for the FIRMWARE_VERSION characteristic. onCommandSent decodes
 * the value with the default charset and records a response carrying it for logging.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject

/** Reads the firmware version from its device information characteristic, as text. */
class ReadFirmwareVersionRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.READ_FIRMWARE_VERSION, peripheral) {

    /**
     * Empty until onCommandSent has run.
     */
    var firmwareVersion: String = ""
        private set

    override fun createResult(): BluetoothCommand =
        ReadCharacteristicCommand(BleChannel.TransferState.FIRMWARE_VERSION, peripheral.bluetoothGatt)

    override fun onCommandSent(command: BluetoothCommand) {
        // The cast expects the command that createResult built.
        firmwareVersion = String((command as ReadCharacteristicCommand).value, EncodingConstants.DEFAULT_CHARSET)
        addResponse(com.solrerio.blesdk.obfuscated.BaseRequest.ResponseInfo(System.currentTimeMillis(), null, ByteArray(0),
            JSONObject().putLoggable(BleDataField.FIRMWARE_VERSION, firmwareVersion)))
    }
}
