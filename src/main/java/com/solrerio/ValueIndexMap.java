/*
 * Static table mapping two IntEnumHolder.Value constants, used one-based as indexes, to 1 and 2; a
 * missing constant leaves its slot 0.
 */
package com.solrerio;

public final class ValueIndexMap {

    public static final int[] indexMap;

    static {
        int[] iArr = new int[IntEnumHolder.Value.values().length];
        indexMap = iArr;
        try {
            iArr[IntEnumHolder.Value.MAPPED_FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[IntEnumHolder.Value.MAPPED_SECOND - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
