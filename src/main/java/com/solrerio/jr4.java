package com.solrerio;

/**
 * Short name of {@link Intrinsics}: a(value, text) expression check, b(value, name) parameter
 * check, d(name) uninitialized property, a() failed !!, a(x, y) equality.
 */
public final class jr4 {

    private jr4() {
    }

    public static void a() {
        Intrinsics.a();
    }

    public static void a(Object value, String expression) {
        Intrinsics.a(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.a(first, second);
    }

    public static void b(Object value, String paramName) {
        Intrinsics.b(value, paramName);
    }

    public static void d(String propertyName) {
        Intrinsics.d(propertyName);
    }
}
