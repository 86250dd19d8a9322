/*
 * Wraps a stream and counts bytes as they are read, so that reaching end of stream before the
 * expected length raises an IOException. Every read path funnels through checkBytesRead inside a
 * synchronized block, which keeps the count in step with the reads.
 */
package com.solrerio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Fails at end of stream when fewer bytes than expected were read.
public final class LengthCheckingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LengthCheckingInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    public static InputStream wrap(InputStream inputStream, long expectedLength) {
        return new LengthCheckingInputStream(inputStream, expectedLength);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        int max;
        synchronized (this) {
            // Reports the larger of the bytes still expected and the wrapped stream's own
            // estimate, cast to int.
            max = (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
        }
        return max;
    }

    public final int checkBytesRead(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
        } else if (this.expectedLength - ((long) this.bytesRead) > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to read all expected data, expected: ");
            sb.append(this.expectedLength);
            sb.append(", but read: ");
            sb.append(this.bytesRead);
            throw new IOException(sb.toString());
        }
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int read;
        synchronized (this) {
            read = super.read();
            // A single byte counts as 1, and end of stream is passed on as -1.
            checkBytesRead(read >= 0 ? 1 : -1);
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument read, so the bytes are counted there and only once.
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        synchronized (this) {
            read = super.read(buffer, offset, length);
            checkBytesRead(read);
        }
        return read;
    }
}
