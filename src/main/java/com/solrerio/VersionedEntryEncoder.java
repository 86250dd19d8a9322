/*
 * Serializes entries into a framed binary record: subclasses supply the payload bytes, and
 * encodeWithId wraps them in a little-endian header and a CRC32 trailer, passing version 1.0 to
 * the base class.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.obfuscated.CrcCalculator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public abstract class VersionedEntryEncoder<T> extends VersionedEncoder<T> {
    public VersionedEntryEncoder() {
        super(new Version((byte) 1, (byte) 0));
    }

    @Override
    public byte[] encodeWithId(short id, T entries) {
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        byte[] payload = encodePayload(entries);
        long checksum = CrcCalculator.instance.computeChecksum(payload, CrcCalculator.CrcType.CRC32);
        // Header (id, version, reserved int, payload length), then the payload and its CRC32
        byte[] array = ByteBuffer.allocate(payload.length + 12 + 4).order(ByteOrder.LITTLE_ENDIAN).putShort(id).put(getSignedVersion().getMajor()).put(getSignedVersion().getMinor()).putInt(0).putInt(payload.length).put(payload).putInt((int) checksum).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "result.array()");
        return array;
    }
}
