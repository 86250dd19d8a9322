package com.google.android.libraries.places.internal;

/** Parses messages of one type. */
public interface zzsh<T> {
}
