/*
 * Splits a byte stream into text lines through a reusable buffer whose unread bytes lie between
 * pos and end. readLine scans those bytes for a line feed. When none is found, it copies them into
 * a growing byte stream and refills until one appears, so a line may span many refills. At end of
 * input fillBuffer throws EOFException, so readLine ends by throwing rather than by returning
 * null.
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
 * Reads lines ending in a line feed, dropping a carriage return right before it. Reads and close
 * lock on the stream. Only StandardCharsets.US_ASCII is accepted.
 */
public class BufferedLineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    /**
     * Set to -1 before each refill inside readLine, so if the refill throws, isEndOfStream reports
     * true.
     */
    public int end;
    public int pos;
    public final InputStream stream;

    public static Charset getCharset(BufferedLineReader reader) {
        return reader.charset;
    }

    public BufferedLineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public BufferedLineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (charset.equals(StandardCharsets.US_ASCII)) {
            this.stream = in;
            this.charset = charset;
            this.buffer = new byte[capacity];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    /**
     * Resets pos to 0 and end to the count read, discarding the old window, so its bytes must
     * already have been consumed or copied.
     */
    public final void fillBuffer() throws IOException {
        int len = this.stream.read(this.buffer, 0, this.buffer.length);
        if (len != -1) {
            this.pos = 0;
            this.end = len;
            return;
        }
        throw new EOFException();
    }

    public boolean isEndOfStream() {
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            // A null buffer marks the reader closed: a second close does nothing, and readLine
            // throws IOException.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            for (int i = this.pos; i != this.end; i++) {
                // The i != pos test below keeps the check inside the current line. For example,
                // for bytes "ab\r\n" at pos 0 the line feed is at 3 and byte 2 is a carriage
                // return, so the line is "ab" and pos moves to 4.
                if (this.buffer[i] == 10) {
                    // A carriage return right before the line feed is not part of the line
                    int lineEnd = (i != this.pos && this.buffer[i - 1] == 13) ? i - 1 : i;
                    String line = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            // The line continues past the buffered bytes, so collect it across refills
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                @Override
                public String toString() {
                    // Here the carriage return was copied as the last byte before the line feed,
                    // possibly in an earlier fill, so it is trimmed at conversion. For example,
                    // "ab\r" followed by "\n" in the next fill yields "ab".
                    int length = (count > 0 && buf[count - 1] == 13) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, getCharset(BufferedLineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buffer, this.pos, this.end - this.pos);
                this.end = -1;
                fillBuffer();
                for (int i = this.pos; i != this.end; i++) {
                    if (this.buffer[i] == 10) {
                        if (i != this.pos) {
                            out.write(this.buffer, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
