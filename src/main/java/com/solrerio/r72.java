package com.solrerio;

/**
 * Guava's check that a count is not negative (CollectPreconditions.checkNonnegative).
 */
public final class r72 {
    private r72() {
    }

    public static int a(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
}
