package com.solrerio;

public class ShortHasher {
    public static int hashShort(short value) {
        // Equals the value widened to int, since Short.hashCode returns (int) value.
        return Short.valueOf(value).hashCode();
    }
}
