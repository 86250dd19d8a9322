/*
 * Describes a content stream that reports its content type and can write its content to an output
 * stream.
 */
package com.solrerio;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentSource extends ContentStream {
    String getContentType();

    void writeTo(OutputStream outputStream) throws IOException;
}
