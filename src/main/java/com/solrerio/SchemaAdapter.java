/*
 * Declares the operations on a message type T and its builder type B. These cover creating and
 * assigning builders, parsing, merging, combining, hashing, sizing, setting numeric fields and
 * writing through a FieldWriter. Each operation is abstract and is supplied by subclasses.
 */
package com.solrerio;

import java.io.IOException;

public abstract class SchemaAdapter<T, B> {
    public abstract void assignBuilder(Object obj, B b);

    public abstract T combine(T t, T t2);

    public abstract int computeHash(T message);

    public abstract void mergeInto(Object builderObj, T message);

    public abstract B newMessage();

    public abstract T parseFrom(Object serviceParamBuilderObj);

    public abstract void setFieldValue(B b, int i, long j);

    public abstract int sizeOf(T message);

    public abstract void writeFields(T message, FieldWriter protoWriter) throws IOException;

    public abstract void writeTo(T message, FieldWriter protoWriter) throws IOException;

    public abstract void checkAccess(Object builder);
}
