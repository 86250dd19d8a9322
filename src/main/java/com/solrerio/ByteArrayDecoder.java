/*
 * Tracks a read offset and nested length limits over a byte range. pushLimit sets a new limit
 * relative to the bytes already consumed and returns the old one. recomputeBufferSizeAfterLimit
 * then trims the visible end of the range to that limit.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzfo;

public final class ByteArrayDecoder extends CodedInput {
    public int bufferPos;
    public int bufferSizeAfterLimit;
    public int bufferStart;
    public int currentLimit;
    public int totalBufferSize;

    public ByteArrayDecoder(byte[] bArr, int i, int i2, boolean z) {
        super(null);
        this.currentLimit = Integer.MAX_VALUE;
        int i3 = i2 + i;
        this.totalBufferSize = i3;
        this.bufferPos = i;
        this.bufferStart = this.bufferPos;
    }

    public ByteArrayDecoder(byte[] bArr, int i, int i2, boolean z, DecoderAccessMarker decoderAccessMarker) {
        this(bArr, i, i2, z);
    }

    public final int remainingBytes() {
        return this.bufferPos - this.bufferStart;
    }

    /**
     * Sets the limit to i bytes past the current offset (bufferPos minus bufferStart) and returns
     * the previous limit. A negative i, or one reaching past the enclosing limit, throws.
     */
    public final int pushLimit(int i) throws zzfo {
        if (i >= 0) {
            int remainingBytes = i + remainingBytes();
            int i2 = this.currentLimit;
            if (remainingBytes <= i2) {
                this.currentLimit = remainingBytes;
                recomputeBufferSizeAfterLimit();
                return i2;
            }
            throw zzfo.zza();
        }
        throw zzfo.zzb();
    }

    public final void recomputeBufferSizeAfterLimit() {
        // Restores the bytes hidden by an earlier limit before recomputing. For example, start 0,
        // total 100 and limit 30 hides 70 and leaves the total at 30.
        this.totalBufferSize += this.bufferSizeAfterLimit;
        int i = this.totalBufferSize - this.bufferStart;
        int i2 = this.currentLimit;
        if (i > i2) {
            this.bufferSizeAfterLimit = i - i2;
            this.totalBufferSize -= this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }
}
