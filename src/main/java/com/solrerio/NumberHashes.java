/*
 * Returns the hash a boxed Float gives, so 0.0f and -0.0f hash differently.
 */
package com.solrerio;

public class NumberHashes {
    public static int hashFloat(float f) {
        return Float.valueOf(f).hashCode();
    }
}
