package com.solrerio;

import com.google.common.io.CharSource;
import com.google.common.io.LineProcessor;

import java.io.IOException;

/** Guava's CharSource under the name the copies use; read hands each line to a ResultHandler. */
public final class ReaderSource {
    private final CharSource source;

    public ReaderSource(CharSource source) {
        this.source = source;
    }

    public <T> T read(final ResultHandler<T> resultHandler) throws IOException {
        return this.source.readLines(new LineProcessor<T>() {
            @Override
            public boolean processLine(String line) throws IOException {
                return resultHandler.accept(line);
            }

            @Override
            public T getResult() {
                return resultHandler.getResult();
            }
        });
    }
}
