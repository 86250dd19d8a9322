/*
 * Measures, encodes and validates UTF-8 text. The static initializer picks one Utf8Processor, and
 * the array, direct-buffer and validity entry points delegate to it, while encodedLength and the
 * validate helpers compute everything themselves. A heap ByteBuffer is encoded through its backing
 * array; a buffer that is neither array-backed nor direct goes to the static
 * Utf8Processor.encodeBuffer. The validate helpers pack one to three signed byte values into an
 * int by XOR with 8-bit shifts, or return -1 when a byte is above its bound.
 */
package com.solrerio;

import java.nio.ByteBuffer;

public final class Utf8 {
    /**
     * Chosen once when the class loads and shared by every later call; being final, it never
     * changes afterward.
     */
    public static final Utf8Processor encoder;

    static {
        Utf8Processor processor;
        // The fast processor is used only when both fast paths are available.
        boolean fastPath = true;
        if (!FastPathSupport.hasFastArrays() || !FastPathSupport.hasFastBuffers()) {
            fastPath = false;
        }
        if (fastPath) {
            processor = new FastUtf8Processor();
        } else {
            processor = new DefaultUtf8Processor();
        }
        encoder = processor;
    }

    /**
     * Starts at one byte per char and adds the extras: chars from 0x80 to 0x7FF add one and other
     * chars add two, so a surrogate pair counts two chars plus two, four bytes. Example "aé€": 'a'
     * is skipped as ASCII, 'é' raises 3 to 4, and '€' enters the inner loop, adding 2, for a total
     * of 6.
     */
    public static int encodedLength(CharSequence charSequence) {
        int result;
        int length = charSequence.length();
        int index = 0;
        while (index < length && charSequence.charAt(index) < '\u0080') {
            index++;
        }
        int utf8Length = length;
        while (true) {
            if (index >= length) {
                result = utf8Length;
                break;
            }
            char ch = charSequence.charAt(index);
            if (ch < '\u0800') {
                // (127 - ch) >>> 31 is 1 exactly when ch exceeds 127, since the difference is then
                // negative and only its sign bit survives the shift; it is 0 for ASCII.
                utf8Length += (127 - ch) >>> 31;
                index++;
            } else {
                // From the first char at or above 0x800, counting continues in this inner loop to
                // the end of the sequence and then finishes.
                int fullLength = charSequence.length();
                int extraBytes = 0;
                while (index < fullLength) {
                    char innerCh = charSequence.charAt(index);
                    if (innerCh < '\u0800') {
                        extraBytes += (127 - innerCh) >>> 31;
                    } else {
                        extraBytes += 2;
                        // Surrogates must form a valid pair, which is skipped as one code point.
                        if (55296 <= innerCh && innerCh <= 57343) {
                            // A code point below 65536 here means a high surrogate has no low
                            // partner, or the char is a lone low surrogate; for a valid pair the
                            // index++ below skips the low half.
                            if (Character.codePointAt(charSequence, index) < 65536) {
                                throw new IllegalArgumentException("Unpaired surrogate at index " + index + " of " + fullLength);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                result = extraBytes + utf8Length;
                break;
            }
        }
        if (result >= length) {
            return result;
        }
        // A total below the input length means the int overflowed.
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        // The message reports the result plus 2^32 as a long, reading the too-small int as wrapped
        // once.
        sb.append(((long) result) + 4294967296L);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bytes, int offset, int length) {
        return encoder.encode(charSequence, bytes, offset, length);
    }

    public static void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Processor processor = encoder;
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            // Encodes into the backing array from position plus arrayOffset with remaining bytes
            // of room; the returned value, less arrayOffset, becomes the new position.
            byteBuffer.position(encodeUtf8(charSequence, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        } else if (byteBuffer.isDirect()) {
            processor.encodeDirect(charSequence, byteBuffer);
        } else {
            Utf8Processor.encodeBuffer(charSequence, byteBuffer);
        }
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return encoder.isValid(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        return encoder.isValid(bytes, index, limit);
    }

    /**
     * Values are signed bytes widened to int; anything above -12 gives -1, and an accepted value
     * is returned unchanged as the state.
     */
    public static int validateOneByte(int byte1) {
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    public static int validateOneByteFast(int byte1) {
        return validateOneByte(byte1);
    }

    /**
     * All three bounds must hold; the result XORs byte1, byte2 and byte3 shifted by 0, 8 and 16
     * bits.
     */
    public static int validateThreeBytes(int byte1, int byte2, int byte3) {
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            return (byte3 << 16) ^ (byte1 ^ (byte2 << 8));
        }
        return -1;
    }

    public static int validateThreeBytesFast(int byte1, int byte2, int byte3) {
        return validateThreeBytes(byte1, byte2, byte3);
    }

    public static int validateTwoBytes(int byte1, int byte2) {
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        return byte1 ^ (byte2 << 8);
    }

    public static int validateTwoBytesFast(int byte1, int byte2) {
        return validateTwoBytes(byte1, byte2);
    }

    /**
     * Requires index >= 1 and limit - index from 0 to 2: the byte before index plus the 0, 1 or 2
     * bytes up to limit are checked and packed like the one-, two- or three-byte helpers, and any
     * wider span throws AssertionError.
     */
    public static int validatePartial(byte[] bytes, int index, int limit) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    return validateThreeBytes(b, bytes[index], bytes[index + 1]);
                }
                throw new AssertionError();
            } else if (b > -12 || bytes[index] > -65) {
                return -1;
            } else {
                return b ^ (bytes[index] << 8);
            }
        } else if (b > -12) {
            return -1;
        } else {
            return b;
        }
    }

    public static int isValidPartial(byte[] bytes, int index, int limit) {
        return validatePartial(bytes, index, limit);
    }
}
