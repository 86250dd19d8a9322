package com.solrerio;

import java.nio.charset.Charset;

/** Constants the protocol buffer decoders share. */
public final class ProtoInternal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private ProtoInternal() {
    }
}
