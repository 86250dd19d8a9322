/*
 * Holds one shared zzkj instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkj implements zzqu {
    public static final zzqu zza = new zzkj();
}
