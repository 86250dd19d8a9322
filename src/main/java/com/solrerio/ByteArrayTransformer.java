/*
 * A codec for raw byte payloads in which encoding returns the same array it receives. It offers
 * two encoders, one of each encoder kind, both routed through applyTransform and transform, and an
 * empty decoder array.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayTransformer extends BaseCodec<byte[], byte[]> {
    public static final ByteArrayTransformer INSTANCE = new ByteArrayTransformer();
    /**
     * Both encoders reject null, then return the caller's own array rather than a copy, so later
     * changes to the input also change the encoded result.
     */
    public static final VersionedEncoder<byte[]>[] serializers = new VersionedEncoder[]{new VersionedEntryEncoder<byte[]>() {
        @Override
        public byte[] encodePayload(byte[] entries) {
            Intrinsics.checkParameterIsNotNull(entries, "entries");
            ByteArrayTransformer.applyTransform(ByteArrayTransformer.INSTANCE, entries);
            return entries;
        }
    }, new ItemEncoder<byte[]>() {
        @Override
        public byte[] encodePayload(byte[] entries) {
            Intrinsics.checkParameterIsNotNull(entries, "entries");
            ByteArrayTransformer.applyTransform(ByteArrayTransformer.INSTANCE, entries);
            return entries;
        }
    }};

    public static final VersionedParser<byte[]>[] deserializers = new VersionedParser[0];

    /**
     * A static bridge that lets the anonymous encoders call transform on the singleton; it returns
     * the input array rather than transform's result.
     */
    public static final byte[] applyTransform(ByteArrayTransformer transformer, byte[] bytes) {
        transformer.transform(bytes);
        return bytes;
    }

    @Override
    public VersionedEncoder<byte[]>[] getEncoders() {
        return serializers;
    }

    // Byte arrays pass through unchanged.
    public final byte[] transform(byte[] bytes) {
        return bytes;
    }

    @Override
    public VersionedParser<byte[]>[] getDecoders() {
        return deserializers;
    }
}
