/*
 * Returns a fixed-size List view backed by the given array.
 */
package com.solrerio;

import java.util.Arrays;
import java.util.List;

public class ListUtils2 {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
