package com.solrerio;

import com.google.android.gms.internal.measurement.zzfo;

/** Builder of a lite protocol message: merges another message of its type, or encoded bytes, into the one being built. */
public interface MessageLiteBuilder extends MessageLiteOrBuilder {
    MessageLite getDefaultInstance();

    MessageLiteBuilder mergeFrom(MessageLite messageLite);

    MessageLiteBuilder mergeFrom(byte[] bArr) throws zzfo;

    MessageLiteBuilder mergeFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws zzfo;
}
