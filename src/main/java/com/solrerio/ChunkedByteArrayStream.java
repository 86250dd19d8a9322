/*
 * An in-memory OutputStream that keeps written bytes in a list of arrays, so growing never copies
 * earlier data. count is the total written and bufferStart is the absolute offset of
 * currentBuffer's first byte, so count - bufferStart is the next slot in currentBuffer. Writes
 * fill currentBuffer and call allocateBuffer when it is full; toByteArray joins the arrays.
 * Writes, reads and the first allocation lock on the instance.
 */
package com.solrerio;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkedByteArrayStream extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final List<byte[]> buffers;
    public int bufferIndex;
    public int bufferStart;
    public byte[] currentBuffer;
    public int count;

    public ChunkedByteArrayStream() {
        this(1024);
    }

    public final void allocateBuffer(int i) {
        int max;
        if (this.bufferIndex < this.buffers.size() - 1) {
            this.bufferStart += this.currentBuffer.length;
            this.bufferIndex++;
            this.currentBuffer = this.buffers.get(this.bufferIndex);
            return;
        }
        byte[] bArr = this.currentBuffer;
        if (bArr == null) {
            this.bufferStart = 0;
            max = i;
        } else {
            // A new chunk at least doubles the previous one, or is larger if the requested end
            // needs it; with initial size 0 the first write gets a 1-byte chunk, then 2, 4 and so
            // on.
            max = Math.max(bArr.length << 1, i - this.bufferStart);
            this.bufferStart += this.currentBuffer.length;
        }
        this.bufferIndex++;
        this.currentBuffer = new byte[max];
        this.buffers.add(this.currentBuffer);
    }

    /**
     * Closing does nothing, so writes still work afterwards.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
    }

    public byte[] toByteArray() {
        synchronized (this) {
            int i = this.count;
            if (i == 0) {
                // An empty stream returns the shared zero-length array instead of a new one.
                return EMPTY_BYTES;
            }
            byte[] bArr = new byte[i];
            int i2 = 0;
            for (byte[] bArr2 : this.buffers) {
                // The last chunk is usually only partly filled, so each copy is capped by the
                // bytes still owed.
                int min = Math.min(bArr2.length, i);
                System.arraycopy(bArr2, 0, bArr, i2, min);
                i2 += min;
                i -= min;
                if (i == 0) {
                    break;
                }
            }
            return bArr;
        }
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(toByteArray());
    }

    @Override // java.io.OutputStream
    public void write(int i) {
        synchronized (this) {
            int i2 = this.count - this.bufferStart;
            if (i2 == this.currentBuffer.length) {
                allocateBuffer(this.count + 1);
                i2 = 0;
            }
            this.currentBuffer[i2] = (byte) i;
            this.count++;
        }
    }

    public ChunkedByteArrayStream(int i) {
        this.buffers = new ArrayList();
        if (i >= 0) {
            synchronized (this) {
                allocateBuffer(i);
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Negative initial size: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) {
        int i3;
        // The i3 >= 0 test catches an int overflow of offset plus length.
        if (i >= 0 && i <= bArr.length && i2 >= 0 && (i3 = i + i2) <= bArr.length && i3 >= 0) {
            if (i2 == 0) {
                return;
            }
            synchronized (this) {
                int i4 = this.count + i2;
                int i5 = this.count - this.bufferStart;
                int i6 = i2;
                while (i6 > 0) {
                    int min = Math.min(i6, this.currentBuffer.length - i5);
                    // i3 - i6 is the source position: the offset plus the bytes already copied.
                    System.arraycopy(bArr, i3 - i6, this.currentBuffer, i5, min);
                    i6 -= min;
                    if (i6 > 0) {
                        // Passing the final count sizes the new chunk to hold all remaining bytes:
                        // writing 3000 bytes into an empty 1024-byte chunk copies 1024, then
                        // allocates max(2048, 3000) = 3000 bytes for the other 1976.
                        allocateBuffer(i4);
                        i5 = 0;
                    }
                }
                this.count = i4;
            }
            return;
        }
        throw new IndexOutOfBoundsException();
    }
}
