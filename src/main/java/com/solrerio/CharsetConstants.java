package com.solrerio;

import java.nio.charset.Charset;

/** The charset the line readers accept: US-ASCII. */
public final class CharsetConstants {
    public static final Charset SUPPORTED_CHARSET = Charset.forName("US-ASCII");

    private CharsetConstants() {
    }
}
