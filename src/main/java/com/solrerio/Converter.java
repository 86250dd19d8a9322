package com.solrerio;

import java.io.IOException;

/** Turns a byte[] flag's decoded bytes into the flag's value. */
public interface Converter<T> {
    T fromBytes(byte[] bytes) throws IOException;
}
