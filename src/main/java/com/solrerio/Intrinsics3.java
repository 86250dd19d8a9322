package com.solrerio;

/** Kotlin's null checks under their runtime names; hands on to {@link Intrinsics}. */
public final class Intrinsics3 {

    private Intrinsics3() {
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.b(value, paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.a(value, expression);
    }

    public static void throwNpe() {
        Intrinsics.a();
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.d(propertyName);
    }
}
