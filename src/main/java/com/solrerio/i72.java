package com.solrerio;

/** Null check that hands back its value; hands on to {@link ArgumentChecks}. */
public final class i72 {

    private i72() {
    }

    public static <T> T a(T value) {
        return ArgumentChecks.checkNotNull(value);
    }
}
