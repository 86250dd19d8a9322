package com.solrerio;

import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/** Guava's ByteSource under the short names the copies use: a() opens the stream, a(Charset) reads it as text. */
public abstract class v82 extends ByteSource {
    public abstract InputStream a() throws IOException;

    @Override
    public InputStream openStream() throws IOException {
        return a();
    }

    public ReaderSource a(Charset charset) {
        return new ReaderSource(asCharSource(charset));
    }
}
