/*
 * Holds one shared zzkz instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkz implements zzqu {
    public static final zzqu zza = new zzkz();
}
