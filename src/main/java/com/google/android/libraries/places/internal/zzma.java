package com.google.android.libraries.places.internal;

/** The values of an enum field of the place search's usage records; this tree lists none. */
public enum zzma {
}
