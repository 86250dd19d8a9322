package com.solrerio;

import java.util.Map;

/** The extension fields of a message by descriptor; FieldSet is the one kept in the messages. */
public interface ExtensionFieldSet<T extends Comparable<T>> extends Iterable<Map.Entry<T, Object>> {
    void makeImmutable();
}
