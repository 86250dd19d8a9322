/*
 * Abstract source of characters whose readLines opens a fresh Reader through openStream and feeds
 * it line by line to a LineProcessor, returning the processor's result. The reader is registered
 * with a Closer, failures are passed to closer.rethrow, and the Closer is closed in the finally
 * block.
 */
package com.solrerio;

import com.google.common.io.CharStreams;
import com.google.common.io.LineProcessor;

import java.io.IOException;
import java.io.Reader;

public abstract class CharSource {
    public abstract Reader openStream() throws IOException;

    public <T> T readLines(LineProcessor<T> processor) throws IOException {
        Preconditions.checkNotNull(processor);
        Closer closer = Closer.create();
        try {
            T result = CharStreams.readLines((Reader) closer.register(openStream()), processor);
            return result;
        } catch (Throwable e) {
            closer.rethrow(e);
            throw null;
        } finally {
            closer.close();
        }
    }
}
