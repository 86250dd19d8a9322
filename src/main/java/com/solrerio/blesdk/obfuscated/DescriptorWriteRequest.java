/*
 * Carries one GATT write to a descriptor, with prepared-write and response-needed flags, offset
 * and bytes. Getters expose the descriptor and the value, and toJSONObject adds all of these to
 * the superclass JSON for logging.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class DescriptorWriteRequest extends GattServerRequest {
    public final BluetoothGattDescriptor descriptor;
    public final int offset;
    public final boolean preparedWrite;
    public final boolean responseNeeded;
    public final byte[] value;

    /**
     * Device, descriptor and value must be non-null, or the Kotlin checks throw once super(device,
     * requestId) has run.
     */
    public DescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super(device, requestId);
        Intrinsics.checkParameterIsNotNull(device, "device");
        Intrinsics.checkParameterIsNotNull(descriptor, "descriptor");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.descriptor = descriptor;
        this.preparedWrite = preparedWrite;
        this.responseNeeded = responseNeeded;
        this.offset = offset;
        this.value = value;
    }

    public final BluetoothGattDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes this request and what
     * toJSONObject logs.
     */
    public final byte[] getValue() {
        return this.value;
    }

    @Override
    public JSONObject toJSONObject() {
        // Writes the characteristic UUID, descriptor UUID, both flags, offset and value as hex
        // text, reassigning json from each putLoggable return.
        JSONObject json = super.toJSONObject();
        BluetoothGattCharacteristic characteristic = this.descriptor.getCharacteristic();
        UUID uuid;
        String characteristicUuid;
        // The string is null when the descriptor is not attached to a characteristic or that UUID
        // is null; the null is still passed under CHARACTERISTIC.
        if (characteristic != null && (uuid = characteristic.getUuid()) != null) {
            characteristicUuid = uuid.toString();
        } else {
            characteristicUuid = null;
        }
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.CHARACTERISTIC, characteristicUuid);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.DESCRIPTOR, this.descriptor.getUuid().toString());
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.PREPARED_WRITE, this.preparedWrite);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.RESPONSE_NEEDED, this.responseNeeded);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.OFFSET, this.offset);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.VALUE, com.solrerio.ByteArrayExtensionsKt.toHexString(this.value, ""));
        return json;
    }
}
