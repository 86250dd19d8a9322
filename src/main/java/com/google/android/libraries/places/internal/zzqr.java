package com.google.android.libraries.places.internal;

/**
 * Finds an enum's value by its number. Maps whose enum lists no values in this tree keep this
 * answer: no value.
 */
public interface zzqr<T> {
    default T zza(int number) {
        return null;
    }
}
