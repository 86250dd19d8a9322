package com.solrerio;

/**
 * Dagger's null check for @Provides results, handed on to dagger.internal.Preconditions.
 */
public final class li4 {
    private li4() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
