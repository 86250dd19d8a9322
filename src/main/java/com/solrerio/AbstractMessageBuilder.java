/*
 * Base builder for lite messages that funnels every public mergeFrom overload into the typed and
 * byte-range merges that subclasses implement, returning this builder for chaining.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzfo;

public abstract class AbstractMessageBuilder<MessageType extends AbstractLiteMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {
    @Override // com.solrerio.MessageLiteBuilder
    public final MessageLiteBuilder mergeFrom(MessageLite messageLite) {
        // Only messages whose runtime class is an instance of the default instance's class are
        // merged; any other message raises IllegalArgumentException rather than failing later on
        // the cast.
        if (getDefaultInstance().getClass().isInstance(messageLite)) {
            mergeFrom((MessageType) messageLite);
            return this;
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    @Override // com.solrerio.MessageLiteBuilder
    public final MessageLiteBuilder mergeFrom(byte[] bArr) throws zzfo {
        // The whole-array overloads delegate to the range form with offset 0 and the full array
        // length, so a null array fails here with NullPointerException.
        mergeFrom(bArr, 0, bArr.length);
        return this;
    }

    public abstract BuilderType mergeFrom(MessageType messagetype);

    @Override // com.solrerio.MessageLiteBuilder
    public final MessageLiteBuilder mergeFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws zzfo {
        mergeFrom(bArr, 0, bArr.length, extensionRegistryLite);
        return this;
    }

    public abstract BuilderType mergeFrom(byte[] bArr, int i, int i2) throws zzfo;

    public abstract BuilderType mergeFrom(byte[] bArr, int i, int i2, ExtensionRegistryLite extensionRegistryLite) throws zzfo;
}
