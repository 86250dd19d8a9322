/*
 * Holds the remote device and request id that GattService.dispatchRequest and sendResult work
 * with, and writes both into the logged JSON. DescriptorWriteRequest and DescriptorReadRequest are
 * requests of this kind and add their own fields.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothDevice;

import com.solrerio.blesdk.contract.JSONAbleObject;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Base for requests carrying the remote device and its request id.
 */
public abstract class GattServerRequest extends JSONAbleObject {
    public final BluetoothDevice device;
    public final int requestId;

    public GattServerRequest(BluetoothDevice device, int requestId) {
        // A null device fails here with an exception, so device is never null afterwards.
        Intrinsics.checkParameterIsNotNull(device, "device");
        this.device = device;
        // Kept as given; sendResult passes the whole request on to SendResponseOperation.
        this.requestId = requestId;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    @Override
    public JSONObject toJSONObject() {
        // Subclasses that build on super.toJSONObject() inherit these two keys.
        JSONObject json = new JSONObject();
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.DEVICE, this.device);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.REQUEST_ID, this.requestId);
        return json;
    }
}
