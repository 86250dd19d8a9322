/*
 * Carries one GATT read of a characteristic from a connected device, together with its byte
 * offset, and renders it as JSON for logging.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class CharacteristicReadRequest extends GattServerRequest {
    public final BluetoothGattCharacteristic characteristic;
    public final int offset;

    /**
     * The null checks run only after super(device, requestId) has already received device; a null
     * characteristic makes the constructor throw.
     */
    public CharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        super(device, requestId);
        Intrinsics.checkParameterIsNotNull(device, "device");
        Intrinsics.checkParameterIsNotNull(characteristic, "characteristic");
        this.offset = offset;
        this.characteristic = characteristic;
    }

    public final BluetoothGattCharacteristic getCharacteristic() {
        return this.characteristic;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.OFFSET, this.offset);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.CHARACTERISTIC, this.characteristic.getUuid().toString());
        return json;
    }
}
