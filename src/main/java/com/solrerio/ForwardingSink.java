/*
 * ByteSink wrapper that passes write, flush, close and timeout unchanged to the sink it wraps.
 * Subclasses can override a single call and keep the rest of the forwarding.
 */
package com.solrerio;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSink implements ByteSink {
    public final ByteSink delegate;

    public ForwardingSink(ByteSink byteSink) {
        if (byteSink != null) {
            this.delegate = byteSink;
            return;
        }
        // A null delegate is rejected here, so the forwarding methods never reach a null field.
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        this.delegate.write(buffer, byteCount);
    }
}
