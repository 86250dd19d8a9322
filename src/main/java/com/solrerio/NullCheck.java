package com.solrerio;

/** Kotlin's parameter null check; hands on to {@link Intrinsics}. */
public final class NullCheck {

    private NullCheck() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.b(value, paramName);
    }
}
