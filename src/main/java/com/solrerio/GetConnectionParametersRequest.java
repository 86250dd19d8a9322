/*
 * Asks a peripheral for its connection parameters and turns the reply into JSON. The constructor
 * starts with zeroed parameters. parseResponse reads three unsigned 16-bit little-endian values
 * from the start of the reply, stores them, and merges their JSON into the base class's parsed
 * result. getResponseJson merges the same stored values into the base response, so before any
 * reply is parsed it reports zeros.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.ConnectionParameters;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

public final class GetConnectionParametersRequest extends MeasurementRequest {

    public ConnectionParameters connectionParameters;

    public final ConnectionParameters getConnectionParameters() {
        return this.connectionParameters;
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonMerger.websiteMerge(super.getResponseJson(), this.connectionParameters.toJSONObject());
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject parseResponse = super.parseResponse(bArr);
        // Three little-endian unsigned 16-bit values
        ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
        // Each short is widened to an unsigned int, so bytes FF FF give 65535 rather than -1. The
        // reply must hold at least six bytes, or getShort throws.
        this.connectionParameters = new ConnectionParameters(NumberConversionsKt.shortToUnsignedInt(order.getShort(0)), NumberConversionsKt.shortToUnsignedInt(order.getShort(2)), NumberConversionsKt.shortToUnsignedInt(order.getShort(4)));
        return JsonMerger.websiteMerge(parseResponse, this.connectionParameters.toJSONObject());
    }

    public GetConnectionParametersRequest(Peripheral peripheral) {
        super(DeviceCommandRequest.GET_CONNECTION_PARAMETERS, RequestId.GET_CONNECTION_PARAMS, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.connectionParameters = new ConnectionParameters(0, 0, 0);
    }
}
