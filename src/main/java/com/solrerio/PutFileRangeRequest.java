package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PutFileRangeRequest extends BaseFileOperation {
    public final long length;
    public final long offset;
    public BleChannel.TransferState socketState;
    public final long totalLength;

    public /* synthetic */ PutFileRangeRequest(long j, long j2, long j3, short s, Peripheral peripheral, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Synthetic overload for a defaulted last argument. When bit 32 of the mask is set, the
        // caller omitted the argument and 3 is used; for example, mask 32 with i equal to 0 gives
        // 3.
        this(j, j2, j3, s, peripheral, (i2 & 32) != 0 ? 3 : i);
    }

    @Override
    public byte[] getRequestData() {
        // Twelve bytes: offset, length and total length, each cast to int and written
        // little-endian. Only the low 32 bits of each long are sent, so an offset of 256 becomes
        // the bytes 00 01 00 00.
        byte[] array = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.offset).putInt((int) this.length).putInt((int) this.totalLength).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(12)\n\u2026                 .array()");
        return array;
    }

    public final BleChannel.TransferState getSocketState() {
        return this.socketState;
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.OFFSET, this.offset), BleDataField.LENGTH, this.length), BleDataField.TOTAL_LENGTH, this.totalLength);
    }

    public PutFileRangeRequest(long j, long j2, long j3, short s, Peripheral peripheral, int i) {
        super(FileOperation.PUT_FILE, s, RequestId.PUT_FILE, peripheral, i);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.offset = j;
        this.length = j2;
        this.totalLength = j3;
        // The state stays UNKNOWN until a response is parsed.
        this.socketState = BleChannel.TransferState.UNKNOWN;
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject parseResponse = super.parseResponse(bArr);
        BleChannel.TransferState transferState;
        // An empty reply carries no state byte, so FTD is assumed. Otherwise the first byte is
        // mapped through fromValue.
        if (!(bArr.length == 0)) {
            transferState = BleChannel.TransferState.Companion.fromValue(bArr[0]);
        } else {
            transferState = BleChannel.TransferState.FTD;
        }
        this.socketState = transferState;
        // The parsed state is logged under SOCKET_ID using its log name, as getResponseJson does
        // later.
        return JsonObjectExtKt.putLoggable(parseResponse, BleDataField.SOCKET_ID, this.socketState.getLogName());
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.SOCKET_ID, this.socketState.getLogName());
    }
}
