/*
 * Hashes an int through a boxed Integer, whose hashCode is the value itself.
 */
package com.solrerio;

public class IntHasher {
    public static int hashInt(int value) {
        return Integer.valueOf(value).hashCode();
    }
}
