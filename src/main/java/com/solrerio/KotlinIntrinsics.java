package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under their runtime names; hands on to {@link Intrinsics}. */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
