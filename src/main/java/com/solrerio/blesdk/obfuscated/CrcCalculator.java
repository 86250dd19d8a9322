/*
 * Computes CRC32 or CRC32C checksums over a whole byte array or a slice of it. Each call creates a
 * new Checksum from the chosen CrcType, so no state is shared between calls.
 */
package com.solrerio.blesdk.obfuscated;

import com.solrerio.Crc32c;
import kotlin.jvm.internal.Intrinsics;

import java.util.zip.CRC32;
import java.util.zip.Checksum;

import kotlin.NoWhenBranchMatchedException;

public final class CrcCalculator {
    public static final CrcCalculator instance = new CrcCalculator();

    public enum CrcType {
        CRC32,
        CRC32C
    }

    /**
     * Returns 0 instead of throwing when offset or length is negative or the slice runs past the
     * end. For a 10-byte array, offset 4 with length 6 is checksummed, while length 7 returns 0.
     */
    public static long computeChecksum(byte[] data, int offset, int length, CrcType crcType) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(crcType, "crcType");
        if (offset >= 0) {
            if ((length < 0) || (offset + length > data.length)) {
                return 0;
            }
            Checksum checksum = createChecksum(crcType);
            checksum.update(data, offset, length);
            return checksum.getValue();
        }
        return 0;
    }

    public static long computeChecksum(byte[] data, CrcType crcType) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(crcType, "crcType");
        Checksum checksum = createChecksum(crcType);
        checksum.update(data, 0, data.length);
        return checksum.getValue();
    }

    /**
     * CRC32 uses java.util.zip.CRC32, and CRC32C uses the Crc32c class.
     */
    public static Checksum createChecksum(CrcType crcType) {
        switch (crcType) {
            case CRC32:
                return new CRC32();
            case CRC32C:
                return new Crc32c();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
