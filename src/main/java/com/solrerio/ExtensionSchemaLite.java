/*
 * Connects the generic extension schema to lite messages, whose extensions live in a FieldSet held
 * by ProtoMessage.ExtendableMessage. Each method reads that set, asks for a mutable copy of it, or
 * looks up a descriptor through an ExtensionRegistryLite. Any object passed in must be an
 * ExtendableMessage, because the casts fail otherwise.
 */
package com.solrerio;

import java.io.IOException;
import java.util.Map;

/**
 * Extension handling for lite messages. Only ProtoMessage.ExtendableMessage instances
 * carry extensions.
 */
public final class ExtensionSchemaLite extends ExtensionSchema<ProtoMessage.ExtensionDescriptor> {
    @Override // com.solrerio.ExtensionSchema
    public final int extensionNumber(Map.Entry<?, ?> entry) {
        // The entry key must be an ExtensionDescriptor, and its number field is returned
        // unchanged.
        ProtoMessage.ExtensionDescriptor descriptor = (ProtoMessage.ExtensionDescriptor) entry.getKey();
        return descriptor.number;
    }

    @Override // com.solrerio.ExtensionSchema
    public final FieldSet<ProtoMessage.ExtensionDescriptor> getExtensions(Object obj) {
        return ((ProtoMessage.ExtendableMessage) obj).extensions;
    }

    @Override // com.solrerio.ExtensionSchema
    public final FieldSet<ProtoMessage.ExtensionDescriptor> getMutableExtensions(Object obj) {
        // Unlike getExtensions, this goes through ensureExtensionsAreMutable, so callers may write
        // to the returned set.
        return ((ProtoMessage.ExtendableMessage) obj).ensureExtensionsAreMutable();
    }

    @Override // com.solrerio.ExtensionSchema
    public final boolean hasExtensions(MessageLite messageLite) {
        // Only the type is checked, so an extendable message with an empty extension set still
        // reports true.
        return messageLite instanceof ProtoMessage.ExtendableMessage;
    }

    @Override // com.solrerio.ExtensionSchema
    public final Object findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int i) {
        return extensionRegistryLite.findLiteExtensionByNumber(messageLite, i);
    }

    @Override // com.solrerio.ExtensionSchema
    public final void serializeExtension(FieldWriter fieldWriter, Map.Entry<?, ?> entry) throws IOException {
        ProtoMessage.ExtensionDescriptor descriptor = (ProtoMessage.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override // com.solrerio.ExtensionSchema
    public final void makeImmutable(Object obj) {
        getExtensions(obj).makeImmutable();
    }
}
