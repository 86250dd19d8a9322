/*
 * Holds one shared zzlu instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlu implements zzqu {
    public static final zzqu zza = new zzlu();
}
