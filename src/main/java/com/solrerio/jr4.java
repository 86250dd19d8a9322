package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short name of {@link Intrinsics}: a(value, text) expression check, b(value, name) parameter
 * check, d(name) uninitialized property, a() failed !!, a(x, y) equality.
 */
public final class jr4 {

    private jr4() {
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void d(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
