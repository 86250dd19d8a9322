/*
 * File-transfer request for the legacy list-file operation. It sends a one-byte type code as its
 * request header and expects a one-byte handle code as its response header. When the payload
 * arrives, processPayload reads a file count and a total size from it, and the getters and the
 * response JSON then report those values. The request JSON adds the file handle, converted to an
 * unsigned number, for logging.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegacyListFileCommand extends FileTransferRequest {

    /**
     * The expected response header; it starts as the segment's handle code and can be replaced
     * through setResponseHeader.
     */
    public byte[] handleBytes;

    /**
     * Unsigned count read from payload byte 0; it stays 0 until processPayload runs.
     */
    public short numberOfFiles;

    /**
     * Unsigned 32-bit size taken from payload bytes 1 to 4 and widened to long, so values above
     * Integer.MAX_VALUE stay positive.
     */
    public long totalFileSize;

    public final byte[] typeBytes;

    public LegacyListFileCommand(short handle, Peripheral peripheral, int retries) {
        super(LegacySegmentType.LEGACY_LIST_FILE, handle, RequestId.LEGACY_LIST_FILE, peripheral, retries);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        // With a one-byte buffer the byte order has no effect; the result is just the type code in
        // a one-element array.
        byte[] array = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_LIST_FILE.getTypeCode()).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(1)\n \u2026ode)\n            .array()");
        this.typeBytes = array;
        byte[] handleArray = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_LIST_FILE.getHandleCode()).array();
        Intrinsics.checkExpressionValueIsNotNull(handleArray, "ByteBuffer.allocate(1)\n \u2026e())\n            .array()");
        this.handleBytes = handleArray;
    }

    public LegacyListFileCommand(short handle, Peripheral peripheral, int retries, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: when the mask has the bit with value 4 set, retries was
        // omitted and 3 is used. For example, mask 4 with retries 0 gives 3 retries.
        this(handle, peripheral, (defaultsMask & 4) != 0 ? 3 : retries);
    }

    @Override
    public byte[] getRequestHeader() {
        return this.typeBytes;
    }

    @Override
    public byte[] getResponseHeader() {
        return this.handleBytes;
    }

    public final short getNumberOfFiles() {
        return this.numberOfFiles;
    }

    public final long getTotalFileSize() {
        return this.totalFileSize;
    }

    @Override
    public JSONObject getRequestJson() {
        // The handle is a short, so it goes through shortToUnsignedInt; a handle of (short) 0xFFFF
        // is logged as 65535, not -1.
        return JSONObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.FILE_HANDLE, NumberConversionsKt.shortToUnsignedInt(getFileHandle()));
    }

    @Override
    public JSONObject getResponseJson() {
        return JSONObjectExtKt.putLoggable(JSONObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.NUMBER_OF_FILES, this.numberOfFiles), BleDataField.TOTAL_FILE_SIZE, this.totalFileSize);
    }

    @Override
    public void setResponseHeader(byte[] header) {
        Intrinsics.checkParameterIsNotNull(header, "<set-?>");
        this.handleBytes = header;
    }

    @Override
    public void processPayload(byte[] receivedData) {
        Intrinsics.checkParameterIsNotNull(receivedData, "receivedData");
        ByteBuffer order = ByteBuffer.wrap(receivedData).order(ByteOrder.LITTLE_ENDIAN);
        Intrinsics.checkExpressionValueIsNotNull(order, "ByteBuffer.wrap(received\u2026(ByteOrder.LITTLE_ENDIAN)");
        // Needs at least five bytes: byte 0 holds the count and offsets 1 to 4 hold a
        // little-endian int, and a shorter array makes getInt throw. For example, bytes 02 10 00
        // 00 00 give 2 files with a total of 16 bytes.
        this.numberOfFiles = NumberConversionsKt.byteToUnsignedShort(order.get(0));
        this.totalFileSize = NumberConversionsKt.intToUnsignedLong(order.getInt(1));
    }
}
