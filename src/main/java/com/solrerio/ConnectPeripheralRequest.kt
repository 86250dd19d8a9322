/*
 * Describes a connect request for a peripheral: its timeout, the ConnectOperation it runs, and the
 * auto-connect flag it adds to its logged JSON.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject

/** Connects to the peripheral, giving up after [connectTimeout] ms. */
class ConnectPeripheralRequest(peripheral: Peripheral, private val autoConnect: Boolean, connectTimeout: Long) :
    BaseBleCommand(RequestId.CONNECT, peripheral) {

    /**
     * Copies the constructor's timeout into the base command in milliseconds, so 5000 gives up
     * after five seconds.
     */
    init {
        timeoutInMs = connectTimeout
    }

    override fun createResult(): BluetoothCommand = ConnectOperation(autoConnect, peripheral.callbackProvider)

    /**
     * Extends the base request's JSON with the auto-connect flag as a loggable field.
     */
    override val requestJson: JSONObject
        get() = super.requestJson.putLoggable(BleDataField.AUTO_CONNECT, autoConnect)
}
