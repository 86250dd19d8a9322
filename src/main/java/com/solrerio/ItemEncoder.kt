package com.solrerio

import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.obfuscated.CrcCalculator
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Version 2.0 file encoder: the same layout as VersionedEntryEncoder (12-byte header, payload,
 * 4-byte checksum, little-endian) with a CRC32C checksum, as ChecksumFileCommand reads it.
 */
abstract class ItemEncoder<T> : VersionedEncoder<T>(Version(2.toByte(), 0.toByte())) {

    override fun encodeWithId(id: Short, value: T): ByteArray {
        val payload = encodePayload(value)
        val checksum = CrcCalculator.computeChecksum(payload, CrcCalculator.CrcType.CRC32C)
        return ByteBuffer.allocate(payload.size + 12 + 4).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(id).put(signedVersion.major).put(signedVersion.minor).putInt(0).putInt(payload.size)
            .put(payload).putInt(checksum.toInt()).array()
    }
}
