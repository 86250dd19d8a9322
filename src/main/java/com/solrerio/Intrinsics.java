package com.solrerio;

/**
 * The Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics) under the short
 * names the code calls: a(value, text) checks an expression value, b(value, name) a parameter,
 * d(name) reports an uninitialized lateinit property, a() a failed !!, a(x, y) is equality.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void d(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNpe() {
        a();
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        a(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        a(value, expression);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        b(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        b(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        d(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static int compare(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }
}
