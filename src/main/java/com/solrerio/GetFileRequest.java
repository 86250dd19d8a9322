/*
 * Request to read a byte range from a file on a BLE peripheral, identified by a handle. The offset
 * and length are fixed at construction and sent as the request data. The setters store the
 * received bytes, size and CRC, and the matching getters hand those values back.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.FileTransfer;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetFileRequest extends FileTransfer {
    public final long length;
    public final long offset;
    public long transferredLength;
    public long transferredOffset;
    public byte[] data2;

    public GetFileRequest(short handle, long offset, long length, Peripheral peripheral, int retry) {
        super(FileOperation.GET_FILE, handle, RequestId.GET_FILE, peripheral, retry);
        this.offset = offset;
        this.length = length;
        // Starts as an empty array, so getData returns an empty array, not null, until setData is
        // called.
        this.data2 = new byte[0];
    }

    // Retry count defaults to 3 when bit 0x10 of the mask is set.
    public GetFileRequest(short handle, long offset, long length, Peripheral peripheral, int retry, int mask, DefaultConstructorMarker marker) {
        this(handle, offset, length, peripheral, (mask & 0x10) != 0 ? 3 : retry);
    }

    @Override
    public byte[] getData() {
        return this.data2;
    }

    @Override
    public long getFileCrc() {
        // The CRC is held in transferredOffset: setFileCrc writes that field and this getter reads
        // it, so the two must stay paired.
        return this.transferredOffset;
    }

    @Override
    public byte[] getRequestData() {
        // Offset first, then length, each cast to int and written little-endian, so values beyond
        // 32 bits are truncated. For offset 256 and length 16 the bytes are 00 01 00 00 10 00 00
        // 00.
        byte[] array = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.offset).putInt((int) this.length).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(8).o\u2026                 .array()");
        return array;
    }

    @Override
    public long getFileSize() {
        // The file size is held in transferredLength, which setFileSize writes.
        return this.transferredLength;
    }

    @Override
    public JSONObject getRequestJson() {
        // Adds the offset and length fields to the base request JSON, so the requested range shows
        // up in logs.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.OFFSET, this.offset), BleDataField.LENGTH, this.length);
    }

    @Override
    public void setFileCrc(long j) {
        this.transferredOffset = j;
    }

    @Override
    public void setData(byte[] bArr) {
        this.data2 = bArr;
    }

    @Override
    public void setFileSize(long j) {
        this.transferredLength = j;
    }
}
