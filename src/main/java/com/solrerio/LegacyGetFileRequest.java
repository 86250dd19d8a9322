/*
 * Fetches a file from a peripheral with one request. The constructor builds a fixed request header
 * asking for up to 65535 bytes from offset 0, plus the expected one-byte response header.
 * processPayload passes the received bytes to parseFileData, which checks the file handle and the
 * trailing CRC32 and marks the result invalid on a mismatch, yet always keeps the bytes, so
 * getFileData returns whatever arrived. onComplete reports progress against the expected total
 * size, and the JSON methods add size, offset, length and checksum fields to the base request and
 * response JSON.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CrcCalculator;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegacyGetFileRequest extends FileTransferRequest {
    /**
     * Starts empty and is replaced by each parsed payload, so its length drives the progress
     * figure.
     */
    public byte[] fileData;
    public short receivedFileHandle;
    public long receivedCrc;
    public int offset;
    public final int length;
    public float lastProgress;
    public boolean finished;
    public final byte[] headerBytes;
    public byte[] tailBytes;
    public final long totalFileSize;
    /**
     * Smallest rise in progress worth reporting; 0.001 when the defaulting constructor applies it.
     */
    public final float progressThreshold;

    @Override
    public byte[] getRequestHeader() {
        return this.headerBytes;
    }

    @Override
    public byte[] getResponseHeader() {
        return this.tailBytes;
    }

    @Override
    public void setResponseHeader(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.tailBytes = data;
    }

    @Override
    public void processPayload(byte[] receivedData) {
        Intrinsics.checkParameterIsNotNull(receivedData, "receivedData");
        parseFileData(receivedData);
    }

    @Override
    public void onComplete() {
        // Progress is the fraction of the expected size received so far; for example, 5000 of
        // 10000 bytes gives 0.5, which is reported after a last report of 0.4 with a threshold of
        // 0.001, but 0.5005 after 0.5 is not, since 0.0005 does not exceed it.
        float length = ((float) this.fileData.length) * 1.0f;
        float total = this.totalFileSize;
        float progress = length / total;
        float complete = 1.0f;
        float previous = this.lastProgress;
        float threshold = this.progressThreshold;
        // Report only when progress advanced by more than the threshold, or the file is complete.
        if (progress - previous > threshold || progress == complete) {
            this.lastProgress = progress;
            notifyProgress(progress);
        }
    }

    public final byte[] getFileData() {
        return this.fileData;
    }

    public LegacyGetFileRequest(short fileHandle, long totalFileSize, Peripheral peripheral, int retryCount, float progressThreshold) {
        super(LegacySegmentType.LEGACY_GET_FILE, fileHandle, RequestId.LEGACY_GET_ACTIVITY_FILE, checkPeripheral(peripheral), retryCount);
        this.totalFileSize = totalFileSize;
        this.progressThreshold = progressThreshold;
        this.fileData = new byte[0];
        this.length = 65535;
        // The 11 little-endian bytes are the request code (1), the file handle (2), the offset (4,
        // still 0 here because the field is unset) and the length (4, 65535).
        int capacity = Short.BYTES + 4 + 4 + 1;
        byte[] array = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_GET_FILE.getRequestCode()).putShort(fileHandle).putInt(this.offset).putInt(this.length).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(11)\n\u2026gth)\n            .array()");
        this.headerBytes = array;
        capacity = 1;
        // The expected response header is just the one-byte response code; setResponseHeader can
        // replace it.
        byte[] array2 = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_GET_FILE.getResponseCode()).array();
        Intrinsics.checkExpressionValueIsNotNull(array2, "ByteBuffer.allocate(1)\n \u2026e())\n            .array()");
        this.tailBytes = array2;
    }

    // Applies the default retry count and progress threshold where the mask bits are set.
    public LegacyGetFileRequest(short fileHandle, long totalFileSize, Peripheral peripheral, int retryCount, float progressThreshold, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 gives retryCount 3, mask 16 gives a threshold of 0.001 and mask 24
        // gives both; other bits leave the passed values in place.
        this(fileHandle, totalFileSize, peripheral, (mask & 8) != 0 ? 3 : retryCount, (mask & 16) != 0 ? 0.001f : progressThreshold);
    }

    private static Peripheral checkPeripheral(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        return peripheral;
    }

    @Override
    public JSONObject getRequestJson() {
        return JSONObjectExtKt.putLoggable(JSONObjectExtKt.putLoggable(JSONObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.TOTAL_FILE_SIZE, this.totalFileSize), BleDataField.OFFSET, this.offset), BleDataField.LENGTH, this.length);
    }

    @Override
    public JSONObject getResponseJson() {
        // This checksum is CRC32 over all of fileData, trailing four bytes included, unlike the
        // range checked in parseFileData.
        return JSONObjectExtKt.putLoggable(JSONObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.FILE_CRC, CrcCalculator.instance.computeChecksum(this.fileData, CrcCalculator.CrcType.CRC32)), BleDataField.LENGTH, this.fileData.length);
    }

    public final void parseFileData(byte[] data) {
        // A payload needs at least the 2-byte handle and the 4-byte CRC; shorter data is flagged
        // INVALID_RESPONSE_DATA but is still stored.
        if (data.length < Short.BYTES + 4) {
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.INVALID_RESPONSE_DATA, getResult().getCommandResult(), getResult().getResponseStatus()));
            this.fileData = data;
            return;
        }
        ByteBuffer order = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        this.receivedFileHandle = order.getShort(0);
        // The CRC sits in the last four bytes, read little-endian and passed through
        // intToUnsignedLong before the comparison.
        this.receivedCrc = NumberConversionsKt.intToUnsignedLong(order.getInt(data.length - 4));
        // The CRC32 covers every byte before the trailing four, handle included; a wrong handle or
        // checksum changes only the result code and keeps the request id, command result and
        // response status.
        if (this.receivedFileHandle != getFileHandle() || this.receivedCrc != CrcCalculator.instance.computeChecksum(data, 0, data.length - 4, CrcCalculator.CrcType.CRC32)) {
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.INVALID_RESPONSE_DATA, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
        this.fileData = data;
    }
}
