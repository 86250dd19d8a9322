/*
 * Measurement request that asks the peripheral for its optimal payload size. parseResponse reads
 * an unsigned little-endian 16-bit value from the first two response bytes and records either
 * success or an invalid-length result. It marks the request finished in both cases. The size stays
 * at 20 until a valid response is parsed.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class OptimalPayloadCommand extends MeasurementRequest {

    public boolean completed;

    public int optimalPayloadSize;

    public OptimalPayloadCommand(Peripheral peripheral) {
        super(DeviceCommandRequest.GET_OPTIMAL_PAYLOAD, RequestId.GET_OPTIMAL_PAYLOAD, peripheral, 0, 8, null);
        // Fallback size; a response shorter than two bytes leaves it unchanged.
        this.optimalPayloadSize = 20;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public final int getOptimalPayloadSize() {
        return this.optimalPayloadSize;
    }

    @Override
    public JSONObject parseResponse(byte[] responseData) {
        Intrinsics.checkParameterIsNotNull(responseData, "responseData");
        JSONObject json = new JSONObject();
        if (responseData.length >= 2) {
            // For example, bytes 0x00 0x02 read little-endian give 512; the unsigned conversion
            // keeps values above 32767 positive.
            this.optimalPayloadSize = NumberConversionsKt.shortToUnsignedInt(ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN).getShort(0));
            JSONObjectExtKt.putLoggable(json, BleDataField.OPTIMAL_PAYLOAD, this.optimalPayloadSize);
            // The result is replaced by a copy that changes only the result code; the request id,
            // command result and response status are carried over.
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.SUCCESS, getResult().getCommandResult(), getResult().getResponseStatus()));
        } else {
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.INVALID_RESPONSE_LENGTH, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
        // Finished is set on both branches, so a response of the wrong length still ends the
        // request, carrying the INVALID_RESPONSE_LENGTH code.
        setFinished(true);
        return json;
    }

    @Override
    public JSONObject getResponseJson() {
        return JSONObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.OPTIMAL_PAYLOAD, this.optimalPayloadSize);
    }
}
