package com.solrerio;

import java.lang.reflect.Array;

public final class ArrayHelper {

    public static Freezable freezeOf(Freezable freezable) {
        freezable.freeze();
        return freezable;
    }

    public static <T> T[] newArray(T[] tArr, int i) {
        return (T[]) Array.newInstance(tArr.getClass().getComponentType(), i);
    }
}
