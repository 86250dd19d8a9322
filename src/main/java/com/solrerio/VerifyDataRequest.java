/*
 * File operation request that asks a peripheral to verify a range of data. The payload packs
 * offset and length as two little-endian 32-bit values. parseResponse reads the verified offset,
 * length and CRC from the reply into fields, which the getters and getResponseJson then expose.
 * The JSON methods add these values to the base operation's request and response records.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerifyDataRequest extends BaseFileOperation {
    public final long length;
    public final long offset;
    public long verifiedDataCrc;
    public long verifiedDataLength;
    public long verifiedDataOffset;

    public VerifyDataRequest(long j, long j2, short s, Peripheral peripheral, int i) {
        super(FileOperation.VERIFY_DATA, s, RequestId.VERIFY_DATA, peripheral, i);
        this.offset = j;
        this.length = j2;
    }

    @Override
    public byte[] getRequestData() {
        // Eight bytes: offset, then length, each cast to int, so values above Integer.MAX_VALUE
        // keep only their low 32 bits. For example, offset 16 and length 4 give 10 00 00 00 04 00
        // 00 00.
        byte[] array = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.offset).putInt((int) this.length).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(8)\n \u2026                 .array()");
        return array;
    }

    public final long getVerifiedDataOffset() {
        return this.verifiedDataOffset;
    }

    public final long getVerifiedDataLength() {
        return this.verifiedDataLength;
    }

    public final long getVerifiedDataCrc() {
        return this.verifiedDataCrc;
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject parseResponse = super.parseResponse(bArr);
        // A reply shorter than 12 bytes leaves the three verified fields at their earlier values
        // (0 if never set) and returns only the base result.
        if (bArr.length >= 12) {
            ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
            // Absolute reads at 0, 4 and 8 take offset, length and CRC in that order, regardless
            // of the buffer position.
            this.verifiedDataOffset = NumberConversionsKt.intToUnsignedLong(order.getInt(0));
            this.verifiedDataLength = NumberConversionsKt.intToUnsignedLong(order.getInt(4));
            this.verifiedDataCrc = NumberConversionsKt.intToUnsignedLong(order.getInt(8));
            JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(parseResponse, BleDataField.VERIFIED_DATA_OFFSET, this.verifiedDataOffset), BleDataField.VERIFIED_DATA_LENGTH, this.verifiedDataLength), BleDataField.VERIFIED_DATA_CRC, this.verifiedDataCrc);
        }
        return parseResponse;
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.OFFSET, this.offset), BleDataField.LENGTH, this.length);
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.VERIFIED_DATA_OFFSET, this.verifiedDataOffset), BleDataField.VERIFIED_DATA_LENGTH, this.verifiedDataLength), BleDataField.VERIFIED_DATA_CRC, this.verifiedDataCrc);
    }

    public VerifyDataRequest(long j, long j2, short s, Peripheral peripheral, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Constructor for a defaults mask: when bit 16 of i2 is set, the final int becomes 3. For
        // example, i2 = 16 passes 3 whatever i holds; i2 = 0 passes i unchanged.
        this(j, j2, s, peripheral, (i2 & 16) != 0 ? 3 : i);
    }
}
