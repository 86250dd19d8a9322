/*
 * Carries one GATT read of a descriptor with its offset and logs it as JSON. The log names both
 * the descriptor and, when known, the characteristic that owns it.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class DescriptorReadRequest extends GattServerRequest {
    public final BluetoothGattDescriptor descriptor;
    public final int offset;

    /**
     * Device and descriptor must be non-null, or the constructor throws after super has already
     * run.
     */
    public DescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
        super(device, requestId);
        Intrinsics.checkParameterIsNotNull(device, "device");
        Intrinsics.checkParameterIsNotNull(descriptor, "descriptor");
        this.offset = offset;
        this.descriptor = descriptor;
    }

    public final BluetoothGattDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.OFFSET, this.offset);
        BluetoothGattCharacteristic characteristic = this.descriptor.getCharacteristic();
        UUID uuid;
        String characteristicUuid;
        // A descriptor with no characteristic, or one whose UUID is null, yields a null string,
        // which is still passed to putLoggable under CHARACTERISTIC.
        if (characteristic != null && (uuid = characteristic.getUuid()) != null) {
            characteristicUuid = uuid.toString();
        } else {
            characteristicUuid = null;
        }
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.CHARACTERISTIC, characteristicUuid);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.DESCRIPTOR, this.descriptor.getUuid().toString());
        return json;
    }
}
