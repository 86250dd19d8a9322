/*
 * Declares per-type operations for messages of type T: creating, comparing, hashing, sizing,
 * checking initialization, merging, making immutable, parsing a byte range and writing out.
 */
package com.solrerio;

import java.io.IOException;

public interface Schema<T> {
    boolean isEqual(T t, T other);

    int getSerializedSize(T t);

    int hashCodeOf(T t);

    boolean isInitialized(T t);

    void mergeFrom(T t, T other);

    T newInstance();

    void makeImmutable(T t);

    void parseFrom(T t, byte[] bytes, int offset, int limit, ParseState state) throws IOException;

    void writeTo(T t, MessageWriter writer) throws IOException;
}
