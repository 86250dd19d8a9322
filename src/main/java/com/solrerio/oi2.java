package com.solrerio;

import java.nio.charset.Charset;

/** Charset constants under a short name; a is US-ASCII, handed on to CharsetConstants. */
public final class oi2 {
    public static final Charset a = CharsetConstants.SUPPORTED_CHARSET;

    private oi2() {
    }
}
