/*
 * Computes the checksum one byte at a time with a 256-entry table built at class load; the running
 * value starts at all ones, and getValue returns its complement as an unsigned 32-bit long.
 */
package com.solrerio;

import java.util.zip.Checksum;

/** CRC-32C (Castagnoli, reflected polynomial 0x82F63B78), as the device checks its files with. */
public final class Crc32c implements Checksum {
    private static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0x82F63B78 : c >>> 1;
            }
            TABLE[n] = c;
        }
    }

    private int crc = 0xFFFFFFFF;

    @Override
    public void update(int b) {
        // Only the low 8 bits of b matter, since the index is masked with 0xFF.
        crc = (crc >>> 8) ^ TABLE[(crc ^ b) & 0xFF];
    }

    @Override
    public void update(byte[] b, int off, int len) {
        for (int i = off; i < off + len; i++) {
            // A negative byte widens to a negative int, and the mask in update(int) keeps only its
            // low 8 bits.
            update(b[i]);
        }
    }

    @Override
    public long getValue() {
        return (~crc) & 0xFFFFFFFFL;
    }

    @Override
    public void reset() {
        crc = 0xFFFFFFFF;
    }
}
