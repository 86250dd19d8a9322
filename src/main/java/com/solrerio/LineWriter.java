/*
 * Splits written characters into lines and passes each line to emit with its ending: "\n", "\r",
 * "\r\n", or "" for an unterminated tail. Partial text stays in buffer across write calls. A '\r'
 * at the end of a chunk waits in pendingCarriageReturn until the next character shows whether
 * "\r\n" follows.
 */
package com.solrerio;

import java.io.IOException;

public abstract class LineWriter {
    public StringBuilder buffer = new StringBuilder();
    public boolean pendingCarriageReturn;

    public abstract void emit(String line, String ending) throws IOException;

    public void flush() throws IOException {
        if (this.pendingCarriageReturn || this.buffer.length() > 0) {
            flushLine(false);
        }
    }

    public void write(char[] chars, int offset, int length) throws IOException {
        int end = length + offset;
        int skip = 0;
        // A '\r' at the end of the previous chunk may pair with a '\n' at the start of this one.
        if (this.pendingCarriageReturn && length > 0) {
            boolean newline = chars[offset] == '\n';
            flushLine(newline);
            skip = newline ? 1 : 0;
        }
        int start = offset + skip;
        for (int index = offset + skip; index < end; index++) {
            if (chars[index] == '\n') {
                this.buffer.append(chars, start, index - start);
                flushLine(true);
                start = index + 1;
            } else if (chars[index] == '\r') {
                this.buffer.append(chars, start, index - start);
                this.pendingCarriageReturn = true;
                int next = index + 1;
                // When '\r' is the chunk's last character nothing is emitted yet, and the flag
                // carries the pending ending into the next call.
                if (next < end) {
                    boolean newline = chars[next] == '\n';
                    flushLine(newline);
                    if (newline) {
                        index = next;
                    }
                }
                start = index + 1;
            }
        }
        this.buffer.append(chars, start, end - start);
    }

    public final boolean flushLine(boolean newline) throws IOException {
        // Flag and newline give "\r\n", flag only gives "\r", newline only gives "\n", and neither
        // gives "".
        emit(this.buffer.toString(), this.pendingCarriageReturn ? newline ? "\r\n" : "\r" : newline ? "\n" : "");
        this.buffer = new StringBuilder();
        this.pendingCarriageReturn = false;
        return newline;
    }
}
