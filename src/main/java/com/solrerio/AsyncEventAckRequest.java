/*
 * Builds the BLE command that acknowledges a device event. The ack packet is computed once from
 * the event when the request is created. createResult writes those bytes to the peripheral's
 * connection as an asynchronous characteristic write, and getRequestJson adds the event's own JSON
 * to the parent's log JSON.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class AsyncEventAckRequest extends BaseBleCommand {
    public final com.solrerio.blesdk.obfuscated.BaseDeviceEvent asyncEvent;
    public final byte[] asyncEventBytes;

    public AsyncEventAckRequest(com.solrerio.blesdk.obfuscated.Peripheral peripheral, com.solrerio.blesdk.obfuscated.BaseDeviceEvent asyncEvent) {
        super(com.solrerio.blesdk.obfuscated.RequestId.SEND_ASYNC_EVENT_ACK, peripheral);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(asyncEvent, "asyncEvent");
        this.asyncEvent = asyncEvent;
        // The packet is built eagerly in the constructor, so every later createResult call writes
        // the same byte array.
        this.asyncEventBytes = this.asyncEvent.buildAckPacket();
    }

    @Override
    public com.solrerio.blesdk.obfuscated.BluetoothCommand createResult() {
        return new WriteCharacteristicOperation(com.solrerio.blesdk.obfuscated.BleChannel.TransferState.ASYNC, this.asyncEventBytes, getPeripheral().getConnection());
    }

    @Override
    public JSONObject getRequestJson() {
        JSONObject requestJson = super.getRequestJson();
        return JSONObjectExtKt.putLoggable(requestJson, com.solrerio.blesdk.obfuscated.BleDataField.DEVICE_EVENT, this.asyncEvent.toJSONObject());
    }
}
