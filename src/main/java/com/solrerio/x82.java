package com.solrerio;

import java.nio.CharBuffer;

// Character buffers for the copies' stream readers (as Guava's CharStreams.createBuffer: 2K chars).
public final class x82 {
    private x82() {
    }

    public static CharBuffer a() {
        return CharBuffer.allocate(2048);
    }
}
