/*
 * Extends MessageLiteOrBuilder with serialization members: encoded size, toByteString, writing to
 * a zzbn output, and builder and default-instance access.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.io.IOException;

public interface ClearcutMessage extends MessageLiteOrBuilder {
    int getSerializedSize();

    MessageBuilder getDefaultInstance();

    zzbb toByteString();

    MessageBuilder toBuilder();

    void writeTo(zzbn output) throws IOException;
}
