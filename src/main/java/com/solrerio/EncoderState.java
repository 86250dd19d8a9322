/*
 * Immutable snapshot of a mode-based bit encoder. Each state holds the chain of emitted tokens,
 * the current mode, the length of an open byte run and a running bit count. advance, transition
 * and appendBits each return a new state and leave the old one intact, so several candidate paths
 * can share token history and be compared with isCheaperThan. encode closes any open run, walks
 * the chain back through getPrevious and writes the tokens oldest first into a BitBuffer.
 */
package com.solrerio;

import java.util.LinkedList;

public final class EncoderState {
    /**
     * Starting point: mode 0, no open byte run, zero bits, on top of EncodedToken.EMPTY.
     */
    public static final EncoderState initialState = new EncoderState(EncodedToken.EMPTY, 0, 0, 0);
    /**
     * Running size in bits, including bytes that advance has counted but consumeBytes has not yet
     * emitted as a token.
     */
    public final int bits;
    /**
     * Length of the open byte run; 0 means no run is open.
     */
    public final int bytes;
    /**
     * Newest token; earlier ones are reached through getPrevious.
     */
    public final EncodedToken node;
    public final int mode;

    public EncoderState(EncodedToken token, int mode, int bytes, int bits) {
        this.node = token;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public int getBytes() {
        return this.bytes;
    }

    public EncoderState advance(int index) {
        EncodedToken token = this.node;
        int mode = this.mode;
        int bits = this.bits;
        // modes 2 and 4 latch back to mode 0 first
        if (mode == 4 || mode == 2) {
            int latch = ModeTables.LATCH_CODES[mode][0];
            // the high 16 bits of a latch code hold its bit length
            int latchBits = latch >> 16;
            // The low 16 bits are the code value, so a latch of (5 << 16) | 29 appends value 29 in
            // 5 bits.
            token = token.add(latch & 65535, latchBits);
            bits += latchBits;
            mode = 0;
        }
        // The first byte of a run and the byte after 31 each cost 18 bits, the byte after 62 costs
        // 9, and all others cost 8. For example, bytes 0 becomes 1 at +18, and 62 becomes 63 at
        // +9.
        int extraBits = (this.bytes == 0 || this.bytes == 31) ? 18 : this.bytes == 62 ? 9 : 8;
        EncoderState encoderState = new EncoderState(token, mode, this.bytes + 1, bits + extraBits);
        // At 2078 bytes the run is closed at once through consumeBytes(index + 1), so the next
        // byte opens a new run from 0.
        if (encoderState.bytes == 2078) {
            return encoderState.consumeBytes(index + 1);
        }
        return encoderState;
    }

    public EncoderState transition(int newMode, int value) {
        int bits = this.bits;
        EncodedToken token = this.node;
        int mode = this.mode;
        if (newMode != mode) {
            int latch = ModeTables.LATCH_CODES[mode][newMode];
            int latchBits = latch >> 16;
            token = token.add(latch & 65535, latchBits);
            bits += latchBits;
        }
        // Values in mode 2 take 4 bits and values in every other mode take 5, and the same rule
        // applies to the latch value written above.
        int valueBits = newMode == 2 ? 4 : 5;
        return new EncoderState(token.add(value, valueBits), newMode, 0, bits + valueBits);
    }

    public BitBuffer encode(byte[] text) {
        LinkedList<EncodedToken> tokens = new LinkedList<>();
        // consumeBytes(text.length) closes a run that reaches the end of the text. addFirst
        // reverses the backward chain into emit order.
        for (EncodedToken token = consumeBytes(text.length).node; token != null; token = token.getPrevious()) {
            tokens.addFirst(token);
        }
        BitBuffer bitBuffer = new BitBuffer();
        for (EncodedToken token : tokens) {
            token.appendTo(bitBuffer, text);
        }
        return bitBuffer;
    }

    public boolean isCheaperThan(EncoderState other) {
        // Adds the latch length needed to move from this mode into the other's, so a state in a
        // different mode is charged for catching up.
        int cost = this.bits + (ModeTables.LATCH_CODES[this.mode][other.mode] >> 16);
        int otherBytes = other.bytes;
        // When the other state has an open run and this one has none or a longer one, 10 bits are
        // added. For example, bits 40 with latch 5 against other bits 50 and bytes 3 gives
        // 40+5+10=55, which exceeds 50, so the result is false.
        if (otherBytes > 0) {
            int bytes = this.bytes;
            if (bytes == 0) {
                cost += 10;
            } else if (bytes > otherBytes) {
                cost += 10;
            }
        }
        // A tie counts as cheaper.
        if (cost <= other.bits) {
            return true;
        }
        return false;
    }

    public int getBits() {
        return this.bits;
    }

    public EncoderState consumeBytes(int index) {
        int bytes = this.bytes;
        if (bytes == 0) {
            return this;
        }
        // The run ends just before index, so it starts at index - bytes. For example, index 10
        // with 3 bytes covers positions 7 to 9. bits stays unchanged because advance already
        // counted those bytes.
        return new EncoderState(this.node.addBinaryShift(index - bytes, bytes), this.mode, 0, this.bits);
    }

    public EncoderState appendBits(int shiftMode, int value) {
        // Shift codes follow the current mode's width rule, and the shifted value itself is always
        // 5 bits. mode stays the same because a shift lasts for one value only.
        int shiftBits = this.mode == 2 ? 4 : 5;
        EncodedToken token = this.node.add(ModeTables.SHIFT_CODES[this.mode][shiftMode], shiftBits);
        return new EncoderState(token.add(value, 5), this.mode, 0, this.bits + shiftBits + 5);
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[this.mode], Integer.valueOf(this.bits), Integer.valueOf(this.bytes));
    }
}
