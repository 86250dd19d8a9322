package com.google.android.libraries.places.internal;

/**
 * Tells whether a number is a value of an enum field. Verifiers whose enum lists no values in this
 * tree keep this answer: no number is known.
 */
public interface zzqu {
    default boolean zza(int number) {
        return false;
    }
}
