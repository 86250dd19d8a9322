package com.solrerio;

/** Dagger's null checks on provided values; hands on to dagger.internal.Preconditions. */
public final class Preconditions4 {

    private Preconditions4() {
    }

    public static <T> T checkNotNull(T value) {
        return dagger.internal.Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(value, errorMessage);
    }

    public static <T> T a(T value, String errorMessage) {
        return checkNotNull(value, errorMessage);
    }
}
