/*
 * Pulls text from a Readable chunk by chunk and hands out, one per call, the strings a LineWriter
 * emits from it. Emitted strings wait in a queue, so one read can yield several tokens. A Reader
 * source is read directly into the backing array, and any other Readable through the CharBuffer
 * wrapping that same array.
 */
package com.solrerio;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.LinkedList;
import java.util.Queue;

public final class TextTokenizer {
    public final CharBuffer charBuffer = CharBuffers.createBuffer();
    public final char[] charArray = this.charBuffer.array();
    public final Reader reader;
    public final Readable source;
    public final LineWriter tokenListener = new LineWriter() {
        @Override
        public void emit(String line, String separator) {
            TextTokenizer.this.pendingTokens.add(line);
        }
    };
    public final Queue<String> pendingTokens = new LinkedList<>();

    public TextTokenizer(Readable readable) {
        Preconditions.checkNotNull(readable);
        this.source = readable;
        this.reader = readable instanceof Reader ? (Reader) readable : null;
    }

    public String nextToken() throws IOException {
        while (this.pendingTokens.peek() == null) {
            // Resets the buffer so a Readable fills from index 0, matching the write of charArray
            // from 0 below.
            this.charBuffer.clear();
            Reader currentReader = this.reader;
            int read = currentReader != null ? currentReader.read(this.charArray, 0, this.charArray.length) : this.source.read(this.charBuffer);
            if (read == -1) {
                // At end of input the writer is flushed so text still held in it can be emitted;
                // with nothing queued the call returns null.
                this.tokenListener.flush();
                break;
            }
            this.tokenListener.write(this.charArray, 0, read);
        }
        return this.pendingTokens.poll();
    }
}
