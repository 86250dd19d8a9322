/*
 * Static helpers for sizing and searching primitive arrays. The ideal-size methods round a request
 * up to a byte size of the form 2^k minus 12. The binary searches look only at the first n
 * elements of an ascending array and return either the index of the match or the insertion point.
 */
package com.solrerio;

public class ArrayUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public ArrayUtils() {
    }

    public static int idealByteArraySize(int i) {
        for (int i2 = 4; i2 < 32; i2++) {
            // Candidates are 4, 20, 52, 116 and so on. A request of 20 returns 20, and a request
            // of 21 returns 52.
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        // A request larger than every candidate is returned unchanged.
        return i;
    }

    public static int idealIntArraySize(int i) {
        // The count is converted to bytes and back, so idealIntArraySize(5) sizes 20 bytes, keeps
        // 20 and returns 5. Large counts overflow in the multiplication.
        return idealByteArraySize(i * 4) / 4;
    }

    public static int idealLongArraySize(int i) {
        return idealByteArraySize(i * 8) / 8;
    }

    // Returns the index of the value if found, otherwise the position where it would be inserted
    public static int binarySearchInt(int[] iArr, int i, int i2) {
        // Only indices 0 to i-1 are searched. A miss returns a non-negative insertion index, so
        // the caller must check the element there to tell a hit from a miss. With duplicates, any
        // one matching index may be returned.
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift keeps the midpoint correct even if the sum of the two bounds
            // overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        return i4;
    }

    public static boolean objectEquals(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int binarySearchLong(long[] jArr, int i, long j) {
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            // An explicit three-way comparison is used because subtracting two longs could
            // overflow and flip the sign.
            int i5 = j2 < j ? -1 : j2 == j ? 0 : 1;
            if (i5 < 0) {
                i3 = i4 + 1;
            } else if (i5 <= 0) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return i3;
    }
}
