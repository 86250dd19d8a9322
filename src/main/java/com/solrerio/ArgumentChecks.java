package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/** Null checks that hand back the checked value (Guava's checkNotNull) and Kotlin's parameter check. */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T value) {
        return com.google.common.base.Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(value, errorMessage);
    }

    public static <T> T checkNotNull(T value, String template, Object... args) {
        return com.google.common.base.Preconditions.checkNotNull(value, template, args);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }
}
