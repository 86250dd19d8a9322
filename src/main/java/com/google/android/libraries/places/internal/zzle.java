/*
 * Holds one shared zzle instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzle implements zzqu {
    public static final zzqu zza = new zzle();
}
