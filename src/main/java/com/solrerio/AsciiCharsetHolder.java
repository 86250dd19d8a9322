/*
 * Holds one shared US-ASCII Charset, looked up once when the class loads.
 */
package com.solrerio;

import java.nio.charset.Charset;

public final class AsciiCharsetHolder {
    public static final Charset usAscii = Charset.forName("US-ASCII");
}
