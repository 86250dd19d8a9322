package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check; hands on to {@link Intrinsics}. */
public final class ParameterChecks {

    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }
}
