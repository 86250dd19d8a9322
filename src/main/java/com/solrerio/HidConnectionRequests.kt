package com.solrerio

import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId

/** Connects the watch as an input device (HID), giving up after [connectTimeoutMs] ms. */
class ConnectHidRequest(peripheral: Peripheral, connectTimeoutMs: Long) : BaseBleCommand(RequestId.CONNECT_HID, peripheral) {
    init {
        timeoutInMs = connectTimeoutMs
    }

    override fun createResult(): BluetoothCommand = ConnectHidOperation(peripheral.callbackProvider)
}

/** Drops the watch's input device (HID) connection. */
class DisconnectHidRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.DISCONNECT_HID, peripheral) {
    override fun createResult(): BluetoothCommand = DisconnectHidOperation(peripheral.callbackProvider)
}
