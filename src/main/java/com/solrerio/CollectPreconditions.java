package com.solrerio;

/**
 * Guava's check that a count is not negative (CollectPreconditions.checkNonnegative), which Guava
 * keeps package-private.
 */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
}
