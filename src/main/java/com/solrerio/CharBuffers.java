package com.solrerio;

import java.nio.CharBuffer;

// Character buffers for the copies' stream readers (as Guava's CharStreams.createBuffer: 2K chars).
public final class CharBuffers {
    private CharBuffers() {
    }

    public static CharBuffer createBuffer() {
        return CharBuffer.allocate(2048);
    }
}
