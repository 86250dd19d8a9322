/*
 * Asks a peripheral to apply connection parameters. getRequestData packs the requested minimum
 * interval, maximum interval, latency and timeout into 8 bytes. parseResponse decodes the three
 * values the device reports into currentParameters. The request JSON merges the base JSON with the
 * requested parameters, and the response JSON merges it with currentParameters. getResponseJson
 * shows the device's values only after parseResponse has run, and before that it shows the zeroed
 * placeholder.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.ConnectionParameters;
import com.solrerio.blesdk.obfuscated.ConnectionParametersSet;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SetConnectionParamsRequest extends MeasurementRequest {
    public ConnectionParameters currentParameters;
    public long timeoutMs;
    public ConnectionParametersSet requestedParameters;

    public SetConnectionParamsRequest(ConnectionParametersSet connectionParametersSet, Peripheral peripheral) {
        super(DeviceCommandRequest.REQUEST_CONNECTION_PRIORITY, RequestId.SET_CONNECTION_PARAMS, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(connectionParametersSet, "connectionParametersSet");
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.requestedParameters = connectionParametersSet;
        // This zeroed placeholder stays in place until a response is parsed, and
        // getCurrentParameters returns it unchanged until then.
        this.currentParameters = new ConnectionParameters(0, 0, 0);
        // Defaults to 10000 ms (10 s). setTimeoutInMs can change it.
        this.timeoutMs = 10000L;
    }

    @Override
    public byte[] getRequestData() {
        // Four little-endian shorts taken from the requested parameters
        ByteBuffer order = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        // Each value is cast to short, which keeps only its low 16 bits. For example, a minimum
        // interval of 24 (0x0018) is written as bytes 18 00.
        byte[] array = order.putShort((short) this.requestedParameters.getMinInterval()).putShort((short) this.requestedParameters.getMaxInterval()).putShort((short) this.requestedParameters.getLatency()).putShort((short) this.requestedParameters.getTimeout()).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(8).o\u2026\n                .array()");
        return array;
    }

    public final ConnectionParameters getCurrentParameters() {
        return this.currentParameters;
    }

    @Override
    public long getTimeoutInMs() {
        return this.timeoutMs;
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject parseResponse = super.parseResponse(bArr);
        ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
        // Reads three 16-bit little-endian values at offsets 0, 2 and 4 and widens each through
        // shortToUnsignedInt. The response needs at least 6 bytes, or getShort throws
        // IndexOutOfBoundsException.
        this.currentParameters = new ConnectionParameters(NumberConversionsKt.shortToUnsignedInt(order.getShort(0)), NumberConversionsKt.shortToUnsignedInt(order.getShort(2)), NumberConversionsKt.shortToUnsignedInt(order.getShort(4)));
        return JsonMerger.merge(parseResponse, this.currentParameters.toJSONObject());
    }

    @Override
    public void setTimeoutInMs(long j) {
        this.timeoutMs = j;
    }

    @Override
    public JSONObject getRequestJson() {
        JSONObject jsonObject = super.getRequestJson();
        // The requested parameters are merged in, so a request log shows the values that were
        // sent.
        return JsonMerger.merge(jsonObject, this.requestedParameters.toJSONObject());
    }

    @Override
    public JSONObject getResponseJson() {
        JSONObject resultJson = super.getResponseJson();
        return JsonMerger.merge(resultJson, this.currentParameters.toJSONObject());
    }
}
