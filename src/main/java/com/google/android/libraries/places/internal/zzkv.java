/*
 * Holds one shared zzkv instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkv implements zzqu {
    public static final zzqu zza = new zzkv();
}
