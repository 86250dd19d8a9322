package com.solrerio;

import java.io.IOException;

public abstract class ByteWriter {
    public abstract void write(byte[] value, int offset, int length) throws IOException;
}
