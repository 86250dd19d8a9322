/*
 * Device command that asks a peripheral for REQUEST_HANDS under the matching request id and sends
 * a fixed three-byte payload.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class RequestHandsCommand extends MeasurementRequest {
    /**
     * Every instance expects the device's response.
     */
    public RequestHandsCommand(Peripheral peripheral) {
        super(DeviceCommandRequest.REQUEST_HANDS, RequestId.REQUEST_HANDS, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        setResponseExpected(true);
    }

    @Override
    public byte[] getRequestData() {
        // The payload is three zero bytes; since each put writes a single byte, the little-endian
        // order has no effect on the result.
        byte[] array = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).put((byte) 0).put((byte) 0).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(3).o\u2026\n                .array()");
        return array;
    }
}
