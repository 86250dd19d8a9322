package com.solrerio;

/** Kotlin's null and equality checks under the names the code calls; hands on to {@link Intrinsics}. */
public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.b(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.b(value, paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.a(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.a(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.d(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.d(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.a(first, second);
    }

    public static void throwNpe() {
        Intrinsics.a();
    }
}
