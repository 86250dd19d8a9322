/*
 * Reads lines from an InputStream through one byte buffer whose unread window runs from position
 * to end. readLine scans that window for a line feed; when none is left, it copies the rest into a
 * growing ByteArrayOutputStream and refills until one appears. fillBuffer does every refill and
 * turns end of stream into EOFException, and close nulls the buffer, which later readLine calls
 * treat as closed.
 */
package com.solrerio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines ending in a line feed and drops a carriage return just before it. Only the charset
 * equal to StandardCharsets.US_ASCII is accepted. Reads and close lock on the input stream.
 */
public class LineReader implements Closeable {
    /**
     * Becomes null on close, and readLine then throws IOException instead of reading.
     */
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public final InputStream inputStream;
    public int position;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Checks run in order: null arguments first, then a negative capacity, then the charset, so a
     * null charset gives NullPointerException before any other check.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (charset.equals(StandardCharsets.US_ASCII)) {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[capacity];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public static Charset charsetOf(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * Each call overwrites the whole buffer with one read and resets position to 0, so it must
     * only run once the bytes in the window are used or copied out. At end of stream it throws, so
     * a last line with no line feed is never returned.
     */
    public final void fillBuffer() throws IOException {
        InputStream stream = this.inputStream;
        byte[] bytes = this.buffer;
        int read = stream.read(bytes, 0, bytes.length);
        if (read != -1) {
            this.position = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }

    @Override // java.io.Closeable
    public void close() throws IOException {
        // A second close finds buffer null and does nothing.
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    public String readLine() throws IOException {
        String str;
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                if (this.position >= this.end) {
                    fillBuffer();
                }
                int i = this.position;
                while (true) {
                    if (i != this.end) {
                        if (this.buffer[i] == 10) {
                            // The length cuts the CR before the LF: for window "ab\r\n" at
                            // position 0, the LF is at i = 3 and buffer[2] is 13, so the length is
                            // 2 and the line is "ab"; a lone "\n" gives an empty string.
                            str = new String(this.buffer, this.position, (i == this.position || this.buffer[i - 1] != 13) ? i - this.position : i - 1 == this.position ? 0 : (i - 1) - this.position, this.charset.name());
                            this.position = i + 1;
                            break;
                        }
                        i++;
                    } else {
                        // No line terminator left in the buffer: collect bytes across refills.
                        ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.position) + 80) {
                            @Override // java.io.ByteArrayOutputStream
                            public String toString() {
                                // Drop a trailing carriage return.
                                int length = (this.count > 0 && this.buf[this.count - 1] == 13) ? this.count - 1 : this.count;
                                try {
                                    return new String(this.buf, 0, length, LineReader.charsetOf(LineReader.this).name());
                                } catch (UnsupportedEncodingException e) {
                                    throw new AssertionError(e);
                                }
                            }
                        };
                        loop0:
                        while (true) {
                            out.write(this.buffer, this.position, this.end - this.position);
                            // With end at -1, a throwing fillBuffer leaves position >= end, so the
                            // next readLine refills at once and does not reread bytes already
                            // copied into out.
                            this.end = -1;
                            fillBuffer();
                            for (int j = this.position; j != this.end; j++) {
                                if (this.buffer[j] == 10) {
                                    if (j != this.position) {
                                        out.write(this.buffer, this.position, j - this.position);
                                    }
                                    this.position = j + 1;
                                    // The override drops a CR that ended the previous chunk, as
                                    // when "ab\r" and then "\n" arrive in two reads.
                                    str = out.toString();
                                    break loop0;
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
        return str;
    }
}
