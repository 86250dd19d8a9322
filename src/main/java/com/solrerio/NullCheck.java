package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check; hands on to {@link Intrinsics}. */
public final class NullCheck {

    private NullCheck() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }
}
