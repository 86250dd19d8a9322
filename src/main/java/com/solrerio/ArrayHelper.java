/*
 * Two small array helpers. One freezes a Freezable in place and returns the same object. The other
 * creates a new array of a given length whose element type matches an existing array's runtime
 * component type.
 */
package com.solrerio;

import com.google.android.gms.common.data.Freezable;

import java.lang.reflect.Array;

public final class ArrayHelper {

    public static Freezable freezeOf(Freezable freezable) {
        freezable.freeze();
        return freezable;
    }

    public static <T> T[] newArray(T[] tArr, int i) {
        // Reflection is needed because T is erased at runtime, so the component type is read from
        // the sample array's class. For example, a String[] sample with i = 3 yields a new
        // String[3] of nulls.
        return (T[]) Array.newInstance(tArr.getClass().getComponentType(), i);
    }
}
