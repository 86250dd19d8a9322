/*
 * Models a disconnect request for one peripheral: it logs the peripheral's current state and MAC
 * address, builds a DisconnectOperation on the peripheral's GATT, and once that command is sent
 * records the resulting connection state as a response entry and in the response JSON. state stays
 * DISCONNECTED until onCommandSent runs.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import org.json.JSONObject;

public final class DisconnectPeripheralRequest extends BaseBleCommand {

    public Peripheral.ConnectionState state = Peripheral.ConnectionState.DISCONNECTED;

    public DisconnectPeripheralRequest(Peripheral peripheral) {
        super(RequestId.DISCONNECT, peripheral);
    }

    @Override
    public JSONObject getRequestJson() {
        // Adds the current state's log name and the MAC address on top of the base request JSON.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.PERIPHERAL_CURRENT_STATE, getPeripheral().getState().getLogName()), BleDataField.MAC_ADDRESS, getPeripheral().getMacAddress());
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.NEW_STATE, state.getLogName());
    }

    @Override
    public BluetoothCommand createResult() {
        return new DisconnectOperation(getPeripheral().getBluetoothGatt());
    }

    @Override
    public void onConnectionStateChanged(StateChangeEvent stateChangeEvent) {
        // State change notifications are not tracked by this request.
    }

    @Override
    public void onCommandSent(BluetoothCommand bluetoothCommand) {
        // The cast expects the command built by createResult; any other command type throws
        // ClassCastException.
        state = ((DisconnectOperation) bluetoothCommand).getConnectionState();
        // The response carries an empty byte payload and a null second field; only the new state
        // is logged.
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), null, new byte[0], JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.NEW_STATE, state.getLogName())));
    }
}
