/*
 * Carries one GATT write to a characteristic, with its prepared-write and response-needed flags,
 * offset and raw bytes, and adds these to the superclass JSON for logging.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class CharacteristicWriteRequest extends GattServerRequest {
    public final BluetoothGattCharacteristic characteristic;
    public final int offset;
    public final boolean preparedWrite;
    public final boolean responseNeeded;
    public final byte[] value;

    /**
     * Device, characteristic and value must be non-null, or the Kotlin checks throw; value is
     * stored as given, without a copy, so later changes to the caller's array show here.
     */
    public CharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super(device, requestId);
        Intrinsics.checkParameterIsNotNull(device, "device");
        Intrinsics.checkParameterIsNotNull(characteristic, "characteristic");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.characteristic = characteristic;
        this.preparedWrite = preparedWrite;
        this.responseNeeded = responseNeeded;
        this.offset = offset;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.CHARACTERISTIC, this.characteristic.getUuid().toString());
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.PREPARED_WRITE, this.preparedWrite);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.RESPONSE_NEEDED, this.responseNeeded);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.OFFSET, this.offset);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.VALUE, com.solrerio.ByteArrayExtensionsKt.toHexString(this.value, ""));
        return json;
    }
}
