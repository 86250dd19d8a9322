/*
 * Input stream filter that, after mark(n), lets at most n more bytes be read or skipped until
 * reset lifts the cap. Each read, skip and available call first asks limit for an allowed count,
 * then consume subtracts what the underlying stream actually delivered.
 */
package com.solrerio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    // bytes left before the mark limit; Integer.MIN_VALUE means no limit is set
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    public final long limit(long j) {
        int i = this.remaining;
        // A spent budget returns -1, which read reports as end of stream and skip as zero bytes.
        if (i == 0) {
            return -1;
        }
        // Example: after mark(10), a request for 8 passes as 8 and leaves 2; a second request for
        // 8 is cut to 2; the next request gets -1.
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : (long) i;
    }

    public final void consume(long j) {
        int i = this.remaining;
        // A count of -1 means end of stream, so nothing is subtracted then.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) i) - j);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int i) {
        super.mark(i);
        this.remaining = i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        if (limit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // The int cast keeps i2's range, because limit never returns more than it was given.
        int limit = (int) limit((long) i2);
        if (limit == -1) {
            return -1;
        }
        int read = super.read(bArr, i, limit);
        consume((long) read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long j) throws IOException {
        long limit = limit(j);
        if (limit == -1) {
            return 0;
        }
        long skip = super.skip(limit);
        consume(skip);
        return skip;
    }
}
