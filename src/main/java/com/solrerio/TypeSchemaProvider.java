/*
 * Lookup contract: whether a class is supported, and its schema info.
 */
package com.solrerio;

public interface TypeSchemaProvider {
    boolean isSupported(Class<?> cls);

    SchemaInfo messageInfoFor(Class<?> cls);
}
