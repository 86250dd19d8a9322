package com.solrerio;

/** Argument null check handing back the value; hands on to {@link ArgumentChecks}. */
public final class ArgChecks {

    private ArgChecks() {
    }

    public static <T> T checkNotNull(T value) {
        return ArgumentChecks.checkNotNull(value);
    }
}
