package com.solrerio;

import com.google.zxing.common.BitArray;

/**
 * Growing sequence of bits the encoder's tokens append to, kept in a ZXing BitArray.
 */
public final class BitBuffer {
    public final BitArray bits = new BitArray();

    public void appendBits(int value, int numBits) {
        this.bits.appendBits(value, numBits);
    }
}
