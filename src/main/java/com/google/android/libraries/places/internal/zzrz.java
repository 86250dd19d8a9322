package com.google.android.libraries.places.internal;

/** A generated message or its builder. */
public interface zzrz {
}
