/*
 * A BLE command that asks a peripheral to change its MTU. createResult builds a
 * RequestMtuOperation for the requested value on the peripheral's GATT. Once that operation has
 * been sent, onCommandSent reads back the MTU it ended with, stores it in currentMtu and records a
 * response entry. The request and response JSON add the requested and exchanged MTU to what the
 * base class already logs.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class RequestMtuCommand extends BaseBleCommand {
    public int currentMtu;
    public final int requestedMtu;

    public RequestMtuCommand(int i, Peripheral peripheral) {
        super(RequestId.REQUEST_MTU, peripheral);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.requestedMtu = i;
        // Starts at 23 and is replaced only in onCommandSent, so getResponseJson reports 23 until
        // the command has been sent.
        this.currentMtu = 23;
    }

    @Override
    public BluetoothCommand createResult() {
        return new RequestMtuOperation(this.requestedMtu, getPeripheral().getBluetoothGatt());
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.REQUESTED_MTU, Integer.valueOf(this.requestedMtu));
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.EXCHANGED_MTU, Integer.valueOf(this.currentMtu));
    }

    @Override
    public void onCommandSent(BluetoothCommand bluetoothCommand) {
        Intrinsics.checkParameterIsNotNull(bluetoothCommand, "command");
        // The cast assumes the command is the one createResult built; any other type throws
        // ClassCastException.
        this.currentMtu = ((RequestMtuOperation) bluetoothCommand).getMtu();
        // The response entry carries the current time, a null, an empty byte array and a JSON
        // object holding only the exchanged MTU.
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), null, new byte[0], JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.EXCHANGED_MTU, Integer.valueOf(this.currentMtu))));
    }
}
