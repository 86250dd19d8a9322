/*
 * Two BLE commands built on BaseBleCommand: one discovers the peripheral's GATT services, the
 * other switches notifications of one channel on or off. Each makes its BluetoothCommand in
 * createResult from the peripheral's callback provider and adds its own fields to the logged JSON.
 * The discovery request copies what its operation found in onCommandSent.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** Discovers the peripheral's GATT services and keeps the services and known channels found. */
class ServiceDiscoveryRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.DISCOVER_SERVICES, peripheral) {
    /**
     * Both arrays stay empty until onCommandSent sets them, so reading them earlier, or logging
     * the response, shows no services.
     */
    var serviceUuids: Array<UUID> = emptyArray()
        private set
    var characteristicIds: Array<BleChannel.TransferState> = emptyArray()
        private set

    override fun createResult(): BluetoothCommand = ServiceDiscoveryOperation(peripheral.callbackProvider)

    override fun onCommandSent(command: BluetoothCommand) {
        // The cast holds only for the operation createResult made; any other command type throws
        // ClassCastException.
        val operation = command as ServiceDiscoveryOperation
        serviceUuids = operation.serviceUuids
        characteristicIds = operation.characteristicInfos
    }

    override val responseJson: JSONObject
        get() = super.responseJson
            .putLoggable(BleDataField.SERVICES, JSONArray(serviceUuids.map { it.toString() }))
            .putLoggable(BleDataField.CHARACTERISTICS, JSONArray(characteristicIds.map { it.name }))
}

/** Turns notifications of one channel on or off. */
class SubscribeCharacteristicRequest(
    val characteristicId: BleChannel.TransferState,
    val enable: Boolean,
    peripheral: Peripheral
) : BaseBleCommand(RequestId.SUBSCRIBE_CHARACTERISTIC, peripheral) {

    override fun createResult(): BluetoothCommand =
        SubscribeCharacteristicOperation(characteristicId, enable, peripheral.callbackProvider)

    override val requestJson: JSONObject
        get() = super.requestJson.putLoggable(BleDataField.CHARACTERISTIC, characteristicId.name)
}
