/*
 * Legacy put-file request to a Peripheral that carries an offset, a length and a total length for
 * one transfer. getRequestData packs the three values into the request payload, and getRequestJson
 * adds them to the superclass's loggable JSON. parseResponse moves transferState from UNKNOWN to
 * FTD once a response arrives, and getResponseJson logs that state's socket id. The response is
 * always expected.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegacyPutFileRequest extends PeripheralOperation {
    public final long length;
    public final long offset;
    /**
     * Starts as UNKNOWN and only parseResponse changes it to FTD, so calling getResponseJson
     * before a response logs the UNKNOWN socket id.
     */
    public BleChannel.TransferState transferState;
    public final boolean responseExpected;
    public final long totalLength;

    public LegacyPutFileRequest(long j, long j2, long j3, short s, Peripheral peripheral, int i) {
        super(LegacySegmentType.LEGACY_PUT_FILE, s, RequestId.LEGACY_PUT_FILE, peripheral, i);
        this.offset = j;
        this.length = j2;
        this.totalLength = j3;
        this.transferState = BleChannel.TransferState.UNKNOWN;
        this.responseExpected = true;
    }

    // Default-argument constructor: bit 0x20 of the mask selects the default value 3 for the last int
    public LegacyPutFileRequest(long j, long j2, long j3, short s, Peripheral peripheral, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2, j3, s, peripheral, (mask & 0x20) != 0 ? 3 : i);
    }

    @Override
    public boolean isResponseExpected() {
        return this.responseExpected;
    }

    public final long getLength() {
        return this.length;
    }

    public final long getOffset() {
        return this.offset;
    }

    @Override
    public byte[] getRequestData() {
        // Twelve little-endian bytes holding offset, length and total length as 4-byte ints in
        // that order; each long is cast to int, so only its low 32 bits are sent. For example,
        // offset 16, length 256 and total 1024 give 10 00 00 00 00 01 00 00 00 04 00 00.
        byte[] array = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.offset).putInt((int) this.length).putInt((int) this.totalLength).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(12)\n\u2026                 .array()");
        return array;
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.OFFSET, Long.valueOf(this.offset)), BleDataField.LENGTH, Long.valueOf(this.length)), BleDataField.TOTAL_LENGTH, Long.valueOf(this.totalLength));
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.SOCKET_ID, this.transferState.getSocketId());
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        // The superclass parses the response header first, and the state changes only after that,
        // so a header parse that throws leaves transferState as it was.
        JSONObject responseHeader = super.parseResponse(bArr);
        this.transferState = BleChannel.TransferState.FTD;
        return JsonObjectExtKt.putLoggable(responseHeader, BleDataField.SOCKET_ID, this.transferState.getSocketId());
    }
}
