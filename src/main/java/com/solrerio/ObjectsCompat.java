/*
 * Null-tolerant hash and equality helpers that use java.util.Objects on KitKat and later, and
 * equivalent code on earlier releases.
 */
package com.solrerio;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {
    public static int objectsHash(Object... values) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(values);
        }
        return Arrays.hashCode(values);
    }

    public static boolean objectsEquals(Object first, Object second) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(first, second);
        }
        // Two nulls are equal through ==; a null first argument with a non-null second gives
        // false, and no equals() is called.
        return first == second || (first != null && first.equals(second));
    }
}
