/*
 * Abstract source of byte streams that can also be read as characters. asCharSource wraps it in an
 * AsCharSource, which opens a new InputStream from the outer source on each openStream call and
 * decodes it with the given charset.
 */
package com.solrerio;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public abstract class ByteSource {

    public final class AsCharSource extends CharSource {
        public final Charset charset;

        public AsCharSource(Charset charset) {
            Preconditions.checkNotNull(charset);
            this.charset = charset;
        }

        @Override
        public Reader openStream() throws IOException {
            // The caller owns the returned Reader, and closing it also closes the byte stream
            // under it.
            return new InputStreamReader(ByteSource.this.openStream(), this.charset);
        }

        @Override
        public String toString() {
            return ByteSource.this.toString() + ".asCharSource(" + this.charset + ")";
        }
    }

    public abstract InputStream openStream() throws IOException;

    public CharSource asCharSource(Charset charset) {
        return new AsCharSource(charset);
    }
}
