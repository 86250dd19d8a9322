/*
 * A legacy verify-segment peripheral operation. It sends the segment offset, segment length and
 * total file length as 12 little-endian bytes, and reads a 4-byte little-endian CRC from the
 * response. parseResponse stores the CRC in crc and adds it to the response JSON. getCrc returns 0
 * until a response of at least four bytes has been parsed. Both the request JSON and the response
 * JSON carry these fields so they can be logged.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SegmentCrcRequest extends PeripheralOperation {

    /**
     * Filled only by parseResponse through intToUnsignedLong; it stays 0 until then.
     */
    public long crc;

    /**
     * Set to true by the only initializing constructor, so supportsCrc returns true unless a
     * subclass overrides it.
     */
    public final boolean crcSupported;

    public final long segmentOffset;

    public final long segmentLength;

    public final long totalFileLength;

    public SegmentCrcRequest(
            long segmentOffset,
            long segmentLength,
            long totalFileLength,
            short fileHandle,
            Peripheral peripheral,
            int retryCount) {
        super(LegacySegmentType.LEGACY_VERIFY_SEGMENT, fileHandle, RequestId.LEGACY_VERIFY_SEGMENT, peripheral, retryCount);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.segmentOffset = segmentOffset;
        this.segmentLength = segmentLength;
        this.totalFileLength = totalFileLength;
        this.crcSupported = true;
    }

    // Default-argument constructor: bit 0x20 of the mask selects the default for the last argument.
    public SegmentCrcRequest(
            long segmentOffset,
            long segmentLength,
            long totalFileLength,
            short fileHandle,
            Peripheral peripheral,
            int retryCount,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // With the bit set, the retryCount argument is ignored and 3 is used; no other bit of the
        // mask has any effect here.
        this(segmentOffset, segmentLength, totalFileLength, fileHandle, peripheral, (defaultsMask & 32) != 0 ? 3 : retryCount);
    }

    @Override
    public byte[] getRequestData() {
        // Layout: offset in bytes 0-3, segment length in bytes 4-7, total length in bytes 8-11,
        // each low byte first. An offset of 16 is sent as 10 00 00 00.
        byte[] array = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt((int) this.segmentOffset).putInt((int) this.segmentLength).putInt((int) this.totalFileLength).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(12)\n\u2026                 .array()");
        return array;
    }

    public boolean supportsCrc() {
        return this.crcSupported;
    }

    public final long getCrc() {
        return this.crc;
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.SEGMENT_OFFSET, Long.valueOf(this.segmentOffset)), BleDataField.SEGMENT_LENGTH, Long.valueOf(this.segmentLength)), BleDataField.TOTAL_FILE_LENGTH, Long.valueOf(this.totalFileLength));
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.SEGMENT_CRC, Long.valueOf(this.crc));
    }

    @Override
    public JSONObject parseResponse(byte[] responseData) {
        Intrinsics.checkParameterIsNotNull(responseData, "responseData");
        JSONObject parseResponse = super.parseResponse(responseData);
        // Responses shorter than four bytes leave crc unchanged and add no CRC field.
        if (responseData.length >= 4) {
            // Reads the first four bytes as little-endian: bytes 01 02 03 04 give 0x04030201.
            this.crc = NumberConversionsKt.intToUnsignedLong(ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN).getInt(0));
            JsonObjectExtKt.putLoggable(parseResponse, BleDataField.SEGMENT_CRC, Long.valueOf(this.crc));
        }
        return parseResponse;
    }
}
