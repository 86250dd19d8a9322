package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' argument checks; a(value) is checkNotNull, b(text) is checkNotEmpty. */
public final class Preconditions2 {

    private Preconditions2() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object errorMessage) {
        return Preconditions.checkNotNull(value, errorMessage);
    }

    public static <T> T a(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static String b(String value) {
        return checkNotEmpty(value);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
