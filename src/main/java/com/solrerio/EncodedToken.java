package com.solrerio;

/**
 * One step of an Aztec encoding, chained back to the step before it: either a plain code of a
 * few bits, or a binary-shift run that copies bytes of the text.
 */
public abstract class EncodedToken {
    public static final EncodedToken EMPTY = new SimpleToken(null, 0, 0);

    public final EncodedToken previous;

    public EncodedToken(EncodedToken previous) {
        this.previous = previous;
    }

    public final EncodedToken getPrevious() {
        return this.previous;
    }

    public final EncodedToken add(int value, int bitCount) {
        return new SimpleToken(this, value, bitCount);
    }

    public final EncodedToken addBinaryShift(int start, int byteCount) {
        return new BinaryShiftToken(this, start, byteCount);
    }

    public abstract void appendTo(BitBuffer bitBuffer, byte[] text);

    /**
     * A code of bitCount bits.
     */
    public static final class SimpleToken extends EncodedToken {
        public final short value;
        public final short bitCount;

        public SimpleToken(EncodedToken previous, int value, int bitCount) {
            super(previous);
            this.value = (short) value;
            this.bitCount = (short) bitCount;
        }

        @Override
        public void appendTo(BitBuffer bitBuffer, byte[] text) {
            bitBuffer.appendBits(this.value, this.bitCount);
        }
    }

    /**
     * byteCount bytes of the text from start, each 8 bits, after the binary-shift code and its
     * length (5 bits up to 31 bytes, again before byte 31 up to 62 bytes, 16 bits above 62).
     */
    public static final class BinaryShiftToken extends EncodedToken {
        public final short start;
        public final short byteCount;

        public BinaryShiftToken(EncodedToken previous, int start, int byteCount) {
            super(previous);
            this.start = (short) start;
            this.byteCount = (short) byteCount;
        }

        @Override
        public void appendTo(BitBuffer bitBuffer, byte[] text) {
            for (int i = 0; i < this.byteCount; i++) {
                if (i == 0 || (i == 31 && this.byteCount <= 62)) {
                    bitBuffer.appendBits(31, 5);
                    if (this.byteCount > 62) {
                        bitBuffer.appendBits(this.byteCount - 31, 16);
                    } else if (i == 0) {
                        bitBuffer.appendBits(Math.min(this.byteCount, 31), 5);
                    } else {
                        bitBuffer.appendBits(this.byteCount - 31, 5);
                    }
                }
                bitBuffer.appendBits(text[this.start + i], 8);
            }
        }
    }
}
