package com.solrerio;

/** Holder of a byte array that subclasses hand out through getData(). */
public abstract class ByteWrapper {
    public ByteWrapper(byte[] data) {
    }

    public abstract byte[] getData();
}
