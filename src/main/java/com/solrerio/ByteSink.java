/*
 * Describes a closeable, flushable sink whose write takes an okio Buffer plus a byte count, with a
 * Timeout exposed to callers.
 */
package com.solrerio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long byteCount) throws IOException;
}
