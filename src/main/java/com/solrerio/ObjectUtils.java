/*
 * Null-tolerant helpers. areEqual counts two nulls as equal and otherwise uses the first
 * argument's equals; hash uses Arrays.hashCode.
 */
package com.solrerio;

import java.util.Arrays;

public final class ObjectUtils extends ObjectUtilsBase {
    public static int hash(Object... objArr) {
        return Arrays.hashCode(objArr);
    }

    public static boolean areEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
