package com.solrerio;

import java.io.IOException;
import java.util.Map;

/**
 * Extension-field operations for messages whose extension descriptor type is T. Subclasses supply
 * clearing, lookup, parsing, sizing and writing.
 */
public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract void clearExtension(Object obj);

    public abstract int getEntrySize(Map.Entry<?, ?> entry);

    public abstract ExtensionFieldSet<T> getExtensions(Object obj);

    public abstract ExtensionFieldSet<T> getMutableExtensions(Object obj);

    public abstract boolean hasExtensions(MessageLite2 messageLite2);

    public abstract Object parseExtension(ExtensionRegistryLite extensionRegistryLite, MessageLite2 messageLite2, int i);

    public abstract void serializeExtension(ProtoWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
