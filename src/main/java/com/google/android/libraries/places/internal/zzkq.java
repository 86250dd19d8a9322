/*
 * Holds one shared zzkq instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkq implements zzqu {
    public static final zzqu zza = new zzkq();
}
