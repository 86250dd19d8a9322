/*
 * Static byte-order, bounds and exception helpers: the two reversal methods swap endianness, and
 * throwUnchecked lets checked exceptions escape without a throws clause.
 */
package com.solrerio;

import java.nio.charset.Charset;

public final class ByteUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static int reverseBytesInt(int i) {
        // Moves each byte to its mirror position, so 0x12345678 becomes 0x78563412; the unsigned
        // shift stops the top byte from sign-extending.
        return ((i & 255) << 24) | ((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((i & 65280) << 8);
    }

    public static short reverseBytesShort(short s) {
        int i = s & 65535;
        return (short) (((i & 255) << 8) | ((65280 & i) >>> 8));
    }

    public static void rethrowUnchecked(Throwable throwable) {
        throwUnchecked(throwable);
        // Never reached, since throwUnchecked always throws; it tells the compiler the method ends
        // here.
        throw null;
    }

    public static boolean rangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int count) {
        int index = 0;
        while (index < count) {
            if (first[index + firstOffset] != second[secondOffset + index]) {
                return false;
            }
            index++;
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative if either value is, and comparing size - offset avoids the overflow
        // offset + byteCount could hit; size 10, offset 8, count 3 gives 2 < 3 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    public static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
