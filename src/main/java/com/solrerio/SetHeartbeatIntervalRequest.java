/*
 * Device command that sets the heartbeat interval. The interval in milliseconds is sent as a
 * 4-byte little-endian int, the full long value goes into the request's log JSON, and logging is
 * switched on at construction.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SetHeartbeatIntervalRequest extends MeasurementRequest {
    public final long heartbeatIntervalMs;

    public SetHeartbeatIntervalRequest(long intervalMs, com.solrerio.blesdk.obfuscated.Peripheral peripheral) {
        super(com.solrerio.blesdk.obfuscated.DeviceCommandRequest.SET_HEARTBEAT_INTERVAL, com.solrerio.blesdk.obfuscated.RequestId.SET_HEARTBEAT_INTERVAL, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.heartbeatIntervalMs = intervalMs;
        setShouldLog(true);
    }

    @Override
    public byte[] getRequestData() {
        // The cast keeps only the low 32 bits. For example, 1500 ms is sent as the bytes DC 05 00
        // 00, while values above Integer.MAX_VALUE wrap around.
        byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.heartbeatIntervalMs).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(4).o\u2026\n                .array()");
        return array;
    }

    @Override
    public JSONObject getRequestJson() {
        JSONObject requestJson = super.getRequestJson();
        return JSONObjectExtKt.putLoggable(requestJson, com.solrerio.blesdk.obfuscated.BleDataField.HEARTBEAT_INTERVAL_IN_MS, this.heartbeatIntervalMs);
    }
}
