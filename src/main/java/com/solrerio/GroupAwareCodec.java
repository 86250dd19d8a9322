package com.solrerio;

import java.io.IOException;

/** A MessageCodec that can also read a message sent as a group, which ends at an end-group tag. */
public interface GroupAwareCodec<T> extends MessageCodec<T> {
    /** Reads fields into the message until endGroupTag (or limit) and returns the position after it. */
    int mergeGroupFrom(T message, byte[] data, int position, int limit, int endGroupTag, DecodeRegisters registers) throws IOException;
}
