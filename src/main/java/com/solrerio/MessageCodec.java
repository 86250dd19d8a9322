package com.solrerio;

import java.io.IOException;

/** Makes, fills from wire bytes, and freezes the messages of one type. */
public interface MessageCodec<T> {
    T newInstance();

    /** Reads the fields in data from position up to limit into the message. */
    void mergeFrom(T message, byte[] data, int position, int limit, DecodeRegisters registers) throws IOException;

    void makeImmutable(T message);
}
