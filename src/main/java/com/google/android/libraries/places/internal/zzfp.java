/*
 * Precondition checks: zza(boolean) throws IllegalArgumentException on false, and zza(T) throws
 * NullPointerException on null or else returns its argument for inline use.
 */
package com.google.android.libraries.places.internal;

/** Argument checks. */
public final class zzfp {
    private zzfp() {
    }

    public static void zza(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T zza(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
