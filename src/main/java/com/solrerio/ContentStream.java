package com.solrerio;

import java.io.IOException;
import java.io.OutputStream;

// Content that writes itself to an output stream.
public interface ContentStream {
    void writeTo(OutputStream outputStream) throws IOException;
}
