/*
 * Holds one shared zzmf instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmf implements zzqu {
    public static final zzqu zza = new zzmf();
}
