/*
 * Packs a four-byte frame header once, at construction: the first byte, then the short in
 * little-endian order, then the last byte.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class FrameHeader {
    public final byte[] bytes;
    public final byte firstByte;
    public final byte lastByte;
    public final short shortValue;

    public FrameHeader(short value, byte firstByte, byte lastByte) {
        this.shortValue = value;
        this.firstByte = firstByte;
        this.lastByte = lastByte;
        // Example: value 0x0102 with bytes 0xAA and 0xBB gives AA 02 01 BB, because the short is
        // stored low byte first.
        byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).put(this.firstByte).putShort(this.shortValue).put(this.lastByte).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(4)\n \u2026ber)\n            .array()");
        this.bytes = array;
    }

    public final byte[] getBytes() {
        // Returns the stored array itself, so a caller's change to it shows in every later call.
        return this.bytes;
    }
}
