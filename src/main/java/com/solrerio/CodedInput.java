package com.solrerio;

import com.google.android.gms.internal.measurement.zzfo;

/**
 * Base class for decoders reading from byte input.
 */
public abstract class CodedInput {

    public CodedInput() {
    }

    public CodedInput(DecoderAccessMarker decoderAccessMarker) {
        this();
    }

    /**
     * Decode a ZigZag-encoded 32-bit value.  ZigZag encodes signed integers
     * into values that can be efficiently encoded with varint.  (Otherwise,
     * negative values must be sign-extended to 64 bits to be varint encoded,
     * thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 32-bit integer, stored in a signed int because
     *          Java has no explicit unsigned support.
     * @return A signed 32-bit integer.
     */
    public static int decodeZigZag32(final int n) {
        // Shifts right without sign, then XORs with 0 or -1 depending on the low bit. For example,
        // 3 becomes 1 ^ -1 = -2 and 4 becomes 2.
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Decode a ZigZag-encoded 64-bit value.  ZigZag encodes signed integers
     * into values that can be efficiently encoded with varint.  (Otherwise,
     * negative values must be sign-extended to 64 bits to be varint encoded,
     * thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 64-bit integer, stored in a signed long because
     *          Java has no explicit unsigned support.
     * @return A signed 64-bit integer.
     */
    public static long decodeZigZag64(final long n) {
        // The same as the 32-bit form on a long. For example, 1 becomes 0 ^ -1 = -1.
        return (n >>> 1) ^ -(n & 1);
    }


    /**
     * Creates a decoder over the first len bytes of buf, limited to len bytes.
     * The off and bufferIsImmutable arguments are ignored.
     */
    public static CodedInput newInstance(final byte[] buf, final int off, final int len,
                                         final boolean bufferIsImmutable) {
        // Always starts reading at index 0 of buf, whatever off is.
        ByteArrayDecoder in = new ByteArrayDecoder(buf, 0, len, false);

        try {
            // Caps reads at len bytes. A zzfo thrown here is rethrown as IllegalArgumentException,
            // so callers need not catch the protocol exception.
            in.pushLimit(len);
        } catch (zzfo invalidProtocolBufferException) {
            throw new IllegalArgumentException(invalidProtocolBufferException);
        }

        return in;
    }


}
