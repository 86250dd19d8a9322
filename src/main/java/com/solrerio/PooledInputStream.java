/*
 * InputStream wrapper reused through a static pool shared by all instances. obtain polls the pool
 * under a lock on it, creates an instance when the pool is empty, and sets the stream to wrap;
 * recycle clears the wrapped stream and stored exception and offers the instance back under the
 * same lock. The three read methods and skip catch IOException, store it for getException, and
 * return -1 or 0 instead; available, close, mark, markSupported and reset delegate directly, so
 * their exceptions propagate.
 */
package com.solrerio;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> pool = Util.createQueue(0);
    /**
     * Keeps only the latest IOException from read or skip; a later successful call does not clear
     * it, only recycle does.
     */
    public IOException exception;
    public InputStream wrapped;

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream poll;
        synchronized (pool) {
            poll = pool.poll();
        }
        if (poll == null) {
            poll = new PooledInputStream();
        }
        poll.setStream(inputStream);
        return poll;
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        // Closing does not return the instance to the pool; recycle must be called separately.
        this.wrapped.close();
    }

    public IOException getException() {
        return this.exception;
    }

    @Override
    public void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read() {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            // Callers cannot tell this -1 from a real end of stream without checking getException.
            return -1;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr) {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr, int i, int i2) {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    public void setStream(InputStream inputStream) {
        this.wrapped = inputStream;
    }

    @Override // java.io.InputStream
    public long skip(long j) {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            return 0;
        }
    }

    /**
     * After recycle the wrapped stream is null, so the instance must not be used until obtain
     * hands it out again.
     */
    public void recycle() {
        this.exception = null;
        this.wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }
}
