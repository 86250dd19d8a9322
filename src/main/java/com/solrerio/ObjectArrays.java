/*
 * Array helpers: null checks by index, copying an iterable into a given array, resizing through
 * ArrayHelper.newArray, and a toArray that reuses the caller's array when it is big enough.
 */
package com.solrerio;

import java.util.Collection;

public final class ObjectArrays {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static Object checkElementNotNull(Object element, int index) {
        if (element != null) {
            return element;
        }
        // A null at index 3 throws NullPointerException with the message "at index 3".
        StringBuilder sb = new StringBuilder(20);
        sb.append("at index ");
        sb.append(index);
        throw new NullPointerException(sb.toString());
    }

    public static Object[] checkElementsNotNull(Object... array) {
        return checkElementsNotNullUpTo(array, array.length);
    }

    public static Object[] checkElementsNotNullUpTo(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            checkElementNotNull(array[i], i);
        }
        return array;
    }

    public static Object[] copyInto(Iterable<?> iterable, Object[] array) {
        int index = 0;
        for (Object element : iterable) {
            // The array must hold every element; a longer iterable throws
            // ArrayIndexOutOfBoundsException.
            array[index] = element;
            index++;
        }
        return array;
    }

    public static <T> T[] copyOf(T[] original, int newLength) {
        T[] copy = (T[]) newArray(original, newLength);
        // Copies only the overlap, so shrinking from 5 to 3 drops the last two elements.
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
        return copy;
    }

    public static <T> T[] newArray(T[] reference, int length) {
        return ArrayHelper.newArray(reference, length);
    }

    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        T[] result = array.length < size ? newArray(array, size) : array;
        copyInto(collection, result);
        // With size 2 and an array of length 4, slot 2 is set to null to mark the end and slot 3
        // is left as it was.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
