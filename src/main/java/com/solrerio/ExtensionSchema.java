package com.solrerio;

import java.io.IOException;
import java.util.Map;

/**
 * Extension-field operations for messages whose extension descriptor type is T. Subclasses supply
 * the field number, lookup, writing and freezing.
 */
public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract void makeImmutable(Object obj);

    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract ExtensionFieldSet<T> getExtensions(Object obj);

    public abstract ExtensionFieldSet<T> getMutableExtensions(Object obj);

    public abstract boolean hasExtensions(MessageLite messageLite);

    public abstract Object findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int i);

    public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
