/*
 * Holds one shared zzkr instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkr implements zzqu {
    public static final zzqu zza = new zzkr();
}
