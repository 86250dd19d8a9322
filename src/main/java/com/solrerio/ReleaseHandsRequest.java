/*
 * Builds the RELEASE_HANDS device command for a given peripheral and marks it as expecting a
 * reply. Its payload is a single 16-bit zero written little-endian, which is two zero bytes.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseHandsRequest extends MeasurementRequest {
    public ReleaseHandsRequest(Peripheral peripheral) {
        super(DeviceCommandRequest.RELEASE_HANDS, RequestId.RELEASE_HANDS, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        setResponseExpected(true);
    }

    @Override
    public byte[] getRequestData() {
        // A new buffer is allocated on every call, so each caller gets its own array.
        ByteBuffer order = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        order.putShort((short) 0);
        byte[] array = order.array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(2).o\u2026\n                .array()");
        return array;
    }
}
