/*
 * Computes a 64-bit hash of a byte array from little-endian 32- and 64-bit reads combined by
 * multiply and xor-shift mixing. hash64 picks a routine by length: empty input, 1–3, 4–7, 8–16,
 * 17–32 and 33–64 bytes each have their own path. Inputs over 64 bytes loop over 64-byte blocks,
 * with weakHash updating two state pairs. No random seed is used, so equal bytes always give equal
 * hashes.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HashUtils {

    /**
     * Assembles four bytes from i into an int, least significant first; masking with 255 stops
     * negative bytes sign-extending. For example, bytes 01 02 03 04 give 0x04030201. Needs i + 3
     * within the array.
     */
    public static int read32(byte[] bArr, int i) {
        return (((bArr[i + 2] & 255) << 16) | ((bArr[i] & 255) | ((bArr[i + 1] & 255) << 8))) | ((bArr[i + 3] & 255) << 24);
    }

    /**
     * Combines two values by xor, multiply by j3 and a 47-bit xor-shift, twice, folding j2 in
     * again between rounds; long overflow wraps as usual in Java.
     */
    public static long mixHash(long j, long j2, long j3) {
        long j4 = (j ^ j2) * j3;
        long j5 = ((j4 ^ (j4 >>> 47)) ^ j2) * j3;
        return (j5 ^ (j5 >>> 47)) * j3;
    }

    // 64-bit fingerprint of the whole array, using a separate routine for each length range.
    public static long hash64(byte[] bArr) {
        int length = bArr.length;
        if (length < 0 || length > bArr.length) {
            StringBuilder stringBuilder = new StringBuilder(67);
            stringBuilder.append("Out of bound index with offput: 0 and length: ");
            stringBuilder.append(length);
            throw new IndexOutOfBoundsException(stringBuilder.toString());
        } else if (length <= 32) {
            long read64;
            long read642;
            long j;
            long j2;
            if (length <= 16) {
                // 8 to 16 bytes reads the first and last eight bytes, which overlap below 16; for
                // example, length 10 reads bytes 0–7 and 2–9.
                if (length >= 8) {
                    read64 = (((long) length) << 1) - 7286425919675154353L;
                    long read643 = read64(bArr, 0) - 7286425919675154353L;
                    long read644 = read64(bArr, (0 + length) - 8);
                    read642 = Long.rotateRight(read643, 25) + read644;
                    return mixHash((Long.rotateRight(read644, 37) * read64) + read643, read642 * read64, read64);
                } else if (length >= 4) {
                    read642 = (read32(bArr, 0) & 4294967295L) << 3;
                    return mixHash(((long) length) + read642, 4294967295L & ((long) read32(bArr, (0 + length) - 4)), (((long) length) << 1) - 7286425919675154353L);
                } else if (length > 0) {
                    // 1 to 3 bytes mixes the first, middle (length >> 1) and last byte; for length
                    // 1 all three are byte 0, for length 3 they are bytes 0, 1 and 2.
                    j = (((bArr[0] & 255) + ((bArr[(length >> 1) + 0] & 255) << 8)) * -7286425919675154353L) ^ ((length + ((bArr[length - 1 + 0] & 255) << 2)) * -4348849565147123417L);
                    return (j ^ (j >>> 47)) * -7286425919675154353L;
                }
            } else {
                // 17 to 32 bytes reads longs at 0, 8, length − 16 and length − 8, covering every
                // byte; for example, length 20 reads 0–7, 8–15, 4–11 and 12–19.
                read64 = (((long) length) << 1) - 7286425919675154353L;
                read642 = read64(bArr, 0) * -5435081209227447693L;
                j = read642;
                long read645 = read64(bArr, 8);
                j2 = read645 + read642;
                long read646 = read64(bArr, (0 + length) - 8) * read64;
                long read647 = read64(bArr, (0 + length) - 16);
                return mixHash((Long.rotateRight(j2, 43) + Long.rotateRight(read646, 30)) + (-7286425919675154353L * read647), j + Long.rotateRight(read645 - 7286425919675154353L, 18) + read646, read64);
            }
            // Reached only for an empty array, which hashes to this fixed constant.
            return -7286425919675154353L;
        } else if (length <= 64) {
            // 33 to 64 bytes repeats the 17–32 pattern and adds reads at 16, 24, length − 32 and
            // length − 24; the first mixHash result feeds the second.
            long read64 = (((long) length) << 1) - 7286425919675154353L;
            long read642 = read64(bArr, 0) * -7286425919675154353L;
            long read643 = read64(bArr, 8);
            long read644 = read64(bArr, (0 + length) - 8) * read64;
            long read645 = read64(bArr, (0 + length) - 16);
            long j = (Long.rotateRight(read642 + read643, 43) + Long.rotateRight(read644, 30)) + (read645 * -7286425919675154353L);
            long mixed = mixHash(j, Long.rotateRight(-7286425919675154353L + read643, 18) + read642 + read644, read64);
            long read646 = read64(bArr, 16) * read64;
            long read647 = read64(bArr, 24);
            long j2 = (j + read64(bArr, (0 + length) - 32)) * read64;
            long read648 = read64(bArr, (0 + length) - 24);
            return mixHash((Long.rotateRight(read646 + read647, 43) + Long.rotateRight(j2, 30)) + ((mixed + read648) * read64), read646 + Long.rotateRight(read647 + read642, 18) + j2, read64);
        } else {
            long j = 2480279821605975764L;
            long j2 = 1390051526045402406L;
            long[] jArr = new long[2];
            long[] jArr2 = new long[2];
            long j3 = read64(bArr, 0) + 95310865018149119L;
            int i = length - 1;
            // end is the start of the last whole-block boundary and lastOffset is always length −
            // 64. For length 100: i = 99, end = 64, i2 = 35, lastOffset = 36, so block 0–63 is
            // looped and the final pass reads 36–99. For length 129 the loop covers 0 and 64 and
            // the final pass reads 65–128.
            int end = ((i / 64) << 6) + 0;
            int i2 = i & 63;
            int lastOffset = (end + i2) - 63;
            int offset = 0;
            // Consumes the input in 64-byte blocks; the final block is read from the last 64 bytes.
            while (true) {
                long rotateRight = Long.rotateRight(j3 + j + jArr[0] + read64(bArr, offset + 8), 37);
                long rotateRight2 = Long.rotateRight(j + jArr[1] + read64(bArr, offset + 48), 42);
                long j4 = (rotateRight * -5435081209227447693L) ^ jArr2[1];
                long j5 = (rotateRight2 * -5435081209227447693L) + (jArr[0] + read64(bArr, offset + 40));
                long j6 = Long.rotateRight(j2 + jArr2[0], 33) * -5435081209227447693L;
                weakHash(bArr, offset, jArr[1] * -5435081209227447693L, j4 + jArr2[0], jArr);
                weakHash(bArr, offset + 32, j6 + jArr2[1], j5 + read64(bArr, offset + 16), jArr2);
                offset += 64;
                if (offset == end) {
                    // The multiplier for the final pass comes from the low byte of j4. i2 (length
                    // − 1 mod 64) is added into the state so the length affects the result.
                    long j7 = ((255 & j4) << 1) - 5435081209227447693L;
                    jArr2[0] = jArr2[0] + ((long) i2);
                    jArr[0] = jArr[0] + jArr2[0];
                    jArr2[0] = jArr2[0] + jArr[0];
                    long rotateRight3 = Long.rotateRight(j6 + j5 + jArr[0] + read64(bArr, lastOffset + 8), 37);
                    long rotateRight4 = Long.rotateRight(j5 + jArr[1] + read64(bArr, lastOffset + 48), 42);
                    long j8 = (rotateRight3 * j7) ^ (jArr2[1] * 9);
                    long j9 = (rotateRight4 * j7) + ((jArr[0] * 9) + read64(bArr, lastOffset + 40));
                    long j10 = Long.rotateRight(j4 + jArr2[0], 33) * j7;
                    weakHash(bArr, lastOffset, jArr[1] * j7, jArr2[0] + j8, jArr);
                    weakHash(bArr, lastOffset + 32, jArr2[1] + j10, j9 + read64(bArr, lastOffset + 16), jArr2);
                    return mixHash(mixHash(jArr[0], jArr2[0], j7) + ((j9 ^ (j9 >>> 47)) * -4348849565147123417L) + j8, mixHash(jArr[1], jArr2[1], j7) + j10, j7);
                }
                // The block's outputs become the next block's inputs: j4 to j2, j5 to j, j6 to j3.
                j2 = j4;
                j = j5;
                j3 = j6;
            }
        }
    }

    // Mixes the 32 bytes at offset i with the two seeds and stores the pair in jArr.
    public static void weakHash(byte[] bArr, int i, long j, long j2, long[] jArr) {
        // Reads four longs spanning bytes i to i + 31, so at least 32 bytes must remain from i.
        long read64 = read64(bArr, i);
        long read642 = read64(bArr, i + 8);
        long read643 = read64(bArr, i + 16);
        long read644 = read64(bArr, i + 24);
        j += read64;
        long read645 = Long.rotateRight(j2 + j + read644, 21);
        read642 = j + read642 + read643;
        long rotateRight = Long.rotateRight(read642, 44);
        jArr[0] = read642 + read644;
        jArr[1] = (rotateRight + read645) + j;
    }

    public static long read64(byte[] bArr, int i) {
        // wrap throws IndexOutOfBoundsException when fewer than 8 bytes follow i; little-endian
        // order is set because ByteBuffer defaults to big-endian.
        ByteBuffer wrap = ByteBuffer.wrap(bArr, i, 8);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        return wrap.getLong();
    }
}
